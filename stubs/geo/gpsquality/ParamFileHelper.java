// Stand-in for a GPS-quality SDK internal (geo.gpsquality): loads model parameter files. The files are dataPath/paramsPath/prefix0, prefix1, ... one per hash in the
// comma-separated list, each checked against its MD5; each line is one comma-separated row of numbers. Any missing
// or altered file gives null.
package geo.gpsquality;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;

public class ParamFileHelper {
    public static ArrayList<ArrayList> loadParams(String dataPath, String hashes, String prefix, String paramsPath) {
        try {
            ArrayList<ArrayList> result = new ArrayList<>();
            String[] md5s = hashes.split(",");
            for (int i = 0; i < md5s.length; i++) {
                if (md5s[i].isEmpty()) continue;
                File file = new File(new File(dataPath, paramsPath), prefix + i);
                byte[] bytes = Files.readAllBytes(file.toPath());
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
                if (!hex.toString().equals(md5s[i])) return null;
                ArrayList<ArrayList<Double>> rows = new ArrayList<>();
                for (String line : new String(bytes, "UTF-8").split("\n")) {
                    if (line.trim().isEmpty()) continue;
                    ArrayList<Double> row = new ArrayList<>();
                    for (String v : line.trim().split(",")) row.add(Double.parseDouble(v));
                    rows.add(row);
                }
                result.add(rows);
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
