/*
 * Shows a web page in a WebView, with a loading dialog, an error panel and an optional title, all
 * set up from the launching intent's extras. onCreate calls initView, which binds the views, shows
 * the loading dialog, reads the extras in initData and then sets up and loads the page. The
 * WebViewClient sends every navigation to shouldOverrideUrl, which turns dial links, WeChat pay
 * links, payment callback URLs and fragment markers into native actions. It loads tenpay pages
 * with a Referer header and lets the Alipay SDK try to take over other http(s) pages. A successful
 * payment opens SalePayResult with the price and finishes this activity.
 */
package com.caltevan.driver.main.home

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
import com.tbruyelle.rxpermissions2.RxPermissions
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.view.widget.LoadingDialog
import com.caltevan.driver.view.widget.Title
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil

/**
 * 功能：Web界面
 */
class WebActivity : AppCompatActivity() {
    private lateinit var webTitle: Title
    var loading: LoadingDialog? = null
    private lateinit var webRetry: TextView
    lateinit var webError: RelativeLayout
    lateinit var webView: WebView
    /**
     * Read from the "price" extra and passed unchanged to the payment result screen.
     */
    private var price: String? = null
    /**
     * The start URL. It is loaded on create and loaded again when a cancelled payment reaches the
     * quickUrl marker.
     */
    private var url: String = ""
    /**支付回调地址*/
    var payBackUrl: String? = null
    private var errorShown = false
    /**
     * Scheme and host of the start URL, worked out in initData and sent as the Referer for tenpay
     * pages.
     */
    private var refererUrl = ""

