/*
 * Turns views and drawable resources into bitmaps (star-rating strips, centred circular crops,
 * resized icons) and saves bitmaps either through MediaStore or to a plain file. Star strips
 * decode three resource icons, optionally shrink them with scaleBitmap, and lay them left to right
 * on a transparent canvas: filled stars, then at most one half star, then empty stars. Network
 * images are fetched by Picasso into a Target held in pendingTargets until a callback fires, then
 * handed to saveToDcim, whose result becomes a message for the listener. Both save paths end by
 * broadcasting a media scan request for the written image.
 */
package com.caltevan.driver.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import androidx.core.content.FileProvider

import com.caltevan.driver.R
import com.caltevan.driver.data.Constant
import com.caltevan.driver.expand.driving.presenter.DrivingImagePresenter
import com.caltevan.driver.util.Log.LogF
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object ImageUtil {

    /**
     * Picasso keeps only a weak reference to a Target, so each pending download's target is held
     * here until its success or failure callback removes it; otherwise it could be collected
     * before the image arrives.
     */
    private val pendingTargets = mutableSetOf<Target>()

    /**
     * view视图转Bitmap
     */
    @JvmStatic
    fun convertViewToBitmap(view: View): Bitmap {
        // Measuring with UNSPECIFIED and size 0 lets the view report its own wanted size, which
        // then becomes its layout bounds, so a view that no parent has laid out still gets a size
        // before its drawing cache is built.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.buildDrawingCache()
        return view.drawingCache
    }

    /**
     * 生成星星Bitmap
     */
    @JvmStatic
    fun getStarImage(value: Float, count: Int, context: Context): Bitmap {
        // The strip is 88dp by 16dp; each star is scaled to a square as tall as the strip, with a
        // 2dp gap before every star.
        val bitmapFrameW = DensityTools.dp2px(context, 88f)
        val bitmapFrameH = DensityTools.dp2px(context, 16f)
        val margin = DensityTools.dp2px(context, 2f)

        val bitmapFrameHInt = bitmapFrameH.toInt()
        val canvasBit = Bitmap.createBitmap(
            bitmapFrameW.toInt(),
            bitmapFrameH.toInt(),
            Bitmap.Config.ARGB_8888
        )

        //实星图标
        val onStar =
            scaleBitmap(
                BitmapFactory.decodeResource(
                    context.resources, R.mipmap.ic_star_filled
                ), bitmapFrameHInt, bitmapFrameHInt
            )
        //空星图标
        val offStar =
            scaleBitmap(
                BitmapFactory.decodeResource(
                    context.resources, R.mipmap.ic_star_filled_empty
                ), bitmapFrameHInt, bitmapFrameHInt
            )
        //半星图标
        val halfStar =
            scaleBitmap(
                BitmapFactory.decodeResource(
                    context.resources, R.mipmap.ic_star_half
                ), bitmapFrameHInt, bitmapFrameHInt
            )

        val drawCanvas = Canvas(canvasBit)
        // 清空画布
        drawCanvas.drawColor(Color.TRANSPARENT)
        //整数部分
        val intValue = value.toInt()
        //分数部分
        val floatValue = value - intValue

        // 当前绘制位置，三类星星依次排列
        var index = 0
        //绘制整数星星
        while (index < intValue) {
            // Star i starts at x = h*i + margin*(i+1); at density 1 (h 16, margin 2) index 0
            // starts at 2 and index 2 at 38.
            drawCanvas.drawBitmap(onStar, (bitmapFrameH * index) + (margin * (index + 1)), 0f, null)
            index++
        }
        //绘制分数星星
        if (floatValue >= 0.5f) {
            // Only a fraction of 0.5 or more yields a half star: for value 3.6 and count 5 this
            // draws three filled stars, a half star at index 3, then 5 - 4 = 1 empty star; for 3.4
            // the fraction is dropped and two empty stars follow.
            drawCanvas.drawBitmap(
                halfStar,
                (bitmapFrameH * index) + (margin * (index + 1)),
                0f,
                null
            )
            index++
        }
        //绘制空星
        for (i in 0 until count - index) {
            // count - index is the number of slots left; when the filled and half stars already
            // reach or pass count, the range is empty and no empty star is drawn.
            drawCanvas.drawBitmap(
                offStar,
                (bitmapFrameH * index) + (margin * (index + 1)),
                0f,
                null
            )
            index++
        }
        return canvasBit
    }


    /**
     * 生成星星Bitmap
     */
    @JvmStatic
    fun getStarImageBig(value: Float, count: Int, context: Context): Bitmap {
        // Same layout as getStarImage in a 170dp by 26dp strip with 8dp gaps, but the icons are
        // drawn at their decoded size instead of being scaled to the strip height, while positions
        // still step by the strip height.
        val bitmapFrameW = DensityTools.dp2px(context, 170f)
        val bitmapFrameH = DensityTools.dp2px(context, 26f)
        val margin = DensityTools.dp2px(context, 8f)

        val canvasBit = Bitmap.createBitmap(
            bitmapFrameW.toInt(),
            bitmapFrameH.toInt(),
            Bitmap.Config.ARGB_8888
        )

        //实星图标
        val onStar =
            BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.ic_star_filled
            )
        //空星图标
        val offStar =
            BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.ic_star_filled_empty
            )
        //半星图标
        val halfStar =
            BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.ic_star_half
            )


        val drawCanvas = Canvas(canvasBit)
        // 清空画布
        drawCanvas.drawColor(Color.TRANSPARENT)
        //整数部分
        val intValue = value.toInt()
        //分数部分
        val floatValue = value - intValue

        // 当前绘制位置，三类星星依次排列
        var index = 0
        //绘制整数星星
        while (index < intValue) {
            // With h 26dp and margin 8dp the formula places index 0 at 8dp and index 1 at 42dp.
            drawCanvas.drawBitmap(onStar, (bitmapFrameH * index) + (margin * (index + 1)), 0f, null)
            index++
        }
        //绘制分数星星
        if (floatValue >= 0.5f) {
            drawCanvas.drawBitmap(
                halfStar,
                (bitmapFrameH * index) + (margin * (index + 1)),
                0f,
                null
            )
            index++
        }
        //绘制空星
        for (i in 0 until count - index) {
            drawCanvas.drawBitmap(
                offStar,
                (bitmapFrameH * index) + (margin * (index + 1)),
                0f,
                null
            )
            index++
        }
        return canvasBit
    }

    /**
     * 缩放bitmap
     */
    private fun scaleBitmap(
        origin: Bitmap, newWidth: Int,
        newHeight: Int
    ): Bitmap {
        // Scale factors are target size over source size per axis, so a 48 by 48 icon scaled to 16
        // by 16 gets 1/3 on both axes; unequal factors stretch the image.
        val height: Int = origin.height
        val width: Int = origin.width
        val scaleWidth: Float = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight) // 使用后乘
        // Filtering is off here, so scaled pixels are not smoothed.
        val newBM: Bitmap = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
        // origin is recycled here unless it is returned itself, so callers must not use the bitmap
        // they passed in once this returns.
        if (newBM != origin && !origin.isRecycled) {
            origin.recycle()
        }
        return newBM
    }

    /**
     * 图像处理,裁剪成圆形
     */
    fun adjustPhotoCircle(source: Bitmap): Bitmap? {
        // The crop is the largest centred square: a 400 by 300 source gives size 300 and an offset
        // of (50, 0).
        val size = Math.min(source.width, source.height)

        //裁剪图片，也就是设置图片显示区域
        val bitmap = Bitmap.createBitmap(
            source, (source.width - size) / 2, (source.height - size) / 2, size,
            size
        )
        if (bitmap != source) { //释放原来bitmap的存储空间 gc
            source.recycle()
        }

        //产生一个空的和源图片一样大小的新图片
        val target = Bitmap.createBitmap(size, size, source.config)
        val canvas = Canvas(target)
        // The shader paints the cropped square clamped at its edges, so filling a circle of radius
        // size/2 at the centre copies only the pixels inside that circle onto target.
        val paint = Paint()
        //设置着色器
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        //抗锯齿
        paint.isAntiAlias = true
        //画圆
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)

        //释放
        bitmap.recycle()
        // source is recycled in every case, either at the crop step or through bitmap when no crop
        // was needed, so callers must use only the returned bitmap.
        return target
    }

    /**

     * 修改图片的尺寸大小

     * @param context

     * @param iconId 需要改变的图片

     * @param newWidth 需要改变成的宽度大小

     * @param newHeight 需要改变成的高度大小

     * @return

     */
    fun changeBitmapSize(
        context: Context,
        iconId: Int,
        newWidth: Int,
        newHeight: Int
    ): Bitmap {

        // Unlike scaleBitmap, this decodes the resource itself, leaves the decoded source
        // unrecycled and scales with filtering on.
        val source = BitmapFactory.decodeResource(context.resources, iconId)

        //得到图片的宽高
        val width = source.width
        val height = source.height

        //计算缩放比例
        val scaleWidth = newWidth.toFloat() / width
        // A 100 by 50 icon resized to 40 by 40 gets factors 0.4 and 0.8, so the aspect ratio is
        // not kept.
        val scaleHeight = newHeight.toFloat() / height

        //取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)

        // 得到新的图片
        return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true)
    }

    /**
     * 保存图片
     */
    fun saveBitmap(context: Activity, imageUrl: String, listener: DrivingImagePresenter.OnSaveListener) {
        //下载图片
        val target = object : Target {
            // Picasso delivers Target callbacks on the main thread, so the MediaStore write in
            // saveToDcim runs there too.
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
                pendingTargets.remove(this)
                // The name is kept apart from earlier saves only by its millisecond timestamp.
                val path = "img_" + System.currentTimeMillis() + ".jpg"
                val result = saveToDcim(bitmap, path, context)
                if (result) {
                    listener.onSave("图片已保存")
                } else {
                    listener.onSave("图片保存失败")
                }
            }

            // No placeholder is set, so nothing needs doing before the load.
            override fun onPrepareLoad(placeHolderDrawable: Drawable) {}
            override fun onBitmapFailed(errorDrawable: Drawable?) {
                pendingTargets.remove(this)
                listener.onSave("图片保存失败")
            }
        }
        // The target is registered before loading so it stays reachable while Picasso holds it
        // only weakly.
        pendingTargets.add(target)
        Picasso.with(context).load(imageUrl).into(target)
    }

    /**
     * 保存图片到相册
     */
    fun saveToDcim(bitmap: Bitmap, filename: String, context: Context): Boolean {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, filename)
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, filename)
        // From API 29 the location is a relative folder under DCIM named after the app; earlier
        // versions take an absolute path in DATA, here inside the app's external files directory.
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + "/" + AppUtil.getAppName(context)
            )
        } else {
            contentValues.put(
                MediaStore.Images.Media.DATA,
                File(context.getExternalFilesDir(""), filename).absolutePath
            )
        }
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

        val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val resolver = context.contentResolver
        // A null insert means no row was created, so there is nothing to clean up and false is
        // returned.
        val insertUri = resolver.insert(external, contentValues) ?: return false
        try {
            val stream = resolver.openOutputStream(insertUri)
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream?.flush()
            } finally {
                stream?.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed write deletes the row that insert created, so no empty entry is left
            // behind.
            resolver.delete(insertUri, null, null)
            return false
        }
        // The scan broadcast carries the content URI that insert returned.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = insertUri
        context.sendBroadcast(intent)
        return true
    }


    /**
     * 保存图片
     * @param bitmap
     * @param fileName
     * @return true 表示成功保存
     */
    fun saveBitmap(bitmap: Bitmap, filePath: String, fileName: String, context: Context): Boolean {
        // The result of mkdirs is not checked; a directory that cannot be made shows up as
        // FileOutputStream throwing and the method returning false.
        val dirFile = File(filePath)
        if (!dirFile.exists()) {
            dirFile.mkdirs() //如果不存在需要新建
        }
        val myCaptureFile = File(filePath, fileName) //use the storage folder path
        try {
            val bos: OutputStream = FileOutputStream(myCaptureFile)
            // use closes the stream even when compress throws, and that exception then reaches the
            // catch below.
            bos.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            }
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri: Uri
            //在sdk >= 24的时候，uri的获取的正确调用方法
            uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    context,
                    Constant.FILE_PROVIDER, myCaptureFile)
            } else {
                Uri.fromFile(myCaptureFile)
            }
            intent.data = uri
            context.sendBroadcast(intent)
            return true
        } catch (e: Exception) {
            // Any failure, including a file outside the paths FileProvider is configured for, is
            // only logged and reported as false.
            LogF.e("upLoadFaceManage", "保存失败$e")
        }
        return false
    }
}
