/*
 * Verifies the driver's face: camera preview frames are decoded, rotated, cropped to a circle and
 * shown, and the latest crop is kept in bnpCircle. A repeating runnable saves that frame as a JPEG
 * and passes it to the presenter for upload. The presenter answers through uploadError or
 * uploadResult, which re-post the same runnable until retryCount reaches 20, or return a token and
 * finish. A countdown flipper starts the verifying tip and warning animation once it reaches child
 * 2. onDestroy clears the flag, the handler, the camera and the bitmap, in that order.
 */
package com.caltevan.driver.expand.driving

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LayoutAnimationController
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.databinding.ActivityDrivingCameraBinding
import com.caltevan.driver.expand.driving.presenter.DrivingCameraPresenter
import com.caltevan.driver.util.FileUtil
import com.caltevan.driver.util.ImageUtil
import com.caltevan.driver.util.Log.LogF
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.Dip
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File

class DrivingFaceCamera : BaseMVPActivity<DrivingCameraPresenter, ActivityDrivingCameraBinding>
(), DrivingCameraPresenter.FaceView {
    /**
     * Both uploadError and failed uploadResult calls raise this counter, so they share one limit
     * of 20.
     */
    private var retryCount: Int = 0//重试次数
    /**
     * Created with no looper argument, so it posts to the thread that builds the activity, the
     * main thread.
     */
    private var uploadHandler: Handler = Handler()
    var filePath: String = ""//文件路径
    private var uploadEnabled: Boolean = true//是否可上传
    /**
     * Written by the preview callback and read by uploadRunnable, so the upload always takes the
     * most recent circular frame.
     */
    var bnpCircle: Bitmap? = null

    /**
     * Re-posts itself every 1000 ms only while there is no usable frame or saving fails; after a
     * successful save it stops, and the next attempt is scheduled by the presenter's callback.
     */
    private var uploadRunnable: Runnable? =  object : Runnable {
        override fun run() {
            // Cleared in onDestroy, so a run that was already dequeued does nothing.
            if (!uploadEnabled) {
                return
            }
            // With filePath ending in "/face/", the file becomes, for example,
            // <filesDir>/face/face_1700000000000.jpg, which is the same string passed to
            // uploadFace below.
            val file = "face_" + System.currentTimeMillis() + ".jpg"
            LogF.e("upLoadFaceManage", "准备上传文件：$file")
            val frame = bnpCircle
            // A recycled bitmap is treated like a missing one, so the runnable waits instead of
            // saving it.
            if (frame == null || frame.isRecycled) {
                LogF.e("upLoadFaceManage", "没有图片等待上传")
                uploadHandler.postDelayed(this, 1000)
            } else {
                if (ImageUtil.saveBitmap(frame, filePath, file, mContext)) {
                    LogF.e("upLoadFaceManage", "文件保存成功，执行上传")
                    mPresenter.uploadFace(File(filePath + file))
                } else {
                    LogF.e("upLoadFaceManage", "保存失败等待上传")
                    uploadHandler.postDelayed(this, 1000)
                }

            }
        }
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermission() {
        RxPermissions(this)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(object : Consumer<Permission> {
                    override fun accept(permission: Permission) {
                        if (permission.granted) {
                            //用户授予了访问摄像头的权限
                            startFacePreview()
                        } else {
                            toast("摄像头访问权限已被您拒绝")
                        }
                    }
                })
    }

    /**开启人脸识别预览*/
    private fun startFacePreview() {
        // Runs for every preview frame, replacing bnpCircle each time; a frame that fails to
        // decode or rotate leaves the previous crop in place.
        val camera = Camera.PreviewCallback { data, previewCamera ->
            val bitmap = mPresenter.decodeToBitMap(data, previewCamera)

            if (bitmap != null) {
                // The rotation is derived from the current camera id, so the saved image is
                // upright for whichever camera the view opened.
                val rotation = mPresenter.cameraDisplayOrientation(mContext, mBinding.svDrivingCamera.getCameraId())
                val rotated = mPresenter.adjustPhotoRotation(bitmap, rotation)

                if (rotated != null) {
                    bnpCircle = ImageUtil.adjustPhotoCircle(rotated)
                    mBinding.ivDrivingImage.setImageBitmap(bnpCircle)
                }
            }
        }
        mBinding.svDrivingCamera.previewCallBack = camera
    }

    /**申请存储权限*/
    @SuppressLint("CheckResult")
    fun filePermission() {
        // Below API 23 the manifest grant is enough, so no request is made; a denial only shows a
        // toast and does not stop the flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0才用动态权限
            RxPermissions(this)
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(object :Consumer<Permission>{
                        override fun accept(permission: Permission) {
                            if (!permission.granted){
                                toast("存储访问权限已被您拒绝，功能无法正常使用")
                            }
                        }
                    })
        }
    }


    override fun initView() {
        // filePath must be set before the runnable first runs, because the runnable builds its
        // save path from it.
        filePath = filesDir.absolutePath + "/face/"
        filePermission()
        // Removes face images left by earlier sessions before new ones are written.
        FileUtil.deleteDirectory(filePath)
        requestCameraPermission()

        val run = uploadRunnable
        if (run != null) {
            // Runs the first attempt at once; usually no frame exists yet, so it falls back to
            // polling once per second.
            uploadHandler.postAtFrontOfQueue(run)
        }

        startLoadingAnim()
        setupTextFlipAnim()
    }

    /**启动等待动画*/
    private fun startLoadingAnim(){
        // With REVERSE and INFINITE repeat, the icon swings from 0 to 180 degrees and back, one
        // second each way, until it is cleared.
        val rotateAnimation = RotateAnimation(0f,180f,    //这里是起始角度和终止角度
                Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f)
        rotateAnimation.duration = 1000
        rotateAnimation.interpolator =  AccelerateInterpolator()
        rotateAnimation.fillAfter = true    //停留在最后一帧
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.repeatMode = Animation.REVERSE
        mBinding.ivDrivingCameraLoading.startAnimation(rotateAnimation)
    }

    /**显示警示动画*/
    private fun showWarningAnim(){
        // Moves the warning view 95 dp left and 30 dp down while it scales from 0 to 1 about its
        // centre; fillAfter on the set keeps it at the end position.
        val translate= TranslateAnimation(0f, -Dip.dip2px(95).toFloat(), 0f, Dip.dip2px(30).toFloat())
        translate.isFillEnabled = true
        translate.fillAfter = false
        translate.duration = 1000

        val scale = ScaleAnimation(0f,1f,0f,1f,ScaleAnimation.RELATIVE_TO_SELF,0.5f,ScaleAnimation.RELATIVE_TO_SELF,0.5f)
        scale.duration = 1000
        LayoutAnimationController(scale, 0.5f).order = LayoutAnimationController.ORDER_REVERSE

        val set = AnimationSet(false)
        set.isFillEnabled = true
        set.fillAfter = true
        set.addAnimation(translate)
        set.addAnimation(scale)
        mBinding.vDrivingCameraWarning.startAnimation(set)
        mBinding.vDrivingCameraWarning.visibility = View.VISIBLE
    }

    /**设置定义时间动画*/
    private fun setupTextFlipAnim(){
        mBinding.vDrivingCameraTime.inAnimation.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {

                // timeInt keeps the highest child index seen, so it does not drop back when the
                // flipper wraps to child 0.
                if (timeInt < mBinding.vDrivingCameraTime.displayedChild) {
                    timeInt = mBinding.vDrivingCameraTime.displayedChild
                }
                // Child 2 marks the end of the countdown and starts the verifying step.
                if (timeInt == 2){
                    showVerifying()
                }

            }

            override fun onAnimationStart(animation: Animation?) {
                if (timeInt < mBinding.vDrivingCameraTime.displayedChild) {
                    timeInt = mBinding.vDrivingCameraTime.displayedChild
                }
                // This catches the wrap: after timeInt has reached 2, a flip back to child 0
                // starts verifying at the start of that animation.
                if (timeInt == 2 && mBinding.vDrivingCameraTime.displayedChild == 0){
                    showVerifying()
                }

                LogF.e("textUpDownAnim","start:"+timeInt+"--"+mBinding.vDrivingCameraTime.displayedChild)
            }
        })
    }
    var isScaleAnim = false
    var handlerAnim = Handler()
    /**显示提示文字*/
    private fun showTip(text:String,icon:Int,alpha:Float){

        // Stays true while a tip's scale animation runs; the delayed hide below checks it so that
        // a newer tip is not hidden by an older timer.
        isScaleAnim = true
        //LayoutAnimation前要setAnimation
        val scale = ScaleAnimation(0f,1f,0f,1f,ScaleAnimation.RELATIVE_TO_SELF,0.5f,ScaleAnimation.RELATIVE_TO_SELF,0.5f)
        scale.duration = 1000
        val layout = LayoutAnimationController(scale, 0.5f)
        layout.order = LayoutAnimationController.ORDER_REVERSE

        mBinding.ivDrivingCameraIcon.setImageResource(icon)
        mBinding.tvDrivingCameraText.setText(text)
        mBinding.vDrivingCameraTip.visibility = View.VISIBLE
        mBinding.vDrivingCameraTip.layoutAnimation = layout
        scale.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {

                //大小缩放显示->延迟2秒->隐藏提示
                handlerAnim.removeCallbacksAndMessages(null)
                handlerAnim.postDelayed(object :Runnable{
                    override fun run() {
                        if (!isScaleAnim){
                            mBinding.vDrivingCameraTip.visibility = View.GONE
                            mBinding.ivDrivingCover.alpha = 0f
                        }
                    }

                },2000)

                isScaleAnim = false
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        // The cover's alpha is set per tip (0.8 for the no-face tip, 0 while verifying), and the
        // hide timer resets it to 0.
        mBinding.ivDrivingCover.alpha = alpha


    }

    override fun onDestroy() {
        super.onDestroy()
        // A negative screenBrightness tells the window to stop overriding and use the system
        // brightness.
        setScreenBrightness(-1f)
        mBinding.vDrivingCameraWarning.clearAnimation()
        mBinding.vDrivingCameraTime.stopFlipping()
        mBinding.vDrivingCameraTime.clearAnimation()
        mBinding.vDrivingCameraTip.clearAnimation()
        // Set before the callbacks are removed, so a run in progress also stops.
        uploadEnabled = false
        val run = uploadRunnable
        if (run != null) {
            uploadHandler.removeCallbacks(run)
        }
        // The camera is released before the bitmap is recycled, so the preview callback cannot
        // replace or display the bitmap after it is freed.
        mBinding.svDrivingCamera.releaseCamera()

        if (bnpCircle != null && bnpCircle != null && !bnpCircle!!.isRecycled) {
            bnpCircle!!.recycle()
            bnpCircle = null
        }
    }


    private fun setScreenBrightness(brightness: Float){
        val attributes = window.attributes
        attributes.screenBrightness = brightness
        window.attributes = attributes
    }

    override fun uploadError(code: String?, msg: String?) {
        LogF.e("upLoadFaceManage", "校验失败，重试")
        // This code shows an on-screen tip with an icon and cover instead of a toast of the server
        // message.
        if (code == "1018111"){
            //没有检测到人脸
            showTip("没有检测到脸",R.mipmap.diving_face_head,0.8f)
        }else{
            toast(msg)
        }

        // For example, after the 19th error retryCount becomes 19 and a retry is queued; the 20th
        // makes it 20 and shows the popup instead.
        retryCount++
        if (retryCount < 20) {
            val run = uploadRunnable
            if (run != null) {
                uploadHandler.postDelayed(run, 1000)
            }
        } else {
            showTimeoutPopup()
        }
    }

    var timeInt : Int = 0//展示的图片
    var handlerTime = Handler()//定时器

    /**显示校验中*/
    private fun showVerifying(){
        mBinding.vDrivingCameraTime.stopFlipping()
        mBinding.vDrivingCameraTime.clearAnimation()

        // The 300 ms delay lets the stopped flipper settle before it is hidden and the verifying
        // tip and warning appear.
        handlerTime.postDelayed(object :Runnable{
            override fun run() {
                mBinding.vDrivingCameraTime.visibility = View.GONE
                showTip("验证中...",R.mipmap.driving_face_check,0f)
                showWarningAnim()
            }
        },300)
    }

    /**处理核验结果*/
    override fun uploadResult(isPass: Boolean, token: String?) {
        // On a pass, pending retries are removed and the token goes back to the caller with result
        // code 1.
        if (isPass) {

            val run = uploadRunnable
            if (run != null) {
                uploadHandler.removeCallbacks(run)
            }
            toast("核验通过")
            val intent = Intent()
            intent.putExtra("token", token)
            setResult(1, intent)
            finish()

        } else {
            // A rejected result counts against the same limit as upload errors, but reaching it
            // closes the screen instead of showing the popup.
            retryCount++
            toast("核验失败,请重试")
            if (retryCount < 20) {
                val run = uploadRunnable
                if (run != null) {
                    uploadHandler.postDelayed(run, 1000)
                }
            } else {
                finish()
            }
        }
    }

    /**显示超时提示 */
    private fun showTimeoutPopup(){
        TextPopup(mContext)
                .setType(TextPopup.TITLE_TWO_BUTTON)
                .setTitle("操作超时")
                .setText("正对手机，更容易成功")
                .setButton("退出","再试一次")
                .setOnLeftListener(object :TextPopup.OnLeftListener{
                    override fun onLeft() {
                        finish()
                    }
                })
                .setOnRightListener(object :TextPopup.OnRightListener{
                    override fun onRight() {
                        // Resetting the counter allows another full round of attempts before the
                        // popup shows again.
                        retryCount = 0
                        val run = uploadRunnable
                        if (run != null){
                            uploadHandler.postDelayed(run,1000)
                        }
                    }
                })
                .showPopup()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen closes it, so verification starts over, with the camera and upload
        // loop, the next time show is called.
        finish()
    }

    override fun initPresenter(): DrivingCameraPresenter {
        return DrivingCameraPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_driving_camera
    }

    companion object {

        fun show(context: Activity){
            // Starts the screen for a result with request code 1, and uploadResult replies to it
            // with result code 1 and a "token" extra.
            context.startActivityForResult(Intent(context,DrivingFaceCamera::class.java),1)
        }
    }



}
