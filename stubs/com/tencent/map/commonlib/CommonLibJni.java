// Stand-in for the Tencent navigation SDK native library (com.tencent.map.commonlib): there is no native code here and the pictures are served
// unencrypted, so decryption copies the data as it is.
package com.tencent.map.commonlib;

public class CommonLibJni {
    public static void decryptEnlargeImageData(byte[] in, byte[] out) {
        if (in != out) System.arraycopy(in, 0, out, 0, Math.min(in.length, out.length));
    }
}
