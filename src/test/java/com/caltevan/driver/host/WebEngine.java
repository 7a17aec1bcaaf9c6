// The phone's web engine under Robolectric, whose WebView loads nothing and tells its client nothing. A page
// is fetched through the phone's network (HttpURLConnection in this JVM, so the back-end stand-in answers the
// names it serves); the WebViewClient hears onPageStarted / onPageFinished with the URL, a redirect goes through
// shouldOverrideUrlLoading first (true: the load stops there), a failed load through onReceivedError. No
// script runs and nothing is drawn: the page is kept as its HTML, whose text and links the start command shows.
// Enabled for all tests by src/test/resources/robolectric.properties; Robolectric's ShadowWebView keeps its part
// (lastLoadedUrl, the client, history).
package com.caltevan.driver.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(WebView.class)
public class WebEngine extends ShadowWebView {
    private static final Pattern LINK = Pattern.compile("<a\\s[^>]*href\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>(.*?)</a>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    @RealObject private WebView real;
    private String url; // the page shown (after redirects)
    private String page = ""; // its HTML
    private int loads; // each load started; a newer one (or stopLoading) ends the one under way

    @Implementation
    @Override
    protected void loadUrl(String to, Map<String, String> headers) {
        super.loadUrl(to, headers);
        int load = ++loads;
        new Handler(Looper.getMainLooper()).post(() -> fetch(load, to, headers, false));
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        int load = ++loads;
        new Handler(Looper.getMainLooper()).post(() -> show(load, baseUrl == null ? "about:blank" : baseUrl, data));
    }

    @Implementation
    @Override
    protected void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        int load = ++loads;
        String html = "base64".equals(encoding) ? new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8) : data;
        new Handler(Looper.getMainLooper()).post(() -> show(load, "data:" + mimeType + "," + data, html));
    }

    @Implementation
    @Override
    protected void reload() {
        super.reload();
        if (url != null) {
            int load = ++loads;
            new Handler(Looper.getMainLooper()).post(() -> fetch(load, url, null, true));
        }
    }

    /** Back in the history: the page before is loaded again. */
    @Implementation
    @Override
    protected void goBack() {
        boolean can = canGoBack();
        super.goBack();
        if (can) {
            int load = ++loads;
            String to = super.getUrl();
            new Handler(Looper.getMainLooper()).post(() -> fetch(load, to, null, true));
        }
    }

    /** The page takes the room its layout gives it (the view draws nothing; WebView hands both to its engine). */
    @Implementation
    protected void onMeasure(int widthSpec, int heightSpec) {
        ReflectionHelpers.callInstanceMethod(View.class, real, "setMeasuredDimension",
            ClassParameter.from(int.class, View.getDefaultSize(0, widthSpec)), ClassParameter.from(int.class, View.getDefaultSize(0, heightSpec)));
    }

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewFrame.class, real).setFrame(left, top, right, bottom);
    }

    /** View's own setFrame, which WebView's leaves to the engine. */
    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }

    @Implementation
    protected void stopLoading() {
        loads++;
    }

    @Implementation
    @Override
    protected void destroy() {
        loads++;
        super.destroy();
    }

    @Implementation
    @Override
    protected String getUrl() {
        return url != null ? url : super.getUrl();
    }

    /** A link tapped in the page: to [href] (relative to the page), through shouldOverrideUrlLoading, then loaded. */
    public void follow(String href) {
        String to = resolve(url, href);
        int before = loads;
        if (client().shouldOverrideUrlLoading(real, request(to, false)) || loads != before) return; // handled, or the client loads something itself
        real.loadUrl(to);
    }

    /** The page's URL, its text (tags left out) and its links, as lines. */
    public List<String> describe() {
        List<String> out = new ArrayList<>();
        out.add("url=" + getUrl());
        String text = page.replaceAll("(?is)<(script|style|head)[^>]*>.*?</\\1>", "")
            .replaceAll("(?i)<br\\s*/?>|</(p|div|li|h\\d|tr|title)>", "\n").replaceAll("<[^>]*>", "");
        for (String line : unescape(text).split("\n")) {
            if (!line.isBlank()) out.add(line.trim());
        }
        Matcher m = LINK.matcher(page);
        while (m.find()) out.add("link " + unescape(m.group(2).replaceAll("<[^>]*>", "")).trim() + " -> " + unescape(m.group(1)));
        return out;
    }

    /** The engine of the first WebView among [views] (the views on screen). */
    public static WebEngine of(List<? extends View> views) {
        for (View v : views) {
            if (v instanceof WebView w) return Shadow.extract(w);
        }
        throw new IllegalArgumentException("no web page on screen");
    }

    private WebViewClient client() {
        return getWebViewClient() != null ? getWebViewClient() : new WebViewClient();
    }

    /** Fetches [to], following redirects the client lets through, then shows the page (or the error). */
    private void fetch(int load, String to, Map<String, String> headers, boolean again) {
        if (load != loads) return;
        for (int hop = 0; ; hop++) {
            try {
                if (!to.startsWith("http:") && !to.startsWith("https:")) throw new IOException("net::ERR_UNKNOWN_URL_SCHEME");
                HttpURLConnection c = (HttpURLConnection) new URL(to).openConnection();
                c.setInstanceFollowRedirects(false);
                if (real.getSettings().getUserAgentString() != null) c.setRequestProperty("User-Agent", real.getSettings().getUserAgentString());
                if (headers != null) headers.forEach(c::setRequestProperty);
                int code = c.getResponseCode();
                String location = c.getHeaderField("Location");
                if (code / 100 == 3 && location != null && hop < 20) {
                    String next = resolve(to, location);
                    c.disconnect();
                    if (client().shouldOverrideUrlLoading(real, request(next, true)) || load != loads) return;
                    to = next;
                    continue;
                }
                String type = String.valueOf(c.getContentType());
                Charset cs = type.toLowerCase().contains("charset=") ? Charset.forName(type.substring(type.toLowerCase().indexOf("charset=") + 8).split(";")[0].trim()) : StandardCharsets.UTF_8;
                InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
                String html = in == null ? "" : new String(in.readAllBytes(), cs);
                if (!again) pushEntryToHistory(to);
                show(load, to, html);
            } catch (IOException e) {
                if (load != loads) return;
                url = to;
                page = "";
                client().onPageStarted(real, to, null);
                String why = String.valueOf(e.getMessage());
                client().onReceivedError(real, request(to, false), new WebResourceError() {
                    @Override
                    public int getErrorCode() {
                        return why.contains("SCHEME") ? WebViewClient.ERROR_UNSUPPORTED_SCHEME : WebViewClient.ERROR_CONNECT;
                    }

                    @Override
                    public CharSequence getDescription() {
                        return why;
                    }
                });
                if (load == loads) client().onPageFinished(real, to);
            }
            return;
        }
    }

    private void show(int load, String at, String html) {
        if (load != loads) return;
        url = at;
        page = html;
        client().onPageStarted(real, at, null);
        if (load != loads) return;
        if (getWebChromeClient() != null) {
            Matcher title = Pattern.compile("(?is)<title>(.*?)</title>").matcher(html);
            if (title.find()) getWebChromeClient().onReceivedTitle(real, unescape(title.group(1)).trim());
            getWebChromeClient().onProgressChanged(real, 100);
        }
        if (load == loads) client().onPageFinished(real, at);
    }

    /** [href] as a link on the page at [base] names it: a URL of its own scheme as it is, else relative to the page. */
    private static String resolve(String base, String href) {
        if (base == null || href.matches("[A-Za-z][A-Za-z0-9+.-]*:.*")) return href;
        try {
            return new URL(new URL(base), href).toString();
        } catch (IOException e) {
            return href;
        }
    }

    private static WebResourceRequest request(String to, boolean redirect) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(to);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return redirect;
            }

            @Override
            public boolean hasGesture() {
                return !redirect;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }

    private static String unescape(String s) {
        return s.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }
}
