// Stand-in for the Tencent navigation support library (com.tencent.navi.surport.net): posts on a worker thread with
// HttpURLConnection, retrying as asked, and reports the body on the main thread.
package com.tencent.navi.surport.net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetManager {
    public interface OnNetCallback {
        void onNetResult(int commandId, NetResult result);
    }

    private static NetManager instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized NetManager getInstance() {
        if (instance == null) {
            instance = new NetManager();
        }
        return instance;
    }

    public void post(final int commandId, final NetBuilder builder, final OnNetCallback callback) {
        executor.execute(() -> {
            NetResult result = new NetResult(false, null);
            for (int i = 0; i <= Math.max(0, builder.retryTime) && !result.success(); i++) {
                result = send(builder);
            }
            final NetResult done = result;
            if (callback != null) {
                mainHandler.post(() -> callback.onNetResult(commandId, done));
            }
        });
    }

    private static NetResult send(NetBuilder builder) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(builder.url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(builder.timeout);
            conn.setReadTimeout(builder.timeout);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", builder.contentType);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(builder.bytes == null ? new byte[0] : builder.bytes);
            }
            int code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = stream.read(buf)) > 0; ) body.write(buf, 0, n);
                }
            }
            return new NetResult(code >= 200 && code < 300, body.toString(StandardCharsets.UTF_8.name()));
        } catch (Exception e) {
            return new NetResult(false, null);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
