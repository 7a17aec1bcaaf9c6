/*
 * Decides which screen a driver sees at launch and handles taps on push notifications. onCreate
 * queues checkPermissionStatus. If consent is already stored, it schedules launchTask. Otherwise
 * it shows a consent dialog whose agreement titles are clickable links, and agreeing schedules
 * launchTask. launchTask first moves legacy account, login and driving-upload records into the Db*
 * stores. It then opens MainActivity, runs a driver authentication first, or falls back to
 * LoginActivity. uiHandler and protocolDialog are shared across these steps, and onDestroy clears
 * both.
 */
package com.caltevan.driver.main.home

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.AuthenticateResult
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.data.entity.dao.DbBusinessInfo
import com.caltevan.driver.data.entity.dao.DbVehicleInfo
import com.caltevan.driver.data.entity.manager.AccountDao
import com.caltevan.driver.data.entity.manager.DbAccountDao
import com.caltevan.driver.data.entity.manager.DbDrivingUploadDao
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.data.entity.manager.DrivingUploadDao
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.data.entity.manager.MoveCopy
import com.caltevan.driver.databinding.ActivitySplashBinding
import com.caltevan.driver.main.account.LoginActivity
import com.caltevan.driver.main.personal.ProtocolDetail
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.ConfigUtils
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.view.popup.ProtocolDialog
import com.caltevan.lib.util.TextUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage
import org.json.JSONObject

import java.util.ArrayList

/**
 * Subclassing UmengNotifyClickActivity is what supplies the onMessage callback overridden below.
 */
class SplashActivity : UmengNotifyClickActivity() {

    private val uiHandler: Handler = Handler()
    /**
     * Migration runs before the login check because checkPermissionsAndLogin reads DbLoginDao,
     * which the migration fills from LoginDao on the first run after an upgrade.
     */
    private val launchTask = Runnable {
        migrateLegacyData()
        checkPermissionsAndLogin()
    }

    /**
     * Created lazily on the first showProtocolDialog call and reused after that, so repeated calls
     * show the same dialog.
     */
    private var protocolDialog: ProtocolDialog? = null

    private lateinit var binding: ActivitySplashBinding

    private fun showProtocolDialog() {
        if (protocolDialog == null) {

            val color = ForegroundColorSpan(Color.parseColor("#22A8FF")) //字体颜色
            val fullText: String = getString(R.string.hint_services)
            val styledText = SpannableString(fullText)

            //匹配隐私协议
            var index = fullText.indexOf("《司机隐私协议》", 0, false)
            var length: Int
            while (index > -1) {
                length = 8
                styledText.setSpan(
                    CharacterStyle.wrap(color),
                    index,
                    index + length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The empty updateDrawState replaces the default link drawing, so the text gets
                // only the color from the span above.
                styledText.setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        openPrivacyProtocol()
                    }

                    override fun updateDrawState(ds: TextPaint) {}
                }, index, index + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Searching again from index + 1 finds the next occurrence. The loop stops when
                // indexOf returns -1, so a string with no title gets no spans.
                index = fullText.indexOf("《司机隐私协议》", index + 1, false)
            }

            //匹配软件服务协议
            index = fullText.indexOf("《软件服务协议》", 0, false)
            while (index > -1) {
                length = 8
                styledText.setSpan(
                    CharacterStyle.wrap(color),
                    index,
                    index + length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                styledText.setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        openServiceProtocol()
                    }

                    override fun updateDrawState(ds: TextPaint) {}
                }, index, index + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                index = fullText.indexOf("《软件服务协议》", index + 1, false)
            }

