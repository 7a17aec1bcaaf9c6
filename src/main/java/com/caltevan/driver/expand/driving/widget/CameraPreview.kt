/*
 * Shows a front-facing legacy Camera preview inside a FrameLayout and converts rectangles between
 * camera-frame and on-screen coordinates. The view listens to its own child TextureView. Once the
 * surface texture exists, resumeCamera opens and configures the camera, picks a preview size,
 * starts buffered preview and forwards each frame to previewCallBack. configureCamera stores the
 * chosen size in a shared Params object, swapped into display orientation, and chooses a
 * ScaleType. onLayout and both map methods read those values, so they only act once a size is set,
 * and releaseCamera zeroes the size so the next resume selects it again.
 */
package com.caltevan.driver.expand.driving.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.caltevan.driver.util.Log.LogF
import java.io.IOException

class CameraPreview : FrameLayout, TextureView.SurfaceTextureListener {

    // handler
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    // view
    lateinit var textureView: TextureView

    // camera
    var mCamera: Camera? = null
    /**
     * Single preview buffer that is queued back to the camera after every frame; it is replaced
     * only when a larger frame needs more room.
     */
    private var previewBuffer: ByteArray? = null
    /**
     * Receives every preview frame; the same byte array is requeued to the camera as soon as this
     * returns, so data must be copied if kept.
     */
    var previewCallBack: Camera.PreviewCallback? = null
    private var surfaceTexture: SurfaceTexture? = null

    // status
    private var cameraParams: Params = Params()
    /**
     * Set true when resumeCamera starts opening a camera and false whenever releaseCamera runs.
     */
    var isInitCamera: Boolean = true

    // transform
    var scaleType: ScaleType = ScaleType.CROP_INSIDE

    /**
     * Every constructor calls setupTextureView, so the child TextureView and front camera id exist
     * before any layout or surface callback.
     */
    constructor(context: Context) : super(context) {
        setupTextureView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupTextureView()
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupTextureView()

    }

    fun getCameraId(): Int {
        return cameraParams.cameraId
    }

    /**
     * 查找前置摄像头的id
     */
    fun initCameraId() {
        // Ids from CameraManager are parsed as integers and later passed to Camera.open.
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val cameraIds =
            manager.cameraIdList
        for (cid in cameraIds) {
            val characteristics =
                manager.getCameraCharacteristics(cid!!)//获取某个相机(摄像头特性)
            val facing =
                characteristics.get(CameraCharacteristics.LENS_FACING) ?: continue

            // The loop never stops early, so with several front cameras the last one listed is
            // kept; with none, the Params default stays.
            if (facing == CameraCharacteristics.LENS_FACING_FRONT) {//检查是否为前置
                cameraParams.cameraId = cid.toInt()
            }
        }
    }

    /**
     * 注意：需要在View事件传递到时调用，否则TextureView的尺寸无法获取
     * @param rectF: 为输出的人脸Rect，坐标以TextureView的左上角为起点
     */
    fun mapFromOriginalRect(rectF: RectF, rawImgWeight: Int, rawImgHeight: Int) {
        val widthRate: Float
        val shift: Int
        val w = width
        val h = height
        // With any zero size the rect is left unchanged, which also avoids dividing by zero before
        // layout.
        if (rawImgWeight != 0 && rawImgHeight != 0 && w != 0 && h != 0) {
            val sm = Matrix()
            if (resolveScaleType() == ScaleType.FIT_HEIGHT) {
                val rawHeight = rawImgHeight
                val rawWidth = rawImgWeight
                // Example: raw 640x480 in a 1080x1920 view scales by 1920/480 = 4 to 2560 wide, so
                // shift = (2560 - 1080) / 2 = 740 and raw x = 300 maps to 1200 - 740 = 460;
                // integer division truncates.
                shift = (rawWidth * h / rawHeight - w) / 2
                widthRate = h * 1.0f / rawHeight
                sm.postScale(widthRate, widthRate)
                sm.postTranslate(-shift.toFloat(), 0.0f)
            } else {
                val rawHeight = rawImgHeight
                val rawWidth = rawImgWeight
                // Fills the view width instead, scaling by w / rawWidth and shifting up by half
                // the overflowing height.
                shift = (rawHeight * w / rawWidth - h) / 2
                widthRate = w * 1.0f / rawWidth
                sm.postScale(widthRate, widthRate)
                sm.postTranslate(0.0F, -shift.toFloat())
            }
            sm.mapRect(rectF)
            // Mirrors about the view's vertical centre line: with w = 1080, a rect spanning
            // 100..300 becomes 780..980.
            if (cameraParams.isHorizontalMirrored) {
                val right = w - rectF.right
                val left = right + rectF.width()
                rectF.left = right
                rectF.right = left
            }
        }
    }

