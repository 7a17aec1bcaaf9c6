// Stand-in for a GPS-quality SDK internal (geo.gpsquality): switches of the GPS-quality features. No remote configuration here, so every switch is off.
package geo.gpsquality;

import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final Map<String, Boolean> switches = new HashMap<>();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        Boolean value = switches.get(key);
        return value != null && value;
    }
}
