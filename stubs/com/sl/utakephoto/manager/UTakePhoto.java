// Stand-in for uTakePhoto (com.sl.utakephoto.manager.UTakePhoto): takes a photo with the device's
// camera app (MediaStore.ACTION_IMAGE_CAPTURE into a new MediaStore image, asked for through a
// headless fragment of the activity), compresses it with the project's CompressImageImpl when a
// CompressConfig is set, and reports the photo's uri, a cancel or a failure.
package com.sl.utakephoto.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.compress.CompressImageImpl;
import com.sl.utakephoto.compress.CompressListener;
import com.sl.utakephoto.exception.TakeException;

import java.util.Collections;

public class UTakePhoto {
    private static final String TAG = "UTakePhotoFragment";

    private final FragmentActivity activity;
    private CompressConfig compressConfig;

    private UTakePhoto(FragmentActivity activity) {
        this.activity = activity;
    }

    public static UTakePhoto with(FragmentActivity activity) {
        return new UTakePhoto(activity);
    }

    /**
     * This stub's openCamera records nothing and only returns the builder, since build always
     * starts the camera; in uTakePhoto the call is what picks the camera, rather than the album,
     * as the photo source.
     */
    public UTakePhoto openCamera() {
        return this;
    }

    public UTakePhoto setCompressConfig(CompressConfig compressConfig) {
        this.compressConfig = compressConfig;
        return this;
    }

    public void build(ITakePhotoResult result) {
        FragmentManager manager = activity.getSupportFragmentManager();
        TakePhotoFragment fragment = (TakePhotoFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new TakePhotoFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.take(compressConfig, result);
    }

    /** Headless fragment that starts the camera and receives its answer. */
    public static class TakePhotoFragment extends Fragment {
        private static final int REQUEST_CAMERA = 0x3A1;
        private Uri output;
        private CompressConfig config;
        private ITakePhotoResult result;

        void take(CompressConfig config, ITakePhotoResult result) {
            this.config = config;
            this.result = result;
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            output = requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (output == null) {
                result.takeFailure(new TakeException("cannot create the photo file"));
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivityForResult(intent, REQUEST_CAMERA);
            } catch (ActivityNotFoundException e) {
                discardOutput();
                result.takeFailure(new TakeException("no camera app"));
            }
        }

        private void discardOutput() {
            if (output != null) requireContext().getContentResolver().delete(output, null, null);
            output = null;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CAMERA || result == null) return;
            final ITakePhotoResult callback = result;
            result = null;
            if (resultCode != Activity.RESULT_OK) {
                discardOutput();
                callback.takeCancel();
                return;
            }
            if (config == null) {
                callback.takeSuccess(Collections.singletonList(output));
                return;
            }
            CompressImageImpl.of(requireContext(), config, Collections.singletonList(output), new CompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(Uri uri) {
                    callback.takeSuccess(Collections.singletonList(uri));
                }

                @Override
                public void onError(Throwable e) {
                    callback.takeFailure(new TakeException(String.valueOf(e.getMessage())));
                }
            }).compress();
        }
    }
}
