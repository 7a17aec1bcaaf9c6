/*
 * Holds the driver main screen's logic: it reads cached login, vehicle and business data from
 * LoginDao, calls MainModule for config, version, authentication, work-state and comment requests,
 * and reports results through MainView. Network calls made through mModule are registered with
 * addDisposable, and most failures are passed to mView.netError. The app update runs separately:
 * initUpdate checks install permission, downApk fetches downApkUrl with OkHttp, and writeToFile
 * streams the body to disk while reporting progress. The volatile stopDownLoad flag is the only
 * link between a caller that cancels and the download loop running on OkHttp's thread.
 */
package com.caltevan.driver.frame.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.AuthenticateCallBack
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnMiddleFinishedListener
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.entity.ConfigFront
import com.caltevan.driver.data.entity.ConfigResult
import com.caltevan.driver.data.entity.DriverComment
import com.caltevan.driver.data.entity.TotalResult
import com.caltevan.driver.data.entity.VersionResult
import com.caltevan.driver.data.entity.VersionResultBody
import com.caltevan.driver.data.entity.WorkStateResult
import com.caltevan.driver.data.entity.dao.BusinessInfo
import com.caltevan.driver.data.entity.dao.LoginInfo
import com.caltevan.driver.data.entity.dao.VehicleInfo
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.frame.module.MainModule
import com.caltevan.driver.frame.ui.account.ChangePhone
import com.caltevan.driver.frame.ui.personal.CarActivity
import com.caltevan.driver.frame.ui.personal.SetActivity
import com.caltevan.driver.frame.ui.personal.StatisticalActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.FileUtil
import com.caltevan.driver.util.JasonParsons
import com.caltevan.lib.util.LocalCache
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.TextUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Presenter created by injection; the view and module it uses come from BaseMVPPresenter as mView
 * and mModule.
 */
