/*
 * Holds the options the image compressor reads: a size threshold in kilobytes, an output Uri, and
 * whether to encode as PNG instead of JPEG. Instances come only from the nested Builder, whose
 * setters write straight into the one config it holds.
 */
package com.sl.utakephoto.compress;

import android.net.Uri;

/**
 * CompressionConfig to config parameters for compression.
 */
public class CompressConfig {

  private Uri targetUri;
  /**
   * The threshold is in kilobytes. With the default of 100, images of 102400 bytes or less can
   * skip the downsampling pass. A value of zero or less makes every image compressed.
   */
  private int leastCompressSize = 100;
  private boolean focusAlpha;

  private CompressConfig() {
  }

  public int getLeastCompressSize() {
    return leastCompressSize;
  }

  public Uri getTargetUri() {
    return targetUri;
  }

  public boolean isFocusAlpha() {
    return focusAlpha;
  }

  public void setFocusAlpha(boolean focusAlpha) {
    this.focusAlpha = focusAlpha;
  }

  public void setLeastCompressSize(int leastCompressSize) {
    this.leastCompressSize = leastCompressSize;
  }

  public void setTargetUri(Uri targetUri) {
    this.targetUri = targetUri;
  }

  /**
   * inside builder class to create a CompressConfig.
   */
  public static class Builder {
    private CompressConfig config;

    public Builder() {
      config = new CompressConfig();
    }

    /**
     * Returns the same object the setters changed, so a setter called after create() still changes
     * that config.
     */
    public CompressConfig create() {
      return config;
    }

    public Builder setFocusAlpha(boolean focusAlpha) {
      config.setFocusAlpha(focusAlpha);
      return this;
    }

    public Builder setLeastCompressSize(int leastCompressSize) {
      config.setLeastCompressSize(leastCompressSize);
      return this;
    }

    public Builder setTargetUri(Uri targetUri) {
      config.setTargetUri(targetUri);
      return this;
    }
  }
}
