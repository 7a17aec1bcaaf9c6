/*
 * Runs the reset-password verification screen, where the user types a phone number and SMS code,
 * asks the presenter for a code, then submits both for checking. Two text watchers keep the phone
 * and code fields in step and enable the get-code and submit buttons only for an 11-character
 * phone and a 6-character code. The view callback changeCodeButton starts or stops a 60-second
 * countdown, run by a Handler and a Runnable that reposts itself. jumpToSetPassword opens
 * SetPassword with the phone and closes this screen, and onDestroy drops any pending countdown
 * post.
 */
package com.caltevan.driver.main.account

import android.content.Intent
import android.os.Handler
import android.view.View

import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.enmus.VerifyCodeType
import com.caltevan.driver.databinding.ActivityFindPasswordBinding
import com.caltevan.driver.main.account.presenter.FindPwdPresenter
import com.caltevan.driver.util.DTextUtil
import com.caltevan.lib.util.SoftInput
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class FindPassword : BaseMVPActivity<FindPwdPresenter,ActivityFindPasswordBinding>()
        ,FindPwdPresenter.FindPwdView{

    override fun initLayout(): Int {
        mStartHeart = false
        return R.layout.activity_find_password
    }

    override fun initPresenter(): FindPwdPresenter {
        return FindPwdPresenter(this)
    }

    /**
     * Holds 60 while no countdown runs. The phone watcher enables the get-code button only at 60,
     * so typing cannot re-enable it mid-countdown; -1 forces the countdown to stop on its next
     * run.
     */
    private var countdown = 60
    private val handler = Handler()

    override fun initView() {

        bindInputWatchers()

        RxView.clicks(mBinding.findPasswordClick).subscribe {
            //提交校验短信
            submitVerify()
        }

        //获取短信验证码
        RxView.clicks(mBinding.findClickGet).subscribe {
            // Checks the number with TextUtil.isMobileNum before the request, beyond the watcher's
            // plain length test.
            if(TextUtil.isMobileNum(phone)){
                mPresenter.getSmsCode(phone)
            }else{
                ToastUtil.showShortToast(this,
                        resources.getString(R.string.toast_phone_wrong))
            }
        }

        //头布局点击
        mBinding.findPasswordTitle.setBackClickListener(View.OnClickListener {
            closePage()
        })
    }

    private var phone = ""
    private var code = ""

    /**
     * 绑定输入 检测手机号、验证码
     */
    private fun bindInputWatchers(){
        //edit text change
        RxTextView.textChanges(mBinding.findInputPhone).map { charSequence ->
            charSequence.toString()
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Action1<String> {
            override fun call(s: String) {
                // Stored so that the code watcher and submitVerify read the latest phone text.
                phone = s

                //判断按钮是否可以点击
                if(phone.length == 11 && countdown == 60){
                    //phone number
                    SoftInput.hideSoftInput(this@FindPassword,mBinding.findInputPhone)

                    //set button selected
                    mBinding.findClickGet.isClickable = true
                    mBinding.findClickGet.setBackgroundResource(R.drawable.selector_blue)
                }else{
                    //set button
                    mBinding.findClickGet.isClickable = false
                    mBinding.findClickGet.setBackgroundResource(R.drawable.shape_blue_no)
                }

                // This rule is repeated in the code watcher because a change in either field can
                // meet or break it. For example, an 11-digit phone with code "12345" stays
                // disabled, and typing a sixth digit enables submit.
                if (phone.length == 11 && code.length == 6){
                    mBinding.findPasswordClick.isClickable = true
                    mBinding.findPasswordClick.setBackgroundResource(R.drawable.selector_blue)
                }else{
                    mBinding.findPasswordClick.isClickable = false
                    mBinding.findPasswordClick.setBackgroundResource(R.drawable.shape_blue_no)
                }
            }
        })
        //edit text change
        RxTextView.textChanges(mBinding.findInputCode).map { charSequence ->
            charSequence.toString()
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Action1<String> {
            override fun call(s: String) {
                code = s
                if (phone.length == 11 && code.length == 6){
                    mBinding.findPasswordClick.isClickable = true
                    mBinding.findPasswordClick.setBackgroundResource(R.drawable.selector_blue)
                }else{
                    mBinding.findPasswordClick.isClickable = false
                    mBinding.findPasswordClick.setBackgroundResource(R.drawable.shape_blue_no)
                }
            }
        })
    }

    /**
     * 提交验证码
     */
    private fun submitVerify(){
        // Phone format is checked first, then the code. Only when both pass is the check sent with
        // the RESET_PASSWORD type.
        when{
            !TextUtil.isMobileNum(phone) -> ToastUtil.showShortToast(this,resources.getString(R.string.toast_phone_wrong))
            !DTextUtil.isCodeNum(code) -> ToastUtil.showShortToast(this,resources.getString(R.string.please_input_code))
            else -> {
                mPresenter.getCheckVerify(VerifyCodeType.RESET_PASSWORD.value,code,phone)
            }
        }
    }

    /**
     * On true, the button shows the current count, is disabled and the task starts at once. On
     * false, the task is posted with countdown at -1, so it takes its reset branch.
     */
    override fun changeCodeButton(isCode: Boolean) {
        //判断是否开始倒计时
        if(isCode){
            //change button view
            mBinding.findClickGet.text =  "${countdown}s后重新获取"
            mBinding.findClickGet.setBackgroundResource(R.drawable.shape_blue_no)
            mBinding.findClickGet.isClickable = false

            //time start
            handler.postAtFrontOfQueue(countdownTask)
        }else{
            //stop countdown and reset button
            countdown = -1
            handler.postAtFrontOfQueue(countdownTask)
        }
    }

    /**
     * 跳转设置密码
     */
    override fun jumpToSetPassword() {
        val intent = Intent(mContext, SetPassword::class.java)
        // Passes the entered phone under the key "phone". finish removes this screen, so back does
        // not return to it.
        intent.putExtra("phone",mBinding.findInputPhone.text.toString())
        startActivity(intent)
        finish()
    }

    /**
     * 計時開始
     */
    private val countdownTask = object : Runnable{
        override fun run() {
            // Starting from 60, each run queues the next run one second later, shows the count and
            // then decrements it. So "60s" through "1s" show, and the run at 0 resets the button.
            if(countdown > 0){
                handler.postDelayed(this, 1000)
                //change button view
                mBinding.findClickGet.text = "${countdown}s后重新获取"
                countdown --
            }else{
                //change button view
                mBinding.findClickGet.setText(R.string.get_code)
                mBinding.findClickGet.isClickable = true
                mBinding.findClickGet.setBackgroundResource(R.drawable.selector_blue)
                // Drops any queued repost, which matters when a stop request arrives
                // mid-countdown. Restoring 60 lets the phone watcher enable the button again.
                handler.removeCallbacks(this)
                countdown = 60
            }
        }
    }

    override fun onDestroy() {
        // Stops queued runs from touching the binding after the screen is destroyed.
        handler.removeCallbacks(countdownTask)
        super.onDestroy()
    }

    /**
     * 關閉頁面
     */
    private fun closePage() {
        // The keyboard is hidden for both inputs before finishing, whichever one holds focus.
        SoftInput.hideSoftInput(this, mBinding.findInputPhone)
        SoftInput.hideSoftInput(this, mBinding.findInputCode)
        finish()
    }
}