    /**
     * 注意：需要在View事件传递到时调用，否则TextureView的尺寸无法获取
     * @param rect: 为输入的绘制Rect，坐标以TextureView的左上角为起点
     */
    fun mapToOriginalRect(rect: RectF) {
        val widthRate: Float
        val shift: Int
        val w = width
        val h = height
        // Uses the stored frame size, already swapped into display orientation by configureCamera,
        // rather than caller-supplied sizes.
        if (cameraParams.frameWidth != 0 && cameraParams.frameHeight != 0 && w != 0 && h != 0) {
            val sm = Matrix()
            if (resolveScaleType() == ScaleType.FIT_HEIGHT) {
                val frameWidth = cameraParams.frameWidth
                val frameHeight = cameraParams.frameHeight
                shift = (frameWidth * h / frameHeight - w) / 2
                widthRate = cameraParams.frameHeight * 1.0f / h
                // Undoes the shift first, then the scale: with frame 640x480 and view 1080x1920, x
                // = 460 becomes (460 + 740) * 480 / 1920 = 300.
                sm.postTranslate(shift.toFloat(), 0.0f)
                sm.postScale(widthRate, widthRate)
            } else {
                val frameHeight = cameraParams.frameHeight
                val frameWidth = cameraParams.frameWidth
                shift = (frameHeight * w / frameWidth - h) / 2
                widthRate = cameraParams.frameWidth * 1.0f / w
                sm.postTranslate(0.0F, shift.toFloat())
                sm.postScale(widthRate, widthRate)
            }
            sm.mapRect(rect)
        }
    }

    /**
     * 配置摄像头
     * 生成合适的尺寸，适应高宽比不符合的相机
     */
    private fun configureCamera() {
        // An open camera is reused; Camera.open can throw RuntimeException, which resumeCamera
        // catches.
        if (mCamera == null) {
            mCamera = Camera.open(cameraParams.cameraId)//打开相机
        }

        val parameters = mCamera!!.parameters//获取 摄像头参数
        mCamera?.setDisplayOrientation(cameraParams.previewRotation.toInt())//设置预览旋转角度
        // A size supplied through setupCameraParams is kept; releaseCamera clears it so the next
        // configure picks a new one.
        if (cameraParams.frameHeight == 0 || cameraParams.frameWidth == 0) {//正常为0
            val cameraIsLandscape = cameraParams.isPortrait
            val viewWidth: Int = width//获取view 相对于父视图宽度
            val viewHeight: Int = height//获取view 相对于父视图高度
            val supportedPreviewSizes = parameters.supportedPreviewSizes//获取支持的预览尺寸
            val targetCameraSize = findBestPreviewSize(//智能匹配最近的尺寸，及宽高比最好的一个
                cameraIsLandscape,
                viewWidth,
                viewHeight,
                supportedPreviewSizes
            )
            // No usable size, such as with an empty supported list, releases the camera, leaving
            // mCamera null for resumeCamera's null-safe calls.
            if (targetCameraSize == null) {
                releaseCamera()
                return
            }
            cameraParams.frameWidth = targetCameraSize.width//设置宽度
            cameraParams.frameHeight = targetCameraSize.height//设置高度
        }
        LogF.e("upLoadFaceManage", "参数宽高${cameraParams.frameWidth}--${cameraParams.frameHeight}")
        // The preview size is set in sensor orientation, before the swap below.
        parameters.setPreviewSize(cameraParams.frameWidth, cameraParams.frameHeight)//通过Camera.Parameters对象来设置摄像头的参数
        mCamera?.setParameters(parameters)
        //处理 TextureView 镜像
        if (cameraParams.isHorizontalMirrored) {
            // Flips the whole FrameLayout horizontally; mapFromOriginalRect applies the same flip
            // to output rects.
            scaleX = -1.0f
        }
        //处理 TextureView 旋转：仅 90/270 度时交换宽高
        if (cameraParams.previewRotation % 360 != 90.0f && cameraParams.previewRotation % 360 != 270.0f) {
            // 0 或 180 度：宽高不变
        } else {
            // From here the frame size describes the displayed image, e.g. 1280x720 at 90 degrees
            // becomes 720x1280, which onLayout and the map methods rely on.
            val swap = cameraParams.frameHeight
            cameraParams.frameHeight = cameraParams.frameWidth
            cameraParams.frameWidth = swap//交换
        }
        //适配 Surface 遮挡
        scaleType = if (cameraParams.frameHeight * 1.0 / cameraParams.frameWidth >= height * 1.0 / width) {
            // A frame relatively taller than the view fills the width; equal ratios, e.g. 1280/720
            // against 1920/1080, also land here.
            ScaleType.FIT_WIDTH
        } else {
            ScaleType.FIT_HEIGHT
        }
        //刷新布局
        mainHandler.post(object : Runnable {
            override fun run() {
                // Posted to the main looper so onLayout reruns with the new frame size whichever
                // thread called configureCamera.
                requestLayout()
            }
        })
    }

