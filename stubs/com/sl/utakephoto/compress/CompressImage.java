// Stand-in for uTakePhoto (com.sl.utakephoto.compress.CompressImage): a compression job
// (the project's CompressImageImpl implements it).
package com.sl.utakephoto.compress;

public interface CompressImage {
    void compress();
}
