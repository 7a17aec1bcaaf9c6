/*
 * Shows one image full screen and can offer to save it. The caller starts the screen through show
 * and passes the image location and a save flag as intent extras. initView reads the extras, turns
 * the string into a Uri, loads it with Picasso and shows or hides the save button. Saving goes
 * through ImageUtil.saveBitmap. Its result text is posted to showHandler, which shows it as a
 * toast.
 */
package com.caltevan.driver.expand.driving

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.core.content.FileProvider
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.databinding.ActivityDrivingInspectImageBinding
import com.caltevan.driver.expand.driving.presenter.DrivingImagePresenter
import com.caltevan.driver.util.ImageUtil
import com.caltevan.lib.util.TextUtil
import com.jakewharton.rxbinding.view.RxView
import com.squareup.picasso.Picasso
import java.io.File

/**
 * 代驾图片查看
 */
class DrivingInspectImage : BaseMVPActivity<DrivingImagePresenter, ActivityDrivingInspectImageBinding>(), DrivingImagePresenter.InspectView {

    private var imageUrl: String? = null
    /**
     * This stays false unless the "isCanSave" extra is present and true, so the save button is
     * hidden by default.
     */
    private var canSave: Boolean = false

    override fun initLayout(): Int {
        return R.layout.activity_driving_inspect_image
    }

    override fun initPresenter(): DrivingImagePresenter {
        return DrivingImagePresenter(this)
    }

    override fun initView() {
        loadExtras(intent)

        showImage()

        if (canSave) {
            mBinding.vDrivingImageSave.visibility = View.VISIBLE
        } else {
            mBinding.vDrivingImageSave.visibility = View.GONE
        }

        RxView.clicks(mBinding.vDrivingImageSave).subscribe {
            if (!TextUtil.isEmptyString(imageUrl)) {
                // The callback does not toast directly. It wraps the text in a Message with what =
                // 0 and posts it to showHandler's looper.
                ImageUtil.saveBitmap(mContext, imageUrl ?: "", object : DrivingImagePresenter.OnSaveListener {
                    override fun onSave(resultMessage: String?) {
                        val message: Message = Message()
                        message.obj = resultMessage
                        message.what = 0
                        showHandler.sendMessage(message)
                    }

                })
            }
        }
    }

    private fun loadExtras(intent: Intent) {
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("imageUrl")) {
                imageUrl = bundle.getString("imageUrl")
            }
            if (bundle.containsKey("isCanSave")) {
                canSave = bundle.getBoolean("isCanSave")
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, which is the
     * activity's main thread. Only messages with what == 0 produce a toast.
     */
    private var showHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                toast(msg.obj.toString())
            }
        }
    }

    fun showImage(){
        imageUrl?.let {
            val uri: Uri
            if (it.startsWith("http")) {
                uri = Uri.parse(imageUrl)
            } else if (it.startsWith("file://")) {
                if (Build.VERSION.SDK_INT > 24) {
                    val filePath = Uri.parse(it)
                    imageUrl = filePath.path.toString()
                }
                // An existing file is exposed through FileProvider after Android N and through a
                // raw file Uri before it. A missing file falls back to parsing the string.
                val file = File(Uri.parse(it).path ?: it)
                uri = if (file.exists()) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(this@DrivingInspectImage, "com.caltevan.driver.fileProvider", file)
                    } else {
                        Uri.fromFile(file)
                    }
                } else {
                    Uri.parse(it)
                }
            } else {
                val file = File(it)
                uri = if (file.exists()) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(this@DrivingInspectImage, "com.caltevan.driver.fileProvider", file)
                    } else {
                        Uri.fromFile(file)
                    }
                } else {
                    Uri.parse(it)
                }
            }
            // The placeholder and the error image are both a transparent drawable, so a failed
            // load leaves the view empty.
            Picasso.with(this@DrivingInspectImage)
                    .load(uri)
                    .placeholder(R.drawable.transparent_image)
                    .error(R.drawable.transparent_image)
                    .into(mBinding.vDrivingImage)
        }
    }


    companion object {
        /**
         * It writes both extras under the same keys that loadExtras reads.
         */
        fun show(context: Activity, imageUrl: String?, isCanSave: Boolean?) {
            val intent = Intent(context, DrivingInspectImage::class.java)
            intent.putExtra("imageUrl", imageUrl)
            intent.putExtra("isCanSave", isCanSave)
            context.startActivity(intent)
        }
    }
}
