// Stand-in for a GPS-quality SDK internal (geo.gpsquality): a JSON POST on a worker thread; the reply or the failure goes to the callback on that thread.
package geo.gpsquality;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHelper {
    public abstract static class Callback {
        public abstract void onSuccess(String result);

        public abstract void onFailure(String result);
    }

    public static void post(final String url, final byte[] body, final Callback callback) {
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
                int code = conn.getResponseCode();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                    if (in != null) {
                        byte[] b = new byte[4096];
                        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                    }
                }
                if (code >= 200 && code < 300) callback.onSuccess(buf.toString("UTF-8"));
                else callback.onFailure(code + ":" + buf.toString("UTF-8"));
            } catch (Exception e) {
                callback.onFailure(String.valueOf(e.getMessage()));
            } finally {
                if (conn != null) conn.disconnect();
            }
        }, "gq_http").start();
    }
}
