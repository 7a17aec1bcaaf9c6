/*
 * Runs a face-verification intro screen for the driving flow. On start it asks the presenter for
 * the protocol, plays a rotate animation on the loading view and sets scale layout animations on
 * three containers. Taps on the start button, throttled, lead to a camera permission request that
 * opens DrivingFaceCamera when granted. When the presenter replies through notifyProtocol, the
 * protocol title becomes a colored, clickable span that opens the protocol detail screen. Any
 * result with resultCode 1 is passed to this activity's caller before it finishes.
 */
package com.caltevan.driver.expand.driving

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LayoutAnimationController
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.entity.ProtocolMidResult
import com.caltevan.driver.databinding.ActivityDrivingFaceBinding
import com.caltevan.driver.expand.driving.presenter.DrivingFacePresenter
import com.caltevan.driver.main.personal.ProtocolDetailMid
import com.jakewharton.rxbinding.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.concurrent.TimeUnit

class DrivingFaceActivity : BaseMVPActivity<DrivingFacePresenter, ActivityDrivingFaceBinding>(), DrivingFacePresenter.FaceView {
    companion object {
        fun show(context: Activity) {
            // Request code 1; the caller receives whatever onActivityResult below forwards with
            // setResult(1, data).
            context.startActivityForResult(Intent(context, DrivingFaceActivity::class.java), 1)
        }
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermission() {
        RxPermissions(this)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe {
                    if (it.granted) {
                        DrivingFaceCamera.show(this)
                    } else {
                        toast("摄像头访问权限已被您拒绝")
                    }
                }
    }

    private fun openProtocolDetail() {
        val intent = Intent(this, ProtocolDetailMid::class.java)
        intent.putExtra("code", "face_verify_protocol")
        intent.putExtra("bizNo", BizType.DRIVING.biz)
        startActivity(intent)
    }

    private fun startLoadingAnimation() {

        // Pivots at the view's center, so it turns in place from 0 to 180 degrees.
        val rotateAnimation = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 800
        rotateAnimation.interpolator = AccelerateInterpolator()
        // The animation plays once, and fillAfter keeps the view at 180 degrees after the 800 ms
        // run.
        rotateAnimation.fillAfter = true
        mBinding.vDrivingFaceLoading.startAnimation(rotateAnimation)
    }

    private fun startLayoutAnimation() {
        val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 800
        // A delay of 0.5 staggers each child by half the 800 ms duration, so each starts 400 ms
        // after the previous one. ORDER_REVERSE starts from the last child.
        val layoutAnimationController = LayoutAnimationController(scaleAnimation, 0.5f)
        layoutAnimationController.order = LayoutAnimationController.ORDER_REVERSE
        // One controller is shared by all three containers, and it only plays when a container
        // lays out its children.
        mBinding.drivingFace1.layoutAnimation = layoutAnimationController
        mBinding.drivingFace2.layoutAnimation = layoutAnimationController
        mBinding.drivingFace3.layoutAnimation = layoutAnimationController
    }

    override fun initView() {
        // The reply arrives asynchronously in notifyProtocol.
        mPresenter.getProtocolDetail()

        RxView.clicks(mBinding.vDrivingFaceButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    requestCameraPermission()
                }

        startLoadingAnimation()
        startLayoutAnimation()
    }

    override fun notifyProtocol(entity: ProtocolMidResult?) {
        if (entity == null) {
            return
        }

        var titleStr = entity.title
        if (entity.title.isEmpty()) titleStr = "示例打车司机端人脸识别数据使用协议"
        val noticeStr = "开始认证代表你同意$titleStr"
        val spannablePrivacy = SpannableString(noticeStr)
        // The title is searched inside the composed notice. With a 3-character title after the
        // 9-character prefix, start is 9 and end is 12.
        val start = noticeStr.indexOf(titleStr)
        val end = start + titleStr.length
        spannablePrivacy.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.button_color)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // updateDrawState replaces the default link styling with the button color and no
        // underline.
        spannablePrivacy.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openProtocolDetail()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(mContext, R.color.button_color)
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.vDrivingFaceProtocol.text = spannablePrivacy
        // The ClickableSpan only receives taps once LinkMovementMethod is set.
        mBinding.vDrivingFaceProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, so a result of 1 from any started activity closes this
        // screen.
        if (resultCode == 1) {
            setResult(1, data)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the rotation that fillAfter holds on the loading view.
        mBinding.vDrivingFaceLoading.clearAnimation()
    }

    override fun initPresenter() = DrivingFacePresenter(this)

    override fun initLayout() = R.layout.activity_driving_face
}