    /**
     * 匹配尺寸
     */
    private fun findBestPreviewSize(
        isPortrait: Boolean,
        surfaceWidth: Int,
        surfaceHeight: Int,
        preSizeList: List<Camera.Size>
    ): Camera.Size? {
        var tmpWidth: Int
        var tmpHeight: Int
        var targetSize: Camera.Size? = null
        if (isPortrait) { //如果是竖屏，交换宽高
            tmpHeight = surfaceWidth
            tmpWidth = surfaceHeight
        } else { // 横屏
            tmpWidth = surfaceWidth
            tmpHeight = surfaceHeight
        }
        // 首先查找是否有相同大小的预览  宽
        // 如果没有，则找到最接近请求的高宽比。
        for (size in preSizeList) {
            // An exact size match wins before any ratio comparison.
            if (size.width == tmpWidth && size.height == tmpHeight) {  //找到一样的宽高，从尺寸列表中直接抓取并返回
                return size
            }
        }
        val targetRatio = tmpWidth.toFloat() / tmpHeight //目标宽高比
        var minElement = Float.MAX_VALUE //设置一个float的极限值，此处用于代替原本最小的差距数
        for (size in preSizeList) {
            val curRatio = size.width.toFloat() / size.height //获取当前尺寸宽高比
            val diff = Math.abs(targetRatio - curRatio) //获取该宽高比与目标宽高比的差值
            // Strict less-than keeps the first of equally close sizes; e.g. a 1920x1080 target
            // (1.778) picks 1280x720 over 640x480 (1.333).
            if (diff < minElement) { //如果宽高比差值更小，则替换新差值进行比较
                targetSize = size
                minElement = diff
            }
        }
        return targetSize
    }

    /**
     * Preview needs this texture, so the camera is opened here rather than in the constructor.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceTexture = surface
        resumeCamera()
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
    }

    /**
     * Returning true tells TextureView no more rendering happens on this texture; the camera is
     * released with it.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        surface.release()
        releaseCamera()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    /**
     * 初始化 TextureView
     */
    private fun setupTextureView() {
        initCameraId()
        textureView = TextureView(context)
        textureView.surfaceTextureListener = this
        addView(textureView)
    }

    /**
     * 解析使用的缩放类型
     */
    private fun resolveScaleType(): ScaleType {
        val viewRatio = width * 1.0f / height
        val cameraRatio = cameraParams.frameWidth * 1.0f / cameraParams.frameHeight
        // CROP_INSIDE fills the width when the view is wider than the frame, otherwise the height;
        // other types are returned unchanged.
        return if (scaleType == ScaleType.CROP_INSIDE) {
            if (viewRatio > cameraRatio) {
                ScaleType.FIT_WIDTH
            } else {
                ScaleType.FIT_HEIGHT
            }
        } else {
            scaleType
        }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        val viewWidth = width
        val viewHeight = height
        // Until a frame size exists the TextureView keeps FrameLayout's default placement.
        if (cameraParams.frameWidth != 0 && cameraParams.frameHeight != 0 && viewWidth != 0 && viewHeight != 0) {
            val shift: Int
            if (resolveScaleType() == ScaleType.FIT_HEIGHT) {
                shift = (cameraParams.frameWidth *
                        viewHeight / cameraParams.frameHeight - viewWidth) / 2
                // Example: frame 640x480 in a 1080x1920 view gives shift 740, so the texture spans
                // -740..1820, cropping equal parts off both sides.
                textureView.layout(-shift, 0, viewWidth + shift, viewHeight)
            } else {
                shift = (cameraParams.frameHeight *
                        viewWidth / cameraParams.frameWidth - viewHeight) / 2
                textureView.layout(0, -shift, viewWidth, viewHeight + shift)
            }
        }
    }