            protocolDialog = ProtocolDialog(this)
            protocolDialog?.setContent(styledText)
            // Without LinkMovementMethod the dialog's text view would not deliver taps to the
            // ClickableSpans.
            protocolDialog?.setContentMovement(LinkMovementMethod.getInstance())
            // Agreeing stores consent, so checkPermissionStatus skips this dialog on later
            // launches. Push registration happens only after that consent.
            protocolDialog?.setConfirm("同意", object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismissProtocolDialog()
                    ConfigUtils.confAppPermissionStatus(MyApplication.instancex, true)
                    MyApplication.instancex.registerUPush()
                    scheduleLaunch()
                }
            })
            protocolDialog?.setCancel("退出", object : View.OnClickListener {
                override fun onClick(v: View?) {
                    exitApp()
                }
            })

        }
        if (protocolDialog != null) protocolDialog?.show()
    }

    /**
     * The 200 ms delay is posted on uiHandler, so onDestroy can cancel it before it runs.
     */
    private fun scheduleLaunch() {
        uiHandler.postDelayed(launchTask, 200)
    }

    /**
     * Only the stored consent flag is checked here. Runtime permissions are checked later in
     * checkPermissionsAndLogin.
     */
    private fun checkPermissionStatus() {
        if (ConfigUtils.getAppPermissionStatus(MyApplication.instancex))
            scheduleLaunch()
        else showProtocolDialog()
    }

    private fun checkPermissionsAndLogin() {
        // MainActivity is reachable only when both location permissions are granted, GPS is on and
        // a login is stored. If any one fails, the LoginActivity branch runs.
        if (hasPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            ) && AppUtil.isGPSOpened(this) && DbLoginDao.instance.isLogin()
        ) {
            // A stored login with an empty in-memory token needs a server authentication before
            // MainActivity can open.
            if (TextUtil.isEmptyString(MyApplication.instance.token)) {
                authenticateDriver()
            } else openMainActivity()
        } else {
            LoginActivity.show(this)
            finish()
        }
    }

    private fun authenticateDriver() {
        val module = BaseMVPModule()
        // Every outcome of this callback leaves this screen: an error or a rejected result opens
        // LoginActivity, and a success opens MainActivity.
        module.driverAuthenticate(object : SingleCallBack<BaseResult<AuthenticateResult?>?>() {
            override fun onError(e: Throwable?) {
                LoginActivity.show(this@SplashActivity)
                finish()
            }

            override fun onResult(entity: BaseResult<AuthenticateResult?>?) {
                // The result counts as success only when the head code equals Code.SUCCESS and the
                // body carries a non-empty token, which is stored before MainActivity opens.
                if (Code.SUCCESS == entity?.head?.code && !TextUtil.isEmptyString(entity.body?.token)) {
                    MyApplication.instance.token = entity.body?.token ?: ""
                    openMainActivity()
                } else {
                    LoginActivity.show(this@SplashActivity)
                    finish()
                }
            }
        })
    }

    override fun onBackPressed() {
        exitApp()
    }

    /**
     * Finishes every activity in this task and then ends the process. Both the Exit button and the
     * back key lead here.
     */
    private fun exitApp() {
        finishAffinity()
        System.gc()
        System.runFinalization()
        android.os.Process.killProcess(android.os.Process.myPid())
        try {
            System.exit(0)
            throw java.lang.RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        } catch (ex: RuntimeException) {

        }
    }

    private fun dismissProtocolDialog() {
        if (protocolDialog != null) protocolDialog?.dismiss()
    }

    /**
     * Only reads the grant state and never asks the user. The loop returns false at the first
     * ungranted permission, and a call with no permissions returns true.
     */
    fun hasPermissions(vararg permissions: String): Boolean {
        val rxPermissions = RxPermissions(this)
        var hasAllPermissions = true
        for (p in permissions) {
            if (!rxPermissions.isGranted(p)) {
                hasAllPermissions = false
                break
            }
        }
        return hasAllPermissions
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        val extra = this.intent.extras
        // A PushMessage passed in under "Msg" is forwarded unchanged to MainActivity, so a
        // notification tap can reach its handler there.
        if (null != extra && extra.containsKey("Msg")) {
            val msg = extra.getSerializable("Msg") as PushMessage
            intent.putExtra("Msg", msg)
        }
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Posting to the root view runs the check after onCreate returns, once the view is
        // attached, instead of inside onCreate itself.
        binding.root.post(Runnable { checkPermissionStatus() })
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissProtocolDialog()
        // Removing every pending callback stops launchTask from starting another screen after this
        // one is destroyed.
        uiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 友盟PUSH消息
     * @param intent
     */
    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        val body: String? = intent?.getStringExtra("body")
        LogF.e("PushTest", "" + body)
        // Only a non-empty body is broadcast under Code.UPUSH_MESSAGE, with the push's text as "Msg".
        if (!TextUtil.isEmptyString(body)) {
            val broadcastIntent = Intent(Code.UPUSH_MESSAGE)
            // The body must be valid JSON, since the JSONObject constructor throws JSONException
            // on anything else.
            broadcastIntent.putExtra("Msg", UMessage(JSONObject(body)).text)
            sendBroadcast(broadcastIntent)
        }
    }

    /**
     * Copies each legacy store into its Db* counterpart only while the Db* side is still empty,
     * then clears the legacy store. An exception in any step skips the steps after it, and the
     * launch continues either way.
     */
    private fun migrateLegacyData() {
        try {
            val copy = MoveCopy()
            //安装新的数据库
            if (DbAccountDao.instance.accountInfo == null) {
                val accountInfo = AccountDao.instance.accountInfo
                if (accountInfo != null) {
                    val account = copy.setDbAccountInfo(accountInfo)
                    DbAccountDao.instance.saveAccount(account)
                    AccountDao.instance.deleteAccount()
                }
            }
            // Login results move together with their business and vehicle lists, each converted
            // item by item through MoveCopy.
            if (DbLoginDao.instance.loginResult == null) {
                val loginInfo = LoginDao.instance.loginInfo
                if (loginInfo != null) {
                    val vehicles = LoginDao.instance.vehicles
                    val businesses = LoginDao.instance.business
                    val loginResult = copy.setDbLoginResult(loginInfo)
                    val dbBusiness: MutableList<DbBusinessInfo> = ArrayList()
                    for (business in businesses) {
                        dbBusiness.add(copy.setDbBusinessInfo(business))
                    }
                    loginResult.bussiness = dbBusiness
                    val dbVehicles: MutableList<DbVehicleInfo> = ArrayList()
                    for (vehicle in vehicles) {
                        dbVehicles.add(copy.setDbVehicleInfo(vehicle))
                    }
                    loginResult.vehicles = dbVehicles
                    DbLoginDao.instance.saveLogin(loginResult)
                    // The legacy login is cleared only after saveLogin returns. Because an
                    // exception skips this line, the legacy data is kept whenever the save throws.
                    LoginDao.instance.exitLogin()
                }
            }
            if (DbDrivingUploadDao.instance.allData == null) {
                // Each driving-upload record is saved one at a time. The legacy records are
                // deleted only after the whole loop completes.
                val drivingList = DrivingUploadDao.instance.allData
                if (drivingList != null) {
                    for (upload in drivingList) {
                        val data = copy.setDbDrivingUploadBean(upload)
                        DbDrivingUploadDao.instance.saveDrivingUpload(data)
                    }
                    DrivingUploadDao.instance.deleteAllData()
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Opens ProtocolDetail for the privacy agreement. openServiceProtocol below differs only in
     * the "code" extra.
     */
    private fun openPrivacyProtocol() {
        val intent = Intent(this, ProtocolDetail::class.java)
        intent.putExtra("code", Code.PROTOCOL_PRIVACY)
        intent.putExtra("bizType", Code.PROTOCOL_TYPE_COMMON)
        intent.putExtra("heart", "0")
        startActivity(intent)
    }

    private fun openServiceProtocol() {
        val intent = Intent(this, ProtocolDetail::class.java)
        intent.putExtra("code", Code.PROTOCOL_SERVICE)
        intent.putExtra("bizType", Code.PROTOCOL_TYPE_COMMON)
        intent.putExtra("heart", "0")
        startActivity(intent)
    }

}
