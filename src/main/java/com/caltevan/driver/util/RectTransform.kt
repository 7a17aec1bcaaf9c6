/*
 * A Picasso Transformation that fills a square with the source through a BitmapShader. The shader
 * is scaled so the shorter side fits and the centres line up; the result is drawn as a rounded
 * rectangle into a new bitmap, and the source is recycled. key() carries both parameters, so each
 * pair gets its own cache entry.
 */
package com.caltevan.driver.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * 图片居中裁成边长为 height 的正方形，并画成圆角为 radius 的圆角矩形（单位 px）
 */
class RectTransform(private val radius: Int, private val height: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = if (height > 0) height else Math.min(source.width, source.height)
        // 短边缩放到 size，居中裁剪
        val scale = size.toFloat() / Math.min(source.width, source.height)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        // A 200×100 source going into 50 px scales by 0.5 to 100×50, then shifts x by (50−100)/2 =
        // −25, cutting equal strips off both sides.
        matrix.postTranslate((size - source.width * scale) / 2f, (size - source.height * scale) / 2f)
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)

        val result = Bitmap.createBitmap(size, size, source.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = shader
        Canvas(result).drawRoundRect(RectF(0f, 0f, size.toFloat(), size.toFloat()), radius.toFloat(), radius.toFloat(), paint)
        if (result != source) {
            source.recycle()
        }
        return result
    }

    override fun key(): String = "rectTransform($radius,$height)"
}