    /**
     * 释放摄像头
     */
    fun releaseCamera() {
        isInitCamera = false
        // Zeroing the size makes the next configureCamera choose again and disables onLayout's
        // resizing and both map methods.
        cameraParams.frameWidth = 0
        cameraParams.frameHeight = 0
        // Each call does nothing when no camera is open, so releasing twice is allowed.
        mCamera?.setPreviewCallbackWithBuffer(null)
        mCamera?.addCallbackBuffer(null)
        mCamera?.setPreviewCallback(null)
        mCamera?.stopPreview()
        mCamera?.release()
        mCamera = null
    }


    /**
     * Does nothing while a camera is open; the buffer is sized after configureCamera because it
     * depends on the frame size set there.
     */
    fun resumeCamera() {
        if (mCamera == null) {
            isInitCamera = true
            try {
                configureCamera()
                // Allocated at 2 bytes per pixel, which exceeds NV21's 1.5, and reused across
                // resumes while it is large enough.
                val bufferSize = cameraParams.frameWidth * cameraParams.frameHeight * 2
                if (previewBuffer == null || previewBuffer!!.size < bufferSize) {
                    previewBuffer = ByteArray(bufferSize)
                }
                // With the buffer-based callback the camera fills only queued buffers, so one must
                // be queued before startPreview.
                mCamera?.addCallbackBuffer(previewBuffer)
                mCamera?.setPreviewCallbackWithBuffer(object : Camera.PreviewCallback {
                    override fun onPreviewFrame(bs: ByteArray?, camera: Camera?) {
                            previewCallBack?.onPreviewFrame(bs, camera)
                            // Requeuing the same buffer after the consumer returns keeps one
                            // buffer cycling through every frame.
                            camera?.addCallbackBuffer(previewBuffer) //回收缓存给相机，做下次回调输出的buffer
                    }
                })
                mCamera?.setPreviewTexture(surfaceTexture)
                mCamera?.startPreview()
            } catch (e: IOException) {
                // Any failure releases the camera, leaving the view ready for another
                // resumeCamera.
                e.printStackTrace()
                releaseCamera()
            } catch (e: RuntimeException) {
                e.printStackTrace()
                releaseCamera()
            }
        }
    }

    /**
     * Replaces the whole Params object; it takes effect on the next configureCamera, and nonzero
     * frame sizes here bypass size selection.
     */
    fun setupCameraParams(params: Params) {
        this.cameraParams = params
    }

    fun onDestroy(){

    }

    // -----------------------------------------------------------------------------------
    // Enums
    // -----------------------------------------------------------------------------------

    enum class ScaleType {
        FIT_WIDTH,
        FIT_HEIGHT,
        /**
         * configureCamera overwrites this with FIT_WIDTH or FIT_HEIGHT.
         */
        CROP_INSIDE
    }

    // -----------------------------------------------------------------------------------
    // Classes
    // -----------------------------------------------------------------------------------

    class Params {
        var cameraId: Int = CameraCharacteristics.LENS_FACING_BACK// 需要开启的摄像头id
        /**
         * Only 90 and 270 (mod 360) swap the frame size; the value also goes, as Int, to
         * setDisplayOrientation.
         */
        var previewRotation = 90.0F        // 预览旋转角
        var frameWidth = 0                  // 输出的帧宽度
        var frameHeight = 0                 // 输出的帧高度
        var isHorizontalMirrored = false      // 是否需要左右翻转，前置为 true
        /**
         * Passed to findBestPreviewSize as its isPortrait flag, which swaps the target width and
         * height.
         */
        var isPortrait = true     // 是否接受竖屏
    }
}
