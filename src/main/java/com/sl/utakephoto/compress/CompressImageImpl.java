/*
 * Compresses a list of image Uris one at a time on a background serial executor and reports start,
 * success and error for each image to a listener on the main thread. compress() queues one task
 * per Uri. Each task calls compressImage, which uses shouldCompress to choose one of three paths:
 * downsample and re-encode at quality 60, re-encode at full size at quality 90 into the target
 * Uri, or return the input unchanged. Results travel as Handler messages to handleMessage. All
 * tasks share the targetUri field, and each write rewrites it.
 */
package com.sl.utakephoto.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.sl.utakephoto.exception.TakeException;
import com.sl.utakephoto.utils.ImgUtil;
import com.sl.utakephoto.utils.TUriUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * A class that implements CompressImage
 *
 */
public class CompressImageImpl implements CompressImage, Handler.Callback {

  private List<Uri> uris; // Input files.
  private CompressListener listener;
  /**
   * Every compressImage call that writes output overwrites this field, so the next image starts
   * from the previous result.
   */
  private Uri targetUri;
  private final Context context;
  private final Handler handler;
  private int leastCompressSize;
  private boolean focusAlpha;

  private CompressImageImpl(Context context, CompressConfig config, List<Uri> uris,
      CompressListener listener) {
    this.context = context;
    this.uris = uris;
    this.listener = listener;
    // Bound to the main looper so that listener callbacks run on the UI thread, while compression
    // runs on the executor.
    handler = new Handler(Looper.getMainLooper(), this);
    // With a null config the threshold stays 0, and shouldCompress then always returns true, so
    // every image takes the downsampling path.
    if (config != null) {
      leastCompressSize = config.getLeastCompressSize();
      targetUri = config.getTargetUri();
      focusAlpha = config.isFocusAlpha();
    }
  }

  /**
   * Compresses the image if needed, writes it to the target uri and returns the resulting uri.
   *
   * @param imgUri A image file.
   */
  private Uri compressImage(Uri imgUri) throws IOException, TakeException {
    InputStream is = context.getContentResolver().openInputStream(imgUri);
    // This first stream is used only for the size check and the sample-size computation and is
    // then closed; decoding opens a fresh stream on the same Uri.
    if (shouldCompress(leastCompressSize, is)) {
      final BitmapFactory.Options options = new BitmapFactory.Options();
      options.inSampleSize = ImgUtil.computeSize(is);
      is.close();
      final InputStream is1 = context.getContentResolver().openInputStream(imgUri);
      Bitmap tagBitmap = BitmapFactory.decodeStream(is1, null, options);
      if (is1 != null) {
        is1.close();
      }
      if (tagBitmap == null) {
        throw new IOException("image cannot be decoded");
      }
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // JPEG sources are rotated by the rotation read from their metadata before they are encoded.
      if (ImgUtil.JPEG_MIME_TYPE(context, imgUri)) {
        tagBitmap = ImgUtil.rotatingImage(tagBitmap,
            ImgUtil.getMetadataRotation(context, imgUri));
      }
      // With focusAlpha the output is PNG, which keeps transparency and ignores the quality value;
      // otherwise it is JPEG at quality 60.
      tagBitmap
          .compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60,
              stream);
      tagBitmap.recycle();
      targetUri = TUriUtils.checkCropUri(context, targetUri, ImgUtil.extSuffix(imgUri));

      OutputStream fos = context.getContentResolver().openOutputStream(targetUri);
      if (fos != null) {
        try {
          fos.write(stream.toByteArray());
        } finally {
          fos.close();
        }
      }
      stream.close();
      return targetUri;
    } else {
      is.close();
      // Below the threshold with no target set, the original Uri is returned as is. With a target
      // set, the full-size image is re-encoded at quality 90 and written there.
      if (targetUri != null) {
        final InputStream is1 = context.getContentResolver().openInputStream(imgUri);
        Bitmap tagBitmap = BitmapFactory.decodeStream(is1);
        if (is1 != null) {
          is1.close();
        }
        if (tagBitmap == null) {
          throw new IOException("image cannot be decoded");
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if (ImgUtil.JPEG_MIME_TYPE(context, imgUri)) {
          tagBitmap = ImgUtil.rotatingImage(tagBitmap
              , ImgUtil.getMetadataRotation(context, imgUri));
        }
        tagBitmap
            .compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90,
                stream);
        tagBitmap.recycle();
        targetUri = TUriUtils.checkCropUri(context, targetUri, ImgUtil.extSuffix(imgUri));
        OutputStream fos = context.getContentResolver().openOutputStream(targetUri);
        if (fos != null) {
          try {
            fos.write(stream.toByteArray());
          } finally {
            fos.close();
          }
        }
        stream.close();
        return targetUri;
      }
      return imgUri;
    }
  }

  /**
   * Returns boolean to indicate whether a image file should be compressed.
   *
   * @param leastCompressSize A value that should be compressed file by which size.
   * @param is A image file that will compressed.
   */
  private boolean shouldCompress(int leastCompressSize, InputStream is) {
    if (leastCompressSize > 0) {
      try {
        // The threshold is shifted into bytes: for 100, 100 << 10 = 102400, so only a stream
        // reporting more than 102400 available bytes is compressed.
        return is.available() > (leastCompressSize << 10);
      } catch (IOException e) {
        // A failed size check falls through to return true, so the image is compressed.
        e.printStackTrace();
      }
    }
    return true;
  }

  public static CompressImage of(Context context, CompressConfig config, List<Uri> uris,
      CompressListener listener) {
    return new CompressImageImpl(context, config, uris, listener);
  }

  /**
   * Compresses each image on the serial executor and reports the results on the main thread.
   */
  @Override
  public void compress() {
    // A null or empty list produces one onError call and queues no work.
    if (uris == null || uris.size() == 0) {
      if (listener != null) {
        listener.onError(new NullPointerException("image file cannot be null"));
      }
      return;
    }
    // Each Uri gets its own task. The serial executor runs them in submission order, so each
    // image's callbacks arrive in list order.
    for (final Uri uri : uris) {
      AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
        @Override
        public void run() {
          try {
            // The start message is posted before any work begins, so onStart comes before
            // onSuccess or onError for the same image.
            handler.sendMessage(handler.obtainMessage(1));
            Uri result = compressImage(uri);
            // The success message carries the Uri that compressImage returned, either the written
            // target or the untouched input.
            handler.sendMessage(handler.obtainMessage(0, result));
          } catch (IOException e) {
            handler.sendMessage(handler.obtainMessage(2, e));
          } catch (TakeException e) {
            e.printStackTrace();
            handler.sendMessage(handler.obtainMessage(2, e));
          }
        }
      });
    }
  }

  // what: 0 = success, 1 = start, 2 = error
  @Override
  public boolean handleMessage(@NonNull Message msg) {
    // Without a listener, messages are dropped. Returning false in every case lets the Handler go
    // on to its own handleMessage.
    if (listener == null) {
      return false;
    }
    switch (msg.what) {
      case 0:
        listener.onSuccess((Uri) msg.obj);
        break;
      case 1:
        listener.onStart();
        break;
      case 2:
        listener.onError((Throwable) msg.obj);
        break;
    }
    return false;
  }
}
