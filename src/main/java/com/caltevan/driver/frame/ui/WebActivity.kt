/*
 * Hosts an H5 page in a WebView and routes the page's in-page navigation into native actions such
 * as phone calls, external payment apps, Alipay interception, a pay-result screen, returning to
 * the main screen or closing. The intent supplies the start url, an optional title, a price and
 * payBackUrl, and initData derives a referer from the url. Every navigation passes through
 * webClient into doUrl, which compares the url against fixed prefixes and payBackUrl markers in
 * order. webClient also tracks load errors through isError and toggles webError. The loading
 * dialog is shown once at start and dismissed when a page finishes, errors or is intercepted.
 */
package com.caltevan.driver.frame.ui

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity

import com.alipay.sdk.app.H5PayCallback
import com.alipay.sdk.app.PayTask
import com.alipay.sdk.util.H5PayResultModel
import com.caltevan.driver.R
import com.caltevan.driver.expand.sale.SalePayResult
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.CacheActivity
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.Toast
import com.caltevan.driver.view.widget.LoadingDialog
import com.caltevan.driver.view.widget.Title
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.HashMap

/**
 * 文件描述：app与H5交互的web中转页面
 */
class WebActivity : AppCompatActivity() {

    lateinit var webView: WebView
    private lateinit var webRetry: TextView
    lateinit var webError: RelativeLayout
    private lateinit var webTitle: Title
    /**
     * Required: initData reads it from the "url" extra with !!, so starting this screen without
     * that extra throws.
     */
    private var url = ""//要加载的网页url
    private var price: String? = null//价格
    /**
     * Only sent as a header when doUrl loads a wx.tenpay.com page; it stays empty if no host end
     * is found.
     */
    private var referer = ""//插入请求头referer
    /**
     * Base url that doUrl compares against, with or without a "##" suffix, to detect payment
     * success, reload or close.
     */
    var payBackUrl: String? = null//支付成功后的跳转地址
    /**
     * Set by onReceivedError for main-frame failures, cleared by onPageStarted, and read by
     * onPageFinished so a failed load keeps the error view visible.
     */
    private var isError = false//是否加载错误
    var loading: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        initView()
    }

    /**
     * Views are bound before initData because initData writes the title view, and the dialog is
     * shown before loading so the WebView callbacks can dismiss it; the retry button runs doBack
     * and does not reload.
     */
    fun initView() {
        webView = findViewById(R.id.web_view)
        webRetry = findViewById(R.id.web_retry)
        webError = findViewById(R.id.web_error)
        webTitle = findViewById(R.id.web_title)
        loading()
        initData()
        initWeb()
        webView.loadUrl(url)
        webRetry.setOnClickListener {
            doBack()
        }
    }

    fun initData() {
        val title = intent.getStringExtra("title")
        url = intent.getStringExtra("url")!!
        price = intent.getStringExtra("price")
        payBackUrl = intent.getStringExtra("payBackUrl")
        //加载标题
        if (!TextUtil.isEmptyString(title)) {
            webTitle.visibility = View.VISIBLE
            webTitle.setTitle(title!!)
        }
        //链接地址请求，添加referer
        if (url.startsWith("https")) {
            if (url.indexOf("/", 8) > 0) {
                val end = url.indexOf("/", 8)
                referer = url.substring(0, end)
            }
        } else if (url.startsWith("http")) {
            if (url.indexOf("/", 7) > 0) {
                val end = url.indexOf("/", 7)
                referer = url.substring(0, end)
            }
        }
    }

    /**
     * 初始化webview
     */
    private fun initWeb() {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        // This static call applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)
        webView.webViewClient = webClient

        webView.loadUrl(url)
    }

    /**
     * 带referer请求头加载url
     * @param url
     */
    private fun loadURLWithHTTPHeaders(url: String) {
        // The header map carries only Referer, taken from the start url's scheme and host.
        val hashmap = HashMap<String, String>()
        hashmap["Referer"] = referer
        webView.loadUrl(url, hashmap)
    }

    /**
     * Both shouldOverrideUrlLoading overloads delegate to doUrl, so the string and request forms
     * of a navigation are handled identically.
     */
    private val webClient = object : WebViewClient() {
        /**
         * 通过url字符串拦截跳转
         * @param view
         * @param url
         * @return
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return doUrl(view, url)
        }

        /**
         * 通过WebResourceRequest拦截跳转
         * @param view
         * @param request
         * @return
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return doUrl(view, request.url.toString())
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            isError = false
            super.onPageStarted(view, url, favicon)
        }

        /**
         * 页面加载完成
         */
        override fun onPageFinished(view: WebView, url: String) {
            stopLoading()
            val webSettings = webView.settings
            if (!webSettings.loadsImagesAutomatically) {
                webSettings.loadsImagesAutomatically = true
            }
            // The error view is hidden only when this load reported no main-frame error, so a
            // failed page still shows it after finishing.
            if (webError.visibility == View.VISIBLE && !isError) {
                webError.visibility = View.GONE
            }
            // A finished url carrying "##backToHome=1" sends the user to the main screen instead
            // of staying on the page.
            if (url.contains("##backToHome=1")) {//返回主页
                backToMain()
            } else {
                super.onPageFinished(view, url)
            }
        }

        /**
         * 主资源加载出错时显示错误页
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            stopLoading()
            LogF.w("WEB", "onReceivedError:url=" + url + "\n" +
                    "time=" + System.currentTimeMillis() + "\n" +
                    "errorCode=" + error.errorCode + "\n" +
                    "errorDescription=" + error.description.toString())
            // Errors on subresources are only logged; only a main-frame failure stops the load,
            // clears the cache and shows the error view.
            if (request.isForMainFrame) {
                view.stopLoading()
                view.clearCache(true)
                isError = true
                webError.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 处理页面内跳转的url
     * @param view
     * @param url
     * @return 是否已拦截
     */
    private fun doUrl(view: WebView, url: String): Boolean {
        LogF.e("WEB", "onPageFinished:url=" + url + "\n" +
                "time=" + System.currentTimeMillis())
        // Every navigation dismisses the dialog, even when the url is then loaded again by hand.
        stopLoading()
        //拨打电话
        if (url.startsWith("tel:")) {
            // Drops the 4-character "tel:" prefix, so "tel:123" dials "123".
            val tel = url.substring(4, url.length)
            doCall(tel)
            return true
        } else if (url.startsWith("weixin://wap/pay?")) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.showShortToast(this, "请安装微信最新版！")
            }
        } else if (url.startsWith("https://wx.tenpay.com/")) { //微信支付中间页
            loadURLWithHTTPHeaders(url)
            return true
        } else if (!TextUtil.isEmptyString(payBackUrl) &&
                url == payBackUrl + "##quickUrl") {//重新加载初始页面
            webView.loadUrl(this.url)
            return true
        } else if (!TextUtil.isEmptyString(payBackUrl) &&
                url.startsWith(payBackUrl!!) &&
                url.contains("method=alipay.trade.wap.pay.return&total_amount=")) {//支付成功
            jumpToPayResult(1)
            return true
        } else if (!TextUtil.isEmptyString(payBackUrl) && url == payBackUrl) {
            jumpToPayResult(1)
            return true
        } else if (!TextUtil.isEmptyString(payBackUrl) &&
                url == payBackUrl + "##backToNative") {
            finishWeb()
            return true
        }
        // Every http(s) url is consumed here and loaded manually, so the WebView never follows a
        // link by itself.
        if (url.startsWith("http") || url.startsWith("https")) {
            //判断是否安装了支付宝
            if (AppUtil.checkAliPayInstalled(this@WebActivity)) {
                // The Alipay SDK decides whether the url is a payment page; the callback moves to
                // the success screen only when resultCode is "9000" and ignores any other result.
                val intercept = PayTask(this).payInterceptorWithUrl(url, true, object : H5PayCallback {
                    override fun onPayResult(returnUrl: H5PayResultModel) {
                        if (returnUrl.resultCode == "9000") {//成功
                            jumpToPayResult(1)
                        }
                    }
                })
                if (!intercept) {//未拦截则正常加载
                    view.loadUrl(url)
                } else {
                    //已被支付宝拦截
                    LogF.e("web.class", url)
                }
                return true
            } else {
                //未安装支付宝，直接加载
                view.loadUrl(url)
                return true
            }
        }
        // Any other scheme is swallowed without being loaded.
        return true
    }

    /**
     * 关闭页面
     */
    private fun finishWeb() {
        finish()
    }

    /**
     * 返回首页
     */
    private fun backToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishes every cached activity except MainActivity, which leaves the main screen on top.
        CacheActivity.finishExceptActivity(MainActivity::class.java)
    }

    private fun doBack() {
        // A url with "##backToVC=1" closes the page even when history exists; webView.url is
        // forced with !!, so this assumes a page has loaded.
        if (webView.canGoBack() && !webView.url!!.contains("##backToVC=1")) {
            if (webView.url!!.contains("##backToHome=1")) {
                backToMain()
            } else {
                webView.goBack()
            }
        } else {
            finishWeb()
        }
    }

    /**
     * 跳转到支付结果页 result 1成功
     */
    private fun jumpToPayResult(result: Int) {
        // Passes the result code together with the price from the intent, then finishes so going
        // back does not return to the payment page.
        val intent = Intent(this, SalePayResult::class.java)
        intent.putExtra("payResult", result)
        intent.putExtra("price", price)
        startActivity(intent)
        finish()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            doBack()
        }
        // Returning true for every key marks all key-up events as consumed, not only back.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Loading is stopped and child views removed before destroy releases the WebView.
        webView.stopLoading()// 停止页面加载
        webView.removeAllViews()
        webView.destroy()// 释放资源
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()// 恢复webview
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()// 暂停webview
    }

    /**
     * The dialog is created once and reused on later calls.
     */
    fun loading() {
        if (null == loading) {
            loading = LoadingDialog(this)
        }
        loading!!.showLoading()
    }

    fun stopLoading() {
        if (null != loading) {
            loading!!.dismissLoading()
        }
    }

    /**
     * 拨打电话
     * @param num 电话号码
     */
    @SuppressLint("CheckResult")
    fun doCall(num: String?) {
        // From API 23 the READ_PHONE_STATE permission is requested at runtime before dialing; the
        // subscription is not stored, which is why the CheckResult lint warning is suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions(this)
                .requestEach(
                    Manifest.permission.READ_PHONE_STATE
                ).subscribe { permission ->
                    if (permission.granted) {
                        try {
                            AppUtil.call(this, num)
                        } catch (e: Exception) {
                            Toast.showShortToast(this, "当前设备不支持拨打电话")
                        }
                    } else {
                        Toast.showShortToast(this, resources.getString(R.string.toast_call_denied))
                    }
                }
        } else {
            try {
                AppUtil.call(this, num)
            } catch (e: Exception) {
                Toast.showShortToast(this, "当前设备不支持拨打电话")
            }
        }
    }
}
