/*
 * Shows the same WebView detail screen as ProtocolDetail, driven by ProtocolMidPresenter instead.
 * initView sends the code and bizNo extras. refreshDetail chooses how to render by openMode rather
 * than by whether content is empty. There is no heart handling.
 */
package com.caltevan.driver.main.personal

import android.annotation.SuppressLint
import android.webkit.WebSettings
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.entity.ProtocolMidResult
import com.caltevan.driver.databinding.ActivityProtocolDetailBinding
import com.caltevan.driver.main.personal.presenter.ProtocolMidPresenter
import com.caltevan.lib.util.TextUtil

class ProtocolDetailMid : BaseMVPActivity<ProtocolMidPresenter, ActivityProtocolDetailBinding>()
        , ProtocolMidPresenter.ProtocolView {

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
        val code = intent?.extras?.getString("code") ?: ""
        // Absent extras become empty strings before the request.
        val bizNo = intent?.extras?.getString("bizNo") ?: ""
        mPresenter.getProtocolDetail(code, bizNo)
    }

    override fun refreshDetail(code: String, result: ProtocolMidResult?) {
        // Null results are ignored, so the title stays as it was.
        result ?: return
        mBinding.protocolDetailTitle.setTitle(result.title)
        // Only openMode "rich" loads content inline, even when content is empty. Any other mode
        // loads htmlUrl when it is non-empty, and otherwise leaves the WebView unchanged.
        if (result.openMode == "rich") {
            mBinding.protocolDetailWebView.loadDataWithBaseURL(null, result.content, "text/html",
                    "UTF-8", null)
        } else if (!TextUtil.isEmptyString(result.htmlUrl)) {
            mBinding.protocolDetailWebView.loadUrl(result.htmlUrl)
        }
    }

    override fun initPresenter(): ProtocolMidPresenter {
        return ProtocolMidPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_protocol_detail
    }
}
