// Stand-in for a navigation SDK internal (navi.sdk.base.util): empty checks.
package navi.sdk.base.util;

public class ProviderUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
