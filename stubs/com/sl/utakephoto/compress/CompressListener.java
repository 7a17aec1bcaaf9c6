// Stand-in for uTakePhoto (com.sl.utakephoto.compress.CompressListener): progress of a compression job.
package com.sl.utakephoto.compress;

import android.net.Uri;

public interface CompressListener {
    void onStart();

    void onSuccess(Uri uri);

    void onError(Throwable e);
}
