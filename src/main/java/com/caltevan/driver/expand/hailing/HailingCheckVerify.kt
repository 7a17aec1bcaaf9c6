/*
 * Confirms that a passenger has boarded by asking the driver to type the last four digits of the
 * contact phone number. show() passes the number in the intent and starts the page for a result.
 * initView() reads the number and closes the page at once if it is empty. Otherwise it fills in
 * the hints, prefills the first two of the four digits and opens the keyboard after a short delay.
 * A completed entry that matches finishes the page with result code 3; a wrong entry shows the
 * error line, which stays until the input view reports invalid content.
 */
package com.caltevan.driver.expand.hailing

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View

import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.databinding.ActivityCheckVerifyBinding
import com.caltevan.driver.expand.hailing.presenter.HailingCheckPresenter
import com.caltevan.driver.view.widget.DVerifyCodeView
import com.caltevan.lib.util.SoftInput
import com.caltevan.lib.util.TextUtil

import java.util.Timer
import java.util.TimerTask

/**
 * 打车核验上客页面
 */
class HailingCheckVerify : BaseMVPActivity<HailingCheckPresenter, ActivityCheckVerifyBinding>(),
    HailingCheckPresenter.CheckView {

    companion object{
        //联系人手机号
        const val ARGUMENT_CONTACT_PHONE = "arg.contactPhone"

        /**
         * 跳转页面
         * @param context
         * @param contactPhone 联系人手机号，或者代叫手机号
         * @param requestCode
         */
        fun show(context:Activity,contactPhone:String?,requestCode:Int){
            val intent = Intent(context,HailingCheckVerify::class.java)
            val bundle = Bundle()
            bundle.putString(ARGUMENT_CONTACT_PHONE,contactPhone)
            intent.putExtras(bundle)
            context.startActivityForResult(intent,requestCode)
        }
    }

    /**
     * Read once in initView(); a null or empty value makes the page close immediately.
     */
    private var contactPhone:String? = null

    /**
     * The handler is created on the main thread, so messages sent from the timer's background
     * thread are handled here, where views may be touched.
     */
    private var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Message 0 is the delayed request to focus the code input and raise the soft
                // keyboard.
                0 -> SoftInput.showSoftInput(mContext, mBinding.vHailingCheckEdit.getEditView())
            }
        }
    }

    /**
     * 关闭当前页面
     */
    private fun closePage() {
        finish()
    }

    /**
     * 加载参数
     * @param intent
     */
    private fun loadContactPhone(intent: Intent) {
        val bundle = intent.extras ?: return
        if (bundle.containsKey(ARGUMENT_CONTACT_PHONE)) {
            contactPhone = bundle.getString(ARGUMENT_CONTACT_PHONE)
        }
    }

    override fun initPresenter(): HailingCheckPresenter {
        return HailingCheckPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_check_verify
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val intent = intent
        loadContactPhone(intent)
        // Without a number there is nothing to compare against, so the page shows a toast and
        // finishes, with no result set, before any view is filled.
        if (TextUtil.isEmptyString(contactPhone)) {
            toast("手机号异常")
            finish()
            return
        }

        // The third argument is the part of the sentence drawn in the blue highlight color.
        mBinding.tvHailingCheckTip.text = TextUtil.getSpannableString(mContext, "与乘客核实行程后，请输入乘客手机号后四位验证", "后四位", R.color.blue_text_1)
        mBinding.tvHailingCheckTipOrder.text = TextUtil.getSpannableString(mContext, "提示乘客在订单页面通知栏查看手机尾号，如是代叫车可让乘客联系叫车人提供代叫时填写的手机尾号", "订单页面通知栏", R.color.blue_text_1)

        mBinding.vHailingCheckEdit.setInputCompleteListener(object : DVerifyCodeView.InputCompleteListener{
            override fun inputComplete(inputContent: String?) {
                // The input is compared with the last four characters of the number, e.g.
                // "13812345678" gives "5678". A match returns result code 3; a mismatch keeps the
                // page open and shows the error line.
                if (inputContent.equals(contactPhone?.takeLast(4))) {
                    setResult(3)
                    finish()
                } else {
                    toast("乘客手机尾号输入错误")
                    mBinding.tvHailingCheckError.visibility = View.VISIBLE
                }
            }

            // Hides the mismatch line that an earlier wrong entry made visible.
            override fun invalidContent() {
                mBinding.tvHailingCheckError.visibility = View.GONE
            }
        })
        // The hint shows the first two of the last four digits followed by "**", e.g. "56**" for the number above.
        mBinding.tvHailingCheckTipPhone.setText("尾号提示：" + contactPhone?.takeLast(4)?.take(2) + "**")

        //手机号为11位时预填尾号前两位
        var phone = ""
        val length = contactPhone?.length ?: 0
        // Only an 11-digit number gets the prefill. It takes the two characters before the last
        // two, so "13812345678" gives "56" and the driver types the final two. Any other length
        // starts with an empty entry.
        if (!contactPhone.isNullOrBlank() && length == 11) {
            phone = contactPhone!!.substring(length - 4, length - 2)
        }
        mBinding.vHailingCheckEdit.setText(phone)
        //延迟打开键盘
        val timer = Timer()
        // After 300 ms the task posts message 0 to the handler instead of touching the keyboard
        // itself, because a TimerTask runs off the main thread. Cancelling the timer inside run()
        // ends its thread after this single use.
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.sendEmptyMessage(0)
                timer.cancel()
            }
        }, 300)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // Back finishes the page without setting a result, so the caller receives the default
            // cancelled result.
            KeyEvent.KEYCODE_BACK -> closePage()
        }
        // Returning false reports the key as not handled.
        return false
    }
}
