/*
 * Shows one protocol's title and body in a WebView. initLayout attaches the presenter and reads
 * the "heart" extra, initView sets up the WebView and asks the presenter for the detail named by
 * the "code" extra, and the presenter later calls refreshDetail with the result.
 */
package com.caltevan.driver.frame.ui.personal

import android.annotation.SuppressLint
import android.webkit.WebSettings
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.ProtocolDetailResult
import com.caltevan.driver.databinding.ActivityProtocolDetailBinding
import com.caltevan.driver.frame.presenter.ProtocolPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.util.TextUtil

class ProtocolDetail : BaseActivity<ProtocolPresenter, ActivityProtocolDetailBinding>(),
    ProtocolPresenter.ProtocolView {

    override fun initLayout(): Int {
        mPresenter.attach(this)
        // Only the exact string "0" clears mStartHeart; a missing extra or any other value leaves
        // the inherited value.
        intent?.extras?.getString("heart")?.let {
            if (it == "0") {
                mStartHeart = false
            }
        }
        return R.layout.activity_protocol_detail
    }

    override fun initView() {
        initWebView()
        val code = intent?.extras?.getString("code")
        // The "code" extra is required here: the !! throws a NullPointerException when it is
        // absent.
        mPresenter.getProtocolDetail(code!!)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val mDetailSetting = mBinding.protocolDetailWebView.settings
        mDetailSetting.javaScriptEnabled = true
        mDetailSetting.domStorageEnabled = true
        mDetailSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        mDetailSetting.loadWithOverviewMode = true
        mDetailSetting.setSupportZoom(true)
        mDetailSetting.textSize = WebSettings.TextSize.NORMAL
    }

    /**
     * The title is set even when both content and htmlUrl are empty, in which case the WebView is
     * left unchanged.
     */
    override fun refreshDetail(code: String, result: ProtocolDetailResult) {
        mBinding.protocolDetailTitle.setTitle(result.body.title)
        // Inline HTML content takes precedence over the remote page URL
        if (!TextUtil.isEmptyString(result.body.content)) {
            // No base URL is given, so relative links in the inline HTML have nothing to resolve
            // against.
            mBinding.protocolDetailWebView.loadDataWithBaseURL(null, result.body.content, "text/html", "UTF-8", null)
        } else if (!TextUtil.isEmptyString(result.body.htmlUrl)) {
            mBinding.protocolDetailWebView.loadUrl(result.body.htmlUrl)
        }
    }

}
