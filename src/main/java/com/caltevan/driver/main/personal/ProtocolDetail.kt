/*
 * Shows one protocol in a WebView. initView sets up the WebView, reads the code and bizType extras
 * and asks ProtocolPresenter for the detail, and the result comes back through refreshDetail.
 * refreshDetail sets the title and renders the inline HTML content, falling back to htmlUrl only
 * when content is empty.
 */
package com.caltevan.driver.main.personal

import android.annotation.SuppressLint
import android.webkit.WebSettings
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.entity.ProtocolMidResult
import com.caltevan.driver.databinding.ActivityProtocolDetailBinding
import com.caltevan.driver.main.personal.presenter.ProtocolPresenter
import com.caltevan.lib.util.TextUtil

class ProtocolDetail : BaseMVPActivity<ProtocolPresenter, ActivityProtocolDetailBinding>()
    , ProtocolPresenter.ProtocolView {

    override fun initLayout(): Int {
        // Only the exact string "0" turns mStartHeart off. A missing extra or any other value,
        // such as the "1" that ProtocolList sends, leaves it unchanged.
        val bundle = intent?.extras?.getString("heart")
        if (bundle == "0") {
            mStartHeart = false
        }
        return R.layout.activity_protocol_detail
    }

    override fun initPresenter(): ProtocolPresenter {
        return ProtocolPresenter(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val settings = mBinding.protocolDetailWebView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.textSize = WebSettings.TextSize.NORMAL
    }

    override fun initView() {
        initWebView()
        // Missing extras become empty strings, so the request is still made with blank values.
        val code = intent?.extras?.getString("code") ?: ""
        val bizType = intent?.extras?.getString("bizType") ?: ""
        mPresenter.getProtocolDetail(code, bizType)
    }

    override fun refreshDetail(code: String, result: ProtocolMidResult?) {
        // A null result is dropped without touching the title or the WebView.
        result ?: return
        mBinding.protocolDetailTitle.setTitle(result.title)
        if (!TextUtil.isEmptyString(result.content)) {
            // A null base URL means relative links in the inline HTML have no page origin to
            // resolve against.
            mBinding.protocolDetailWebView.loadDataWithBaseURL(null, result.content, "text/html",
                    "UTF-8", null)
        } else if (!TextUtil.isEmptyString(result.htmlUrl)) {
            mBinding.protocolDetailWebView.loadUrl(result.htmlUrl)
        }
    }

    override fun notifyData(isLoadMore: Boolean) {
        super.notifyData(isLoadMore)
    }

    override fun noData() {
        // The qualified super picks the ProtocolView interface's noData rather than the base
        // activity's.
        super<ProtocolPresenter.ProtocolView>.noData()
    }
}