    private val webClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            errorShown = false
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            stopLoading()
            var webSetting = this@WebActivity.webView.settings
            if (!webSetting.loadsImagesAutomatically) {
                webSetting.loadsImagesAutomatically = true
            }
            // errorShown is set on a main-frame error and cleared when the next page starts, so
            // the error panel stays visible only over the failed page.
            if (this@WebActivity.webError.visibility == View.VISIBLE && !errorShown) {
                this@WebActivity.webError.visibility = View.GONE
            }
            // The markers are also checked after a page finishes, so a page that arrives without
            // going through shouldOverrideUrl can still close this screen or go home. Returning
            // here skips the super call.
            if (url.contains("##backToVC=1")) {
                closePage()
                return
            } else if (url.contains("##backToHome=1")) {
                backToHome()
                return
            }
            super.onPageFinished(view, url)
        }

        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            stopLoading()
            LogF.w("WEB", "onReceivedError:url=" + url + "\ntime=" + System.currentTimeMillis()
                    + "\nerrorCode=" + error.errorCode + "\nerrorDescription=" + error.description.toString())
            // Only a failure of the main document shows the error panel. Failures of images,
            // scripts and other sub-resources are only logged.
            if (request.isForMainFrame) {
                view.stopLoading()
                view.clearCache(true)
                errorShown = true
                this@WebActivity.webError.visibility = View.VISIBLE
            }
        }

        // Both overloads send the URL to shouldOverrideUrl, so older and newer WebView versions go
        // through the same dispatch.
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return shouldOverrideUrl(view, request.url.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return shouldOverrideUrl(view, url)
        }
    }

    /**
     * 返回首页
     */
    private fun backToHome() {
        startActivity(Intent(this, MainActivity::class.java))
        CacheActivity.finishExceptActivity(MainActivity::class.java)
    }

    /**
     * 调用返回方法
     */
    private fun handleBack() {
        // With back history, the current URL's marker is checked first, so a page tagged
        // "##backToHome=1" goes home instead of one step back. With no history, the screen closes.
        if (webView.canGoBack()) {
            if (webView.url?.contains("##backToVC=1") == true) {
                closePage()
                return
            } else if (webView.url?.contains("##backToHome=1") == true) {
                backToHome()
                return
            }
            webView.goBack()
            return
        }
        closePage()
    }

    /**
     * 拦截页面跳转
     */
    private fun shouldOverrideUrl(view: WebView, url: String): Boolean {
        LogF.e("WEB", "onPageFinished:url=" + url + "\ntime=" + System.currentTimeMillis())
        // Every intercepted navigation dismisses the loading dialog, even when the WebView goes on
        // to load the URL.
        stopLoading()

        if (url.startsWith("tel:")) {// 判断拨号
            // Strips the four-character "tel:" prefix, so "tel:12345" dials "12345".
            doCall(url.substring(4))
        } else if (url.startsWith("weixin://wap/pay?")) {// 微信支付
            // The WeChat pay scheme is handed to an outside app. If no app can handle it, a toast
            // asks the user to install WeChat, and the method still returns true at its end.
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtil.showShortToast(this@WebActivity, "请安装微信最新版！")
            }
        } else if (url.startsWith("https://wx.tenpay.com/")) {
            loadWithReferer(url)
            return true
        } else if (!TextUtil.isEmptyString(payBackUrl) && url == payBackUrl + "##quickUrl") {// 用于取消支付后返回原页面
            webView.loadUrl(this.url)
            return true
        } else if (!TextUtil.isEmptyString(payBackUrl) && url.startsWith(payBackUrl ?: "123") && url.contains("method=alipay.trade.wap.pay.return&total_amount=")) {// 支付宝支付回调
            openPayResult(1)
            return true
        } else if (!TextUtil.isEmptyString(payBackUrl) && url == payBackUrl) {
            openPayResult(1)
            return true
        } else if (!TextUtil.isEmptyString(payBackUrl) && url == payBackUrl + "##backToNative") {// 关闭当前界面
            closePage()
            return true
        } else if (url.contains("##backToVC=1")) {// 回退到上一层界面
            closePage()
            return true
        } else if (url.contains("##backToHome=1")) {// 回退到首页
            backToHome()
            return true
        }

        // 如果是支付宝H5支付
        if (url.startsWith("http") || url.startsWith("https")) {
            val payInstalled = AppUtil.checkAliPayInstalled(this@WebActivity)
            if (payInstalled) {
                val payTask = PayTask(this@WebActivity)
                // payInterceptorWithUrl returning false means the SDK did not take the URL, so the
                // page loads normally. Only a resultCode of "9000" leads to openPayResult(1);
                // other codes leave the page as it is.
                if (!payTask.payInterceptorWithUrl(url, true, object: H5PayCallback {
                            override fun onPayResult(model: H5PayResultModel) {
                                if(model.resultCode == "9000"){// 验证
                                    openPayResult(1)
                                }
                            }
                        })) {
                    view.loadUrl(url)
                }else{
                    LogF.e("web.class", url)
                }
                return true
            } else {
                view.loadUrl(url);
                return true;
            }
        }
        // Any scheme not matched above returns true, so the WebView never tries to load it itself.
        return true
    }

    /**
     * 关闭界面
     */
    private fun closePage() {
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // This is a static switch, so it turns off remote debugging for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)
        webView.setWebViewClient(webClient)
        val mWebSetting = webView.settings
        mWebSetting.javaScriptEnabled = true
        mWebSetting.domStorageEnabled = true
        webView.loadUrl(url)
    }

    /**
     * 支付结果界面
     */
    private fun openPayResult(result: Int) {
        // finish() is called after the result screen starts, so pressing back there does not
        // return to the payment page.
        val intent = Intent(this, SalePayResult::class.java)
        intent.putExtra("payResult", result)
        intent.putExtra("price", price)
        startActivity(intent)
        finish()
    }

    private fun loadWithReferer(url: String) {
        //指定Referer
        val extraHeaders = HashMap<String, String>()
        extraHeaders["Referer"] = refererUrl
        webView.loadUrl(url, extraHeaders)
    }

    /**拨打电话*/
    @SuppressLint("CheckResult")
    fun doCall(phone: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up, the dialer opens only after READ_PHONE_STATE is granted.
            // ACTION_DIAL only fills in the number; the user still places the call.
            RxPermissions(this).requestEach("android.permission.READ_PHONE_STATE")
                    .subscribe { permission ->
                        if (permission.granted) {
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                        } else {
                            com.caltevan.lib.util.ToastUtil.showShortToast(this, this.resources.getString(R.string.toast_call_denied))
                        }
                    }
        } else
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    fun initData() {
        var title = intent.getStringExtra("title")
        // Joining with "" turns a missing extra into the text "null", so url is never a Kotlin
        // null.
        this.url = "" + intent.getStringExtra("url")
        this.price = intent.getStringExtra("price")
        this.payBackUrl = intent.getStringExtra("payBackUrl")

        // A missing or blank title hides the title bar completely.
        if (title == null || title.isBlank()) {
            webTitle.visibility = View.GONE
        } else {
            webTitle.visibility = View.VISIBLE
            webTitle.setTitle(title)
        }

        if (url.startsWith("https")) {
            if (url.indexOf("/", 8) > 0)
                refererUrl = url.substring(0, url.indexOf("/", 8))
        } else if (url.startsWith("http")) {
            if (url.indexOf("/", 7) > 0)
                refererUrl = url.substring(0, url.indexOf("/", 7))
        }
    }

    /**
     * The views must be bound before initData, because initData sets webTitle. The loading dialog
     * stays up until a navigation is intercepted, a page finishes or an error arrives.
     */
    fun initView() {
        webView = findViewById(R.id.web_view)
        webRetry = findViewById(R.id.web_retry)
        webError = findViewById(R.id.web_error)
        webTitle = findViewById(R.id.web_title)
        loading()

        initData()
        initWebView()
        webView.loadUrl(url)

        // The retry button runs the same back handling as the back key; it does not reload the
        // page.
        webRetry.setOnClickListener { handleBack() }
    }

    /**
     * 打开动画
     */
    fun loading() {
        // The dialog is created once, on first use, and then reused.
        if (loading == null)
            loading = LoadingDialog(this)
        loading?.showLoading()
    }

    /**
     * 关闭动画
     */
    fun stopLoading() {
        // Does nothing if loading() was never called.
        if (loading != null)
            loading!!.dismissLoading()
    }

    /**********************以下为系统回调********************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is stopped, emptied and destroyed after the activity is torn down, to
        // release its resources.
        webView.stopLoading()
        webView.removeAllViews()
        webView.destroy()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Every key-up event is consumed by returning true, and back goes through handleBack
        // instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Pausing the WebView with the activity stops its timers and media while the screen is
        // hidden. onResume restarts them.
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }
}
