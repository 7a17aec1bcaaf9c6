/*
 * Turns text into Android bitmaps of 1D barcodes and QR codes using ZXing. Every public entry
 * point ends in one of two encode overloads. Each fills in a character-set hint, asks
 * MultiFormatWriter for a BitMatrix and hands it to bitMatrixToBitmap, which colours it and can
 * crop the margin. The overload that takes a bitmap also scales that image and paints it over the
 * centre of the code, forcing the highest error-correction level. Encoding failures come back as
 * null rather than an exception, but an unknown format name can still throw.
 */
package com.caltevan.driver.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.EnumMap
import java.util.Locale

object BarcodeUtils {

    /**
     * Passes the fixed charset utf-8 and no overlay to encode, so the result is null whenever
     * ZXing rejects the content or the size.
     */
    @JvmStatic
    fun barCode(
        content: String, format: BarcodeFormat, width: Int, height: Int,
        color: Int = Color.BLACK, backgroundColor: Int = Color.TRANSPARENT, minPadding: Int = 0
    ): Bitmap? {
        // Plain Code 39 has no lowercase letters, so the text is folded with the root locale,
        // which avoids locale-specific case rules; for example "ab-1" is encoded as "AB-1".
        val content = if (format == BarcodeFormat.CODE_39) content.uppercase(Locale.ROOT) else content
        return encode(content, format, "utf-8", width, height, null, color, backgroundColor, minPadding)
    }

