// Stand-in for a GPS-quality SDK internal (geo.gpsquality): empty checks.
package geo.gpsquality;

import java.util.Collection;

public class CollectionUtil {
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
