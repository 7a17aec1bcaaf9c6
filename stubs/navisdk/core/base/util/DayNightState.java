// Stand-in for a navigation SDK internal (navisdk.core.base.util): whether the navigation map is in night style.
package navisdk.core.base.util;

public class DayNightState {
    public static boolean night;
}
