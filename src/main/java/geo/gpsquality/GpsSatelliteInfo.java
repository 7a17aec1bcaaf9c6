/*
 * Holds one snapshot of GPS satellite status and formats it as text. Both string methods write
 * each satellite as prn,snr,elevation,azimuth followed by &. toString also wraps that text in the
 * prefix and the total and used counts, separated by |.
 */
package geo.gpsquality;

import android.location.GpsSatellite;

import java.util.ArrayList;

public class GpsSatelliteInfo {
    private final ArrayList<GpsSatellite> satellites;
    private final int totalCount;
    private final int usedCount;
    private final int fixStatus;
    private final long timestamp;


    private String prefix = "";

    public GpsSatelliteInfo(ArrayList<GpsSatellite> satellites, int totalCount, int usedCount, int fixStatus, long timestamp) {
        // Stores the caller's list itself, so later changes to that list show up in the getters
        // and the strings.
        this.satellites = satellites;
        this.totalCount = totalCount;
        this.usedCount = usedCount;
        this.fixStatus = fixStatus;
        this.timestamp = timestamp;
    }


    public long getTimestamp() {
        return timestamp;
    }

    public ArrayList<GpsSatellite> getSatellites() {
        return satellites;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("");
        if(!satellites.isEmpty()){
            for (int i = 0; i < satellites.size(); i++) {
                GpsSatellite satellite = satellites.get(i);
                sb.append(satellite.getPrn()).append(",")
                        .append(satellite.getSnr()).append(",")
                        .append(satellite.getElevation()).append(",")
                        .append(satellite.getAzimuth()).append("&");
            }

            // Example: prefix "P", counts 8 and 5, and one satellite with PRN 3 give
            // "P|8,5|3,30.0,45.0,120.0&|". An empty list gives "" with no prefix, and a null
            // prefix is written as "null".
            sb = new StringBuilder(String.valueOf(prefix))
                    .append("|")
                    .append(totalCount).append(",").append(usedCount)
                    .append("|")
                    .append(sb).append("|");
        }

        return sb.toString();
    }

    public String toSatelliteString() {
        StringBuilder sb = new StringBuilder("");
        if(!satellites.isEmpty()){
            for (int i = 0; i < satellites.size(); i++) {
                GpsSatellite satellite = satellites.get(i);
                sb.append(satellite.getPrn()).append(",")
                        .append(satellite.getSnr()).append(",")
                        .append(satellite.getElevation()).append(",")
                        .append(satellite.getAzimuth()).append("&");
            }

        }

        return sb.toString();
    }

    /**
     * Only toString uses this value.
     */
    public void setPrefix(String fusedLocationInfo) {
        this.prefix = fusedLocationInfo;
    }
}
