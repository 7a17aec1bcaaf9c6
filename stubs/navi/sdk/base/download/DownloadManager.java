// Stand-in for a navigation SDK internal (navi.sdk.base.download): HTTP GET downloads on worker threads; cancel(null, listener) cancels all of that
// listener's downloads.
package navi.sdk.base.download;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Map<String, Future<?>> tasks = new ConcurrentHashMap<>();
    private final Map<String, DownloadListener> owners = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(final String url, final DownloadListener listener) {
        owners.put(url, listener);
        tasks.put(url, executor.submit(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                int code = conn.getResponseCode();
                if (code != 200) {
                    listener.onFailed(url, code);
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        if (Thread.currentThread().isInterrupted()) return;
                        out.write(buf, 0, n);
                    }
                }
                listener.onFinished(url, out.toByteArray());
            } catch (Exception e) {
                listener.onFailed(url, -1);
            } finally {
                if (conn != null) conn.disconnect();
                tasks.remove(url);
                owners.remove(url);
            }
        }));
    }

    public void cancel(String url, DownloadListener listener) {
        for (Map.Entry<String, DownloadListener> e : owners.entrySet()) {
            if ((url == null || url.equals(e.getKey())) && (listener == null || listener == e.getValue())) {
                Future<?> task = tasks.remove(e.getKey());
                owners.remove(e.getKey());
                if (task != null && task.cancel(true)) e.getValue().onCanceled(e.getKey());
            }
        }
    }
}
