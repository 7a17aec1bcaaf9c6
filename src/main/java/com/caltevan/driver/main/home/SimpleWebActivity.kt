/*
 * Shows one web page named by the intent extras "title" and "url", with a title bar, a loading
 * indicator and an error view that the WebView callbacks switch between. onCreate inflates the
 * binding, reads the extras and configures the WebView before starting the load. The
 * mainFrameFailed flag links onPageStarted, onReceivedError and onPageFinished, so a failed
 * main-frame load keeps the error view up after the finish callback. Links open inside the same
 * WebView, Back walks its history first, and lifecycle calls are forwarded to the WebView.
 */
package com.caltevan.driver.main.home

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.caltevan.driver.databinding.ActivitySimpleWebBinding

/**
 * 简单的WebActivity，
 */
class SimpleWebActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySimpleWebBinding
    private var pageTitle: CharSequence? = null
    private var pageUrl: String? = null
    /**
     * Cleared on every page start and set only by a main-frame error.
     */
    private var mainFrameFailed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimpleWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must come first, because it fills pageUrl and installs the clients that have to
        // see the first load's callbacks.
        initView()
        loadInitialUrl()
    }

    private fun initView() {
        bindClickListeners()
        readIntentExtras()
        setupWebView()
        // Only this call may hide the bar: with no title extra, or a blank one, the bar stays gone
        // for the whole session.
        updateTitle(pageTitle, true)
        // The WebView's own visibility is left as the layout sets it until a callback changes it.
        showLoading()
    }

    private fun bindClickListeners() {
        binding.webRetry.setOnClickListener {
            // Reloading starts a new page load, so onPageStarted clears the failure flag before
            // the retry.
            binding.webView.reload()
        }
        binding.topTitle.setBackClickListener {
            finish()
        }
    }

    private fun readIntentExtras() {
        // With no extras at all, both title and url stay null.
        val bundle = intent.extras ?: return
        if (bundle.containsKey("title")) {
            pageTitle = bundle.getCharSequence("title")
        }
        if (bundle.containsKey("url")) {
            pageUrl = bundle.getString("url")
        }
    }

    private fun loadInitialUrl() {
        // A missing url is passed on as an empty string.
        binding.webView.loadUrl(pageUrl ?: "")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // This static call applies to every WebView in the app, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)
        val webView = binding.webView
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            pluginState = WebSettings.PluginState.ON
            //扩大比例的缩放
            useWideViewPort = true
            //自适应屏幕
            loadWithOverviewMode = true
            //设置内置的缩放控件。若为false，则该WebView不可缩放
            builtInZoomControls = true
            //隐藏原生的缩放控件
            displayZoomControls = false
            //不加载缓存内容
            cacheMode = WebSettings.LOAD_NO_CACHE
            //H5/js通过file:///android_asset访问Asset目录下的文件不受此项影响，其他本地文件不允许访问
            allowFileAccess = false
            //解决Web页面加载图片
            loadsImagesAutomatically = true
            //支持通过JS打开新窗口
            javaScriptCanOpenWindowsAutomatically = true
            //默认编码utf-8
            defaultTextEncodingName = "utf-8"
            //不允许Mixed Content
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Reset for each navigation so that an earlier failure does not hide a later
                // successful page.
                mainFrameFailed = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // After a main-frame failure the error view set by onReceivedError stays visible.
                if (!mainFrameFailed) {
                    showWebContent()
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Every error shows the error view, but only a main-frame error also stops
                // onPageFinished from showing the content again.
                if (request?.isForMainFrame == true) {
                    mainFrameFailed = true
                }
                showErrorView()
            }

            // Older string-based overload, which Android calls on versions before the
            // request-based one exists; both routes end in loadUrlInView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return loadUrlInView(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                return handleUrlRequest(view, request)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Page titles pass checkHide as false, so they only update a bar that is already
                // visible.
                updateTitle(title, false)
            }
        }
    }

    private fun loadUrlInView(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        // Returning true tells the WebView the navigation is handled, since loadUrl has already
        // started it in the same view.
        return true
    }

    private fun handleUrlRequest(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url = request.url.toString()
        return loadUrlInView(view, url)
    }

    private fun updateTitle(title: CharSequence?, checkHide: Boolean) {
        if (checkHide) {
            if (title.isNullOrBlank()) {
                binding.topTitle.visibility = View.GONE
            } else {
                binding.topTitle.visibility = View.VISIBLE
            }
        }
        if (binding.topTitle.visibility == View.VISIBLE) {
            // A null title is shown as an empty string.
            val title = title?.toString() ?: ""
            binding.topTitle.setTitle(title)
        }
    }

    private fun showLoading() {
        binding.webError.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
    }

    private fun showWebContent() {
        binding.webError.visibility = View.GONE
        binding.loading.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
    }

    private fun showErrorView() {
        binding.webView.visibility = View.GONE
        binding.loading.visibility = View.GONE
        binding.webError.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        // Back steps through page history and closes the screen only when none is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
        // pauseTimers is global to all WebViews in the process, so onResume must call resumeTimers
        // to restart them.
        binding.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        binding.webView.resumeTimers()
    }
}
