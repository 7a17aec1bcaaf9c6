// Stand-in for the navigation SDK's native WebP decoder (com.google.webp, name as the decompiled caller has it):
// decodes with Android's BitmapFactory and returns the pixels as ARGB ints, big-endian, 4 bytes each.
package com.google.webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;

public class a_2 {
    public static byte[] a(byte[] data, int length, int[] width, int[] height) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        ByteBuffer out = ByteBuffer.allocate(pixels.length * 4);
        out.asIntBuffer().put(pixels);
        width[0] = w;
        height[0] = h;
        return out.array();
    }
}
