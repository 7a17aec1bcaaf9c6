// Stand-in for a navigation SDK internal (app.navigation.util): provider name checks.
package app.navigation.util;

public class ProviderUtils {
    public static boolean isEmpty(String provider) {
        return provider == null || provider.length() == 0;
    }
}
