// Stand-in for a navigation SDK internal (navi.sdk.base.download): the outcome of a download.
package navi.sdk.base.download;

public interface DownloadListener {
    void onCanceled(String url);

    void onFinished(String url, byte[] data);

    void onFailed(String url, int responseCode);
}
