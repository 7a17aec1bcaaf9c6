/*
 * Runs the login screen, where two tabs switch a pager between the account login page and the code
 * login page. The activity also serves those pages through LoginControl: protocol consent, the
 * protocol screens and a location check. Location permission is requested once the view is built.
 * checkPermission turns the result and the GPS state into one reusable dialog. The dialog's extra
 * flag decides whether its confirm button opens location settings or the app's settings page, and
 * its cancel button quits the app.
 */
package com.caltevan.driver.main.account

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.data.Code
import com.caltevan.driver.databinding.ActivityLoginBinding
import com.caltevan.driver.main.BlankPresenter
import com.caltevan.driver.main.account.adapter.LoginPagerAdapter
import com.caltevan.driver.main.personal.ProtocolDetail
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.CacheActivity
import com.caltevan.driver.view.popup.PermissionConfirmDialog
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding.view.RxView

class LoginActivity : BaseMVPActivity<BlankPresenter, ActivityLoginBinding>(), BaseMVPView,
    LoginControl {
    override fun initPresenter() = BlankPresenter(this)
    override fun initLayout(): Int {
        mTranslucentStatusBar = true
        mStartHeart = false
        return R.layout.activity_login
    }

    override fun initView() {
        // Builds whose channel name matches CHANNEL_YNWS hide the protocol area.
        if (Code.CHANNEL_YNWS == AppUtil.getChannelName(mContext)) {
            mBinding.loginProtocol.visibility = View.GONE
        }
        // Tab order must match the pager pages: tab 0 is account login, tab 1 is code login, and
        // the adapter is built for exactly 2 pages.
        mBinding.loginTabLayout.addTab(
            mBinding.loginTabLayout.newTab().setText(resources.getString(R.string.account_login)))
        mBinding.loginTabLayout.addTab(
            mBinding.loginTabLayout.newTab().setText(resources.getString(R.string.code_login)))
        mBinding.loginTabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        val fragmentManager = supportFragmentManager
        val adapter = LoginPagerAdapter(fragmentManager, 2)
        mBinding.loginViewPager.adapter = adapter
        mBinding.loginViewPager.setNoScroll(true)
        // The listener is attached after both tabs exist, so the first tab's automatic selection
        // on addTab never reaches it, and the starting backgrounds come from the layout.
        mBinding.loginTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding.loginViewPager.currentItem = tab.position
                // The selected half gets the "_pass" drawable and the other half the plain one; a
                // position other than 0 or 1 would only move the pager.
                when (tab.position) {
                    0 -> {
                        mBinding.loginTabAccount.background =
                            ContextCompat.getDrawable(mContext, R.drawable.shape_half_left_pass)
                        mBinding.loginTabCode.background =
                            ContextCompat.getDrawable(mContext, R.drawable.shape_half_right)
                    }
                    1 -> {
                        mBinding.loginTabAccount.background =
                            ContextCompat.getDrawable(mContext, R.drawable.shape_half_left)
                        mBinding.loginTabCode.background =
                            ContextCompat.getDrawable(mContext, R.drawable.shape_half_right_pass)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        RxView.clicks(mBinding.tvPrivacyProtocol).subscribe {
            onPrivacyProtocol()
        }
        RxView.clicks(mBinding.tvServiceProtocol).subscribe {
            onServiceProtocol()
        }
        requestLocationPermission()
    }

    override fun isAgreeProtocol(): Boolean {
        // Consent is read from the checkbox each time it is asked for.
        return mBinding.cbStatus.isChecked
    }

    override fun onAgreeProtocol() {
        mBinding.cbStatus.isChecked = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a still-showing permission dialog from outliving the window it is
        // attached to.
        dismissDialog()
    }

    override fun onPrivacyProtocol() {
        // Both protocol screens get the same extras except "code", which picks privacy or service.
        val intent = Intent(this, ProtocolDetail::class.java)
        intent.putExtra("code", Code.PROTOCOL_PRIVACY)
        intent.putExtra("bizType", Code.PROTOCOL_TYPE_COMMON)
        intent.putExtra("heart", "0")
        startActivity(intent)
    }

    override fun onServiceProtocol() {
        val intent = Intent(this, ProtocolDetail::class.java)
        intent.putExtra("code", Code.PROTOCOL_SERVICE)
        intent.putExtra("bizType", Code.PROTOCOL_TYPE_COMMON)
        intent.putExtra("heart", "0")
        startActivity(intent)
    }


    companion object {
        fun show(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // CLEAR_TOP reuses a LoginActivity already in the task and drops the activities above
            // it, instead of stacking a second one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
            // Other screens are closed only after login has been started; the main activity, held
            // separately, is finished only if it is still alive.
            CacheActivity.finishActivity()
            if (null != CacheActivity.activityMain && CacheActivity.activityMain?.isFinishing == false) {
                CacheActivity.activityMain?.finish()
            }
        }
    }

    /**
     * Created on first use and then reused; extra records whether the current prompt is about the
     * GPS switch (true) or the app permission (false).
     */
    private var appConfirmDialog: PermissionConfirmDialog? = null
    private fun showPermissionDialog(tips: CharSequence, tipsContent: CharSequence, isGPS: Boolean) {
        if (null == appConfirmDialog) {
            appConfirmDialog = PermissionConfirmDialog(this)
            appConfirmDialog?.setContentMovement(LinkMovementMethod.getInstance())
            appConfirmDialog?.setConfirm("去设置", object : View.OnClickListener {
                override fun onClick(v: View) {
                    dismissDialog()
                    // extra is read at click time, so the latest showPermissionDialog call decides
                    // where the user is sent.
                    if (appConfirmDialog?.extra == true) {
                        openLocationSettings()
                    } else {
                        openAppSettings(context = this@LoginActivity.packageName)
                    }
                }
            })
            appConfirmDialog?.setCancel("暂不使用", object : View.OnClickListener {
                override fun onClick(v: View) {
                    dismissDialog()
                    // Refusing does not return to the login screen; it closes the task's
                    // activities and kills the process.
                    this@LoginActivity.exitApp()
                }
            })
        }
        // The listeners set above are kept; each call only changes the flag and the texts.
        appConfirmDialog?.extra = isGPS
        appConfirmDialog?.setTipsTitle(tips)
        appConfirmDialog?.setContent(tipsContent)
        appConfirmDialog?.show()
    }

    /**
     * Returns true only when result is true and GPS is on. A true result with GPS off shows the
     * location-service prompt and returns false. A false result shows the app-permission prompt,
     * which names the app's label, and returns false.
     */
    private fun checkPermission(result: Boolean): Boolean {
        var granted = false
        if (result) {
            if (AppUtil.isGPSOpened(this)) {
                dismissDialog()
                granted = true
            } else {
                showPermissionDialog("定位服务",
                    "为了提供精准的定位服务，请在系统设置中开启定位服务", true)
            }
        } else {
            val tipsContent = "为了提供精准的定位服务，请在系统设置中允许" +
                    "${applicationInfo.loadLabel(packageManager)}使用您的位置"
            showPermissionDialog("定位服务", tipsContent, false)
        }
        return granted
    }

    private fun exitApp() {
        finishAffinity()
        System.gc()
        System.runFinalization()
        Process.killProcess(Process.myPid())
        try {
            System.exit(0)
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        } catch (e: RuntimeException) {
        }
    }

    private fun dismissDialog() {
        appConfirmDialog?.dismiss()
    }

    //跳转到应用详情，以开启权限
    private fun openAppSettings(context: String?) {
        // Any failure to open settings is ignored, and the dialog has already been dismissed, so
        // the user stays on the login screen.
        try {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.parse("package:$context")
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    //跳转到GPS开关页面
    private fun openLocationSettings() {
        try {
            val intent = Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    private fun requestLocationPermission() {
        // result is one Boolean covering both location permissions and goes straight to
        // checkPermission; the subscription is handed to addDisposable.
        val reqPermission = buildReqPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe { result ->
            checkPermission(result)
        }
        addDisposable(reqPermission)
    }

    override fun onCheckAppPermission(): Boolean {
        val permissions = arrayOf<String>(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Runs hasPermissions for both location permissions through the same checkPermission flow,
        // so the caller gets true only with permission and GPS both on.
        return checkPermission(hasPermissions(*permissions))
    }

    override fun onResume() {
        super.onResume()
        val permissions = arrayOf<String>(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // When the user comes back from settings with both conditions met, the prompt is hidden;
        // otherwise it is left as it was and not shown again here.
        if (hasPermissions(*permissions) && AppUtil.isGPSOpened(this)) {
            dismissDialog()
        }
    }
}