class MainPresenter @Inject
constructor() : BaseMVPPresenter<MainPresenter.MainView, MainModule>() {

    // Every method has an empty default body, so a view overrides only the callbacks it needs.
    interface MainView : BaseMVPView {
        //更换工作状态
        fun refreshWorkState() {}

        //显示最新数据
        fun showPersonalInfo() {}

        //更换默认业务类型
        fun refreshBusiness() {}

        fun initDefaultBusiness() {}

        //跳转到登录页面
        fun jumpToLogin() {}

        //统计结果
        fun initTotal(total: Long) {}

        //告知是否需要升级
        fun isNeedUpdate(versionResultBody: VersionResultBody) {}

        fun downSucceed(file: File) {}

        fun downProcess(process: Int, speed: Long) {}
    }

    // Written by stopDownLoad() or downApk() on the caller's thread and read on each pass of the
    // copy loop in writeToFile on OkHttp's thread; volatile makes a cancel visible to that loop.
    @Volatile
    var stopDownLoad: Boolean = false

    // Cached copy of LoginDao's vehicles, filled on first read by vehicleList.
    private var mVehicles: List<VehicleInfo> = ArrayList()
    private val mCarsNo = ArrayList<String>()
    private var mDefaultIndex = ""
    private var mBusinessList: List<BusinessInfo>? = null


    // Request code passed to startActivityForResult in initUpdate; the activity's onActivityResult
    // must compare against it to resume the download.
    val REQUEST_CODE_UNKNOWN_APP = 80
    // Must be set before downApk or initUpdate runs, because downApk builds its request from it.
    var downApkUrl = ""
    /**
     * 获取缓存登录信息
     */
    val loginInfo: LoginInfo?
        get() = LoginDao.getInstance().loginInfo

    /**
     * 是否超过一辆车
     */
    val isManyVehicle: Boolean
        get() {
            /**
             * 本地多辆，并有缓存
             */
            return LoginDao.getInstance().vehicles.size > 1
        }

    /**
     * 获取车辆信息
     *
     * @return 本地车辆信息
     */
    val vehicleList: List<VehicleInfo>
        get() {
            // The cache is reloaded only while empty, so once it holds vehicles, later changes in
            // LoginDao are not seen through this property.
            if (mVehicles.isEmpty()) {
                mVehicles = LoginDao.getInstance().vehicles
            }
            return mVehicles
        }


    /**
     * 获取车牌号
     *
     * @return 车牌队列
     */
    val vehicleNumList: List<String>
        get() {
            // Filled once from LoginDao and then reused; the !! throws if any vehicle has a null
            // vehicleNum.
            if (mCarsNo.isEmpty()) {
                for (info in LoginDao.getInstance().vehicles) {
                    mCarsNo.add(info.vehicleNum!!)
                }
            }
            return mCarsNo
        }

    /**
     * 缓存是否有车辆
     *
     * @return 判断结果
     */
    val isHasDefaultVehicle: Boolean
        get() = LoginDao.getInstance().isHasDefaultVehicle

    val vehicleDefault: VehicleInfo?
        get() = LoginDao.getInstance().vehicleDefault

    fun saveVehicleDefault(vehicle: VehicleInfo) {
        LoginDao.getInstance().saveVehicleDefault(vehicle)
    }


    /**
     * 获取默认业务类型
     *
     * @return 业务编号
     */
    val businessDefault: String
        get() {
            // Starts from the first business number, and the loop then overwrites it with each
            // entry whose isDefault is 1, so the last flagged one wins: for A(0), B(1), C(1) the
            // result is C. With no businesses the cached value, initially empty, is returned
            // unchanged.
            if (TextUtil.isEmptyString(mDefaultIndex)) {
                val business = LoginDao.getInstance().business
                if (business.isNotEmpty()) {
                    mDefaultIndex = business[0].businessNo
                    for (info in business) {
                        if (info.isDefault == 1) {
                            mDefaultIndex = info.businessNo
                        }
                    }

                }
            }
            return mDefaultIndex
        }

    val isManyBusiness: Boolean
        get() {
            return LoginDao.getInstance().business.size > 1
        }

    fun getBusiness(businessNo: String): BusinessInfo? {
        return LoginDao.getInstance().getBusinessByNo(businessNo)
    }
    /**
     * 获取本地业务信息
     *
     * @return 本地业务信息
     */
    fun getBusinessList(): List<BusinessInfo>? {
        // Reloads from LoginDao when the cache is null or empty, so an empty list is fetched again
        // on the next call.
        if (mBusinessList != null) {
            if (mBusinessList!!.isEmpty())
                mBusinessList = LoginDao.getInstance().business

        } else {
            mBusinessList = LoginDao.getInstance().business
        }
        return mBusinessList


    }

    val isExitsBusiness: Boolean
        get() {

            return LoginDao.getInstance().isExitsBusiness


        }


    // Stores the push screen time value in LocalCache under the same key it requested; a
    // non-success head code is ignored without telling the view.
    fun getConfig(context: Context) {
        val map = HashMap<String, String>()
        map["configKey"] = Code.PUSH_SCREEN_TIME
        addDisposable(this.mModule.getConfig(map, object : OnNetFinishedListener<ConfigResult> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }

            override fun onSuccess(entity: ConfigResult) {
                if (entity.head.code == Code.SUCCESS) {
                    LocalCache.writeSimpleString(context, Code.PUSH_SCREEN_TIME, entity.body.configValue)

                }

            }
        }))
    }

    fun getConfigFront(context: Context) {
        val map = HashMap<String, String>()
        map["dictionaryNo"] = "hailingBaseConfig"
        addDisposable(this.mModule.getConfigFront(map, object : OnNetFinishedListener<ConfigFront> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }

            override fun onSuccess(entity: ConfigFront) {
                if (entity.head.code == Code.SUCCESS) {
                    // The body is stored as one serialized string under CONFIG_FRONT.
                    LocalCache.writeSimpleString(context, Code.CONFIG_FRONT, JasonParsons.parseToString(entity.body))

                }

            }
        }))
    }

    fun stopDownLoad() {
        stopDownLoad = true

    }

    fun initUpdate(activity: Activity) {
        // From API 26 the user must allow this app to install packages; without that, the settings
        // screen opens and no download starts until the caller calls downApk again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val haveInstallPermission = activity.packageManager.canRequestPackageInstalls()
            if (haveInstallPermission) {
                downApk()
            } else {
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                activity.startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP)
                //注意这个是8.0新API
            }
        } else {
            downApk()
        }
    }

    /**
     * 执行更新方法
     */
    fun downApk() {
        // Clears any earlier cancel so a new download is not stopped at once.
        stopDownLoad = false
        val okHttpClient = OkHttpClient()
        val request = Request.Builder().url(downApkUrl).build()
        // enqueue runs the request on OkHttp's thread, so neither callback is on the main thread.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                /**
                 * 暂时没有做处理
                 */
                if (mView != null) {
                    LogF.e("downApk", "更新失败$e")
                    // Posted to the main looper because the toast touches the UI.
                    Handler(Looper.getMainLooper()).post { mView?.toast("更新失败") }
                }
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    LogF.e("downApk", "更新失败" + response.code())
                    Handler(Looper.getMainLooper()).post { mView?.toast("更新失败") }
                    // The unsuccessful response is closed before returning so its connection is
                    // released.
                    response.close()
                    return
                }
                // Copies the body on OkHttp's thread; an IOException from opening the file is
                // rethrown to OkHttp.
                writeToFile(response)
            }
        })
    }


    fun getUpgrade(context: Context) {
        val map = HashMap<String, String>()
        // Sends the running version name and channel so the server can decide whether an update is
        // offered; only a success code reaches isNeedUpdate.
        map["appVersion"] = MyApplication.getInstance().versionName
        map["rnCode"] = AppUtil.getChannelName(context)
        addDisposable(mModule.getVersion(map, object : OnNetFinishedListener<VersionResult> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }

            override fun onSuccess(versionResult: VersionResult) {
                if (versionResult.head.code == Code.SUCCESS) {
                    mView?.isNeedUpdate(versionResult.body)

                }

            }

        }))

    }


    @Throws(IOException::class)
    fun writeToFile(response: Response) {
        val ins: InputStream = response.body()!!.byteStream() //获取字节通

        var len: Int
        // contentLength is -1 when the server sends no length, which makes the progress percentage
        // stay at 0.
        val total = response.body()!!.contentLength() //文件总大小

        // Called directly on the download thread, not posted to the main looper.
        mView?.initTotal(total)
        val dir = File(FileUtil.getFilePath())
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Always the same path, and FileOutputStream truncates it, so each download replaces the
        // last apk.
        val filetemp = File(FileUtil.getFilePath() + "/driver.apk")
        // If the output stream cannot be opened, the input stream is closed before the error is
        // rethrown.
        val file = try {
            if (!filetemp.exists()) {
                filetemp.createNewFile()
            }
            FileOutputStream(filetemp)
        } catch (e: Exception) {
            ins.close()
            throw e
        }
        try {
            var speed: Long = 0
            var buf = ByteArray(1024 * 4)
            // Reads up to 4 KB per pass; read returns -1 at end of stream, which ends the loop.
            while (ins.read(buf).also { len = it } > 0) {
                if (!stopDownLoad) {
                    file.write(buf, 0, len)
                    speed += len.toLong()
                    // Percentage uses bytes written so far: 500,000 of 2,000,000 gives 100 *
                    // 500000 / 2000000 = 25.
                    mView?.downProcess(if (total > 0) (100 * speed / total).toInt() else 0, speed)

                } else {
                    mView?.toast("更新失败")
                    break
                }
            }
            file.flush()
            file.close()
            if (!stopDownLoad) {
                // Reports success only when the loop was not cancelled.
                mView!!.downSucceed(filetemp)
            }
        } catch (e: Exception) {

            LogF.e("downLoad", "" + e)
            Handler(Looper.getMainLooper()).post { mView?.toast("更新失败") }
        } finally {
            ins.close()
            file.close()
        }
    }

    fun getAuthenticate() {
        // refreshWorkState runs only when reLoad gets true, while stopLoading and refreshBusiness
        // run every time.
        mModule.authenticate(object : AuthenticateCallBack {
            override fun reLoad(refresh: Boolean) {
                if (refresh) {
                    mView!!.refreshWorkState()
                }
                mView!!.stopLoading()
                mView!!.refreshBusiness()
            }
        })
    }

    // Rebuilds mPersonal from scratch; the statistics entry is left out only when there is exactly
    // one business and the default is DRIVING, so the list holds three or four items with ids 0 to
    // 3.
    fun initData(context: Context) {
        mPersonal.clear()
        val businessList = getBusinessList()
        if (businessList == null || businessList.size != 1 || businessDefault != BizType.DRIVING.biz) {
            mPersonal.add(PersonalInfo(
                    R.mipmap.statistical,
                    context.resources.getString(R.string.statistical_center),
                    "",
                    StatisticalActivity::class.java,
                    0))
        }
        mPersonal.add(PersonalInfo(
                R.mipmap.popup_menu_phone,
                context.resources.getString(R.string.my_phone),
                showPhone(loginInfo?.telephone),
                ChangePhone::class.java,
                1))
        mPersonal.add(PersonalInfo(
                R.mipmap.popup_menu_car,
                context.resources.getString(R.string.my_car),
                "",
                CarActivity::class.java,
                2))
        mPersonal.add(PersonalInfo(
                R.mipmap.popup_menu_set,
                context.resources.getString(R.string.set),
                "",
                SetActivity::class.java,
                3))


    }

    // Masks the middle digits: "13812345678" becomes "138****5678". Null or fewer than 11
    // characters gives an empty string, and characters after the eleventh are dropped.
    private fun showPhone(phone: String?): String {
        if (phone == null) {
            return ""
        } else {
            if (phone.length < 11) {
                return ""
            }
        }
        val begini = phone.substring(0, 3)
        val endi = phone.substring(7, 11)
        return "$begini****$endi"
    }


    // Menu entries built by initData, read by the view after showPersonalInfo or initData.
    var mPersonal: ArrayList<PersonalInfo> = ArrayList()

    class PersonalInfo(//图标
            var icon: Int,
            //标题
            var title: String,
            //内容
            var content: String?,
            //跳转页面
            var cls: Class<*>,
            //ID
            var id: Int)

    // For HAILING the vehicle is switched only locally and only while not on duty; any other
    // choice goes through the server call below.
    fun changeState(choice: String, position: Int) {
        if (choice == BizType.HAILING.biz) {
            if (MyApplication.getInstancex()?.isHailingWorking == true) {
                //已出车状态无法更换车辆
                mView!!.toast("司机已出车，请收车后再更换车辆")
            } else {
                // position indexes vehicleList, so it must come from the same list the view shows.
                saveVehicleDefault(vehicleList[position])
                mView?.showPersonalInfo()
            }
        } else {
            changeState(position)
        }


    }

    // The chosen vehicle is saved locally only after the server returns a success code, so a
    // failed request leaves the previous default in place.
    private fun changeState(position: Int) {
        val map = HashMap<String, String>()
        map["vehicleNo"] = vehicleList[position].vehicleNo!!
        mView?.loading()
        addDisposable(mModule.changeWorkState(map, object : OnNetFinishedListener<WorkStateResult> {
            override fun onFailed(e: Throwable) {
                mView?.netError(e)
            }

            // stopLoading is called only here; on failure the view gets netError instead.
            override fun onSuccess(entity: WorkStateResult) {
                mView?.stopLoading()
                if (entity.head.code == Code.SUCCESS) {
                    // 保存选中的车辆到本地
                    saveVehicleDefault(vehicleList[position])
                    mView?.showPersonalInfo()
                } else {
                    mView?.toast(entity.head)
                }
            }
        }))
    }

    // The given name is sent as the target phone with a label count of 6; the callback runs only
    // on MIDDLE_SUCCESS, and failures are only logged.
    fun getDriverInfo(driverName: String, function: ((body: DriverComment)-> Unit)) {

        val map = HashMap<String, String>()
        map["rateTargetPhone"] = driverName
        map["labelNUm"] = "6"
        addDisposable(mModule.getTargetCommentOverview(map, object : OnMiddleFinishedListener<DriverComment> {
            override fun onFailed(e: Throwable) {
                LogF.e("MainPresenter", e.message)
            }

            override fun onSuccess(entity: DriverComment) {
                if (entity.pubResponse.code == Code.MIDDLE_SUCCESS) {
                    function(entity)

                }
            }

        }))
    }


    // Sends an empty parameter map and passes every successful response to the callback without
    // checking its head code.
    fun getOrderTotal(function: ((body: TotalResult)-> Unit)) {
        val map = HashMap<String, String>()

        addDisposable(this.mModule.netCarTotal(map, object : OnNetFinishedListener<TotalResult> {
            override fun onFailed(e: Throwable) {
                LogF.e("NET_ERROR", this.javaClass.simpleName + "::getOrderTotal：" + e)
                mView?.netError(e)

            }

            override fun onSuccess(entity: TotalResult) {
                 function(entity)
            }
        }))

    }
}
