/*
 * Builds a black-on-transparent QR bitmap with no surrounding quiet zone. create2DCode encodes
 * with ZXing at the requested size, deleteWhite cuts the matrix down to its dark area, and each
 * remaining cell becomes one pixel.
 */
package com.caltevan.driver.util

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

/**
 * desc 二维码工具类
 */
@Throws(WriterException::class)
fun create2DCode(str: String, codeWidth:Int, codeHeight:Int): Bitmap {
    val matrix = MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, codeWidth, codeHeight)
    val bitMatrix = deleteWhite(matrix)
    val width: Int = bitMatrix.width
    val height: Int = bitMatrix.height
    val pixels = IntArray(width * height)
    // Pixels start at 0, fully transparent, and dark cells are set to -0x1000000, which is opaque
    // black in ARGB. The bitmap is smaller than codeWidth by codeHeight whenever a margin was
    // trimmed.
    for (y in 0 until height) for (x in 0 until width) if (bitMatrix[x, y]) pixels[y * width + x] = -0x1000000
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    return bitmap
}

fun deleteWhite(matrix: BitMatrix): BitMatrix {
    val rec = matrix.getEnclosingRectangle()
    // The rectangle holds left, top, width and height in that order; adding 1 makes the result one
    // cell wider and taller than the dark area.
    val resWidth: Int = rec.get(2) + 1
    val resHeight: Int = rec.get(3) + 1
    val resMatrix = BitMatrix(resWidth, resHeight)
    resMatrix.clear()
    for (i in 0 until resWidth) for (j in 0 until resHeight) if (matrix[i + rec[0], j + rec[1]]) resMatrix[i] = j
    return resMatrix
}