    /**
     * Accepts the dashless names CODE39, CODE93 and CODE128. Any other string must match a
     * BarcodeFormat constant exactly, such as QR_CODE, or Enum.valueOf throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun barcodeFormat(format: String): BarcodeFormat {
        return when (format) {
            "CODE39" -> BarcodeFormat.CODE_39
            "CODE93" -> BarcodeFormat.CODE_93
            "CODE128" -> BarcodeFormat.CODE_128
            else -> BarcodeFormat.valueOf(format)
        }
    }

    /**
     * Draws one pixel per matrix cell, dark cells in color and light ones in backgroundColor. It
     * then trims the quiet zone down to mightPadding pixels when the first dark cell lies further
     * in than that.
     */
    @JvmStatic
    private fun bitMatrixToBitmap(
        bitMatrix: BitMatrix,
        color: Int, backgroundColor: Int, mightPadding: Int
    ): Bitmap {
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)
        // Rows are scanned top to bottom and left to right, so symbolX and symbolY end at the
        // leftmost dark cell of the topmost dark row, which the crop treats as the symbol's
        // top-left corner.
        var symbolX = 0
        var symbolY = 0
        var found = false
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitMatrix[x, y]) color else backgroundColor
                if (!found && bitMatrix[x, y]) {
                    found = true
                    symbolX = x
                    symbolY = y
                }
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        // If no module is dark, symbolX stays 0 and nothing is cropped. The crop removes the same
        // margin from both sides, keeping mightPadding pixels around the symbol. For example,
        // width 300, first module at (40,40) and padding 10 give x=30 and a crop 240 wide.
        if (symbolX > mightPadding) {
            val x = symbolX - mightPadding
            val y = symbolY - mightPadding
            if (x >= 0 && y >= 0) {
                val bitmapCrop = Bitmap.createBitmap(bitmap, x, y, width - x * 2, height - y * 2)
                // Once the cropped copy exists, the full-size bitmap is recycled so only the
                // cropped one is handed back.
                if (!bitmap.isRecycled) bitmap.recycle()
                return bitmapCrop
            }
        }
        return bitmap
    }

    /**
     * When bitmap is non-null it is scaled and drawn centred over the code. A non-null hints map
     * is changed in place, gaining error-correction and charset entries. On any exception the
     * trace is printed, the bitmaps made so far are recycled and null is returned.
     */
    @JvmStatic
    fun encode(
        content: String?, barcodeFormat: BarcodeFormat?, charset: String?, width: Int, height: Int,
        hints: MutableMap<EncodeHintType, Any?>?, bitmap: Bitmap?,
        color: Int = Color.BLACK, backgroundColor: Int = Color.TRANSPARENT, minPadding: Int = 0
    ): Bitmap? {
        var bitmapNew: Bitmap? = null
        var bitmapEx: Bitmap? = bitmap
        try {
            var hints = hints
            hints = if (hints == null) EnumMap(EncodeHintType::class.java) else hints
            if (bitmap != null) {
                val bitmapW = bitmap.width
                val bitmapH = bitmap.height
                // The overlay is scaled to 30% of the code along its longer side, so level H is
                // always used, whatever the overlay's size before scaling.
                hints!![EncodeHintType.ERROR_CORRECTION] = if (bitmapW > bitmapH) {
                    val rateW = bitmapW / width.toFloat()
                    // Example: a 200x100 overlay on a code 300 wide is wider than tall, so it is
                    // scaled to 90 pixels wide, factor 0.45, giving 90x45.
                    bitmapEx = scaleByWidth(bitmapEx!!, (width * 0.3f).toInt())
                    ErrorCorrectionLevel.H
                } else {
                    val rateH = bitmapH / height.toFloat()
                    bitmapEx = scaleByHeight(bitmapEx!!, (height * 0.3f).toInt())
                    ErrorCorrectionLevel.H
                }
            }
            // A charset already present in hints wins; otherwise charset is used unless it is null
            // or blank, with utf-8 as the fallback.
            if (!hints!!.containsKey(EncodeHintType.CHARACTER_SET)) {
                if (charset != null) {
                    if ("" != charset.trim { it <= ' ' }) hints[EncodeHintType.CHARACTER_SET] =
                        charset else
                        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
                } else {
                    hints[EncodeHintType.CHARACTER_SET] = "utf-8"
                }
            }
            val bitMatrix = MultiFormatWriter().encode(content, barcodeFormat, width, height, hints)
            bitmapNew = bitMatrixToBitmap(bitMatrix, color, backgroundColor, minPadding)
            if (bitmapEx != null) {
                val canvas = Canvas(bitmapNew)
                val paint = Paint()
                // Centres the overlay: a 300x300 code with a 90x45 overlay gives left 105 and top
                // 127, since integer division drops the half pixel.
                val left = (bitmapNew.width - bitmapEx.width) / 2
                val top = (bitmapNew.height - bitmapEx.height) / 2
                canvas.drawBitmap(bitmapEx, left.toFloat(), top.toFloat(), paint)
                // The scaled overlay is recycled as soon as it has been painted onto the code.
                bitmapEx.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (bitmapNew != null && !bitmapNew.isRecycled) {
                bitmapNew.recycle()
                bitmapNew = null
            }
            if (bitmapEx != null && !bitmapEx.isRecycled) {
                bitmapEx.recycle()
            }
        }
        return bitmapNew
    }


    /**
     * Maps a fraction to a ZXing level: up to 0.07 gives L, up to 0.15 M, up to 0.25 Q, up to 0.30
     * H, and anything above 0.30 falls back to L. For example, 0.2 gives Q.
     */
    @JvmStatic
    private fun getErrorCorrectionLevel(percent: Float): ErrorCorrectionLevel {
        return when {
            percent <= 0.07 -> ErrorCorrectionLevel.L
            percent <= 0.15 -> ErrorCorrectionLevel.M
            percent <= 0.25 -> ErrorCorrectionLevel.Q
            percent <= 0.30 -> ErrorCorrectionLevel.H
            else -> ErrorCorrectionLevel.L
        }
    }

    /**
     * Encodes content as a QR code with utf-8 and no overlay; a failing encode gives null.
     */
    @JvmStatic
    fun qrCode(content: String?, width: Int, height: Int,
                      color: Int = Color.BLACK,
                      backgroundColor: Int = Color.TRANSPARENT,
                      minPadding: Int = 0): Bitmap? {
        return encode(content, BarcodeFormat.QR_CODE, "utf-8",
            width, height, null, color, backgroundColor, minPadding)
    }

    /**
     * Both axes get the same factor with filtering, so the aspect ratio is kept.
     */
    @JvmStatic
    private fun scale(bitmap: Bitmap, scale: Float): Bitmap {
        val mat = Matrix()
        mat.postScale(scale, scale)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, mat, true)
    }

    @JvmStatic
    private fun scaleByHeight(bitmap: Bitmap, height: Int): Bitmap {
        // The factor is the target over the current height, so a bitmap 100 high sized to 90 is
        // scaled by 0.9 in both directions.
        val rateH = height / bitmap.height.toFloat()
        return scale(bitmap, rateH)
    }

    @JvmStatic
    private fun scaleByWidth(bitmap: Bitmap, width: Int): Bitmap {
        // The same as scaleByHeight, but the factor is taken from the width.
        val rateW = width / bitmap.width.toFloat()
        return scale(bitmap, rateW)
    }

    /**
     * Resolves the format name before anything else and outside any try block, so an unknown name
     * throws instead of returning null.
     */
    @JvmStatic
    fun barCode(
        content: String, format: String, width: Int, height: Int,
        color: Int = Color.BLACK, backgroundColor: Int = Color.TRANSPARENT, minPadding: Int = 0,
    ): Bitmap? = barCode(
        content, barcodeFormat(format), width, height, color, backgroundColor, minPadding
    )

    /**
     * Matches the overlay-capable encode without the overlay, except that errors are swallowed
     * silently instead of printed. A supplied hints map still gains a charset entry.
     */
    @JvmStatic
    fun encode(
        content: String?, barcodeFormat: BarcodeFormat?, charset: String?, width: Int, height: Int,
        hints: MutableMap<EncodeHintType, Any?>?, color: Int = Color.BLACK,
        backgroundColor: Int = Color.TRANSPARENT, minPadding: Int = 0,
    ): Bitmap? {
        return try {
            val encodeHints = hints ?: EnumMap(EncodeHintType::class.java)
            if (!encodeHints.containsKey(EncodeHintType.CHARACTER_SET)) if (charset != null && !charset.isBlank()) {
                encodeHints[EncodeHintType.CHARACTER_SET] = charset
            } else {
                encodeHints[EncodeHintType.CHARACTER_SET] = "utf-8"
            }
            val bitMatrix = MultiFormatWriter().encode(content, barcodeFormat, width, height, encodeHints)
            bitMatrixToBitmap(bitMatrix, color, backgroundColor, minPadding)
        } catch (e: Exception) {
            null
        }
    }

}
