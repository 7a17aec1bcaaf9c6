/*
 * Backs the driver home screen: it builds the personal menu rows, answers which business types and
 * vehicles the logged-in driver has, and runs the home screen's network requests through
 * MainModule, passing results back to MainView. Business and vehicle data come from DbLoginDao and
 * are kept in fields that load lazily on the first read that finds them empty. Each request
 * callback is registered with addDisposable, checks the response head code against Code.SUCCESS
 * (or pubResponse against Code.MIDDLE_SUCCESS) and only then notifies the view. App updates run
 * from initUpdate to downApk to writeToFile, which streams the APK to disk on an OkHttp thread;
 * stopDownLoad ends that loop through a shared volatile flag.
 */
package com.caltevan.driver.main.home.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.entity.AuthenticateResult
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.ConfigBean
import com.caltevan.driver.data.entity.ConfigFront
import com.caltevan.driver.data.entity.ConfigResult
import com.caltevan.driver.data.entity.DriverComment
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.TotalResult
import com.caltevan.driver.data.entity.VersionResult
import com.caltevan.driver.data.entity.WorkStateResult
import com.caltevan.driver.data.entity.dao.DbBusinessInfo
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.dao.DbVehicleInfo
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.main.account.ChangePhone
import com.caltevan.driver.main.personal.CarActivity
import com.caltevan.driver.main.personal.SetActivity
import com.caltevan.driver.main.personal.StatisticalActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.FileUtil
import com.caltevan.driver.util.JasonParsons
import com.caltevan.driver.util.Log.LogF
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.TextUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

open class MainPresenter(
    iView: MainView,
) : BaseMVPPresenter<MainPresenter.MainView, MainModule>(iView, MainModule()) {
    /**
     * One row of the personal menu: an icon resource, a title, optional subtitle text, the
     * activity class the row opens, and the id 0 to 3 that initData assigns.
     */
    class PersonalInfo(
        var icon: Int,
        var title: String,
        var content: String?,
        var cls: Class<*>,
        var id: Int,
    )

    /**
     * Stays null until businessList is first read; a null or empty value makes the next read query
     * the DAO again.
     */
    private var businessCache: List<DbBusinessInfo>? = null
    /**
     * Set by stopDownLoad and reset by downApk, but read inside writeToFile on an OkHttp callback
     * thread, so volatile makes the change visible to that loop.
     */
    @Volatile
    private var downloadStopped: Boolean = false
    /**
     * An empty list means not loaded yet, so a driver with no vehicles causes a DAO query on every
     * vehicleList read.
     */
    private var vehicles: List<DbVehicleInfo> = ArrayList()
    /**
     * Filled once from vehicleList and returned as the same mutable list, so callers share and can
     * change it.
     */
    private val vehicleNums = ArrayList<String>()
    /**
     * An empty string means the default business has not been resolved yet; see
     * getBusinessDefault.
     */
    private var businessDefault = ""
    /**
     * Must be set before downApk or initUpdate runs, because downApk builds its request from it
     * and OkHttp rejects a URL it cannot parse.
     */
    var downApkUrl = ""
    private var personalInfoList = ArrayList<PersonalInfo>()
    /**
     * Returns the backing list itself, not a copy; after setMPersonal replaces the list, this
     * getter returns the new one.
     */
    val mPersonal: MutableList<PersonalInfo> get() = personalInfoList
    interface MainView : BaseMVPView {
        fun isNeedUpdate(versionResult: VersionResult?)
        fun notifyTotalResult(totalResult: TotalResult?)
        fun notifyDriverInfo(driverComment: DriverComment?)
        fun showPersonalInfo()
        fun refreshWorkState()
        fun refreshReLogin()
        fun refreshLoginCarChanged()
        /**
         * The second argument receives the running byte total from writeToFile, not a transfer
         * rate.
         */
        fun downProcess(process: Int, speed: Long)
        fun downSucceed(file: File)
        fun initTotal(total: Long)
    }

    /**
     * 是否为多车主
     */
    val isManyVehicle: Boolean
        get() = vehicleList.size > 1

    /**
     * 设置数据
     */
    fun initData(context: Context) {
        // Clearing first makes repeated calls rebuild the menu instead of appending duplicate
        // rows.
        personalInfoList.clear()

        // The statistics row appears only for a driver with a business other than DRIVING and BUS,
        // so the list holds 3 or 4 rows and a row's list index equals its id only when this row is
        // present.
        if (hasOtherBiz()) {  //除了顺风车的业务
            val statisticalTitle = context.resources.getString(R.string.statistical_center)
            personalInfoList.add(
                PersonalInfo(
                    R.mipmap.statistical,
                    statisticalTitle,
                    "",
                    StatisticalActivity::class.java,
                    0
                )
            )
        }

        val phoneTitle = context.resources.getString(R.string.my_phone)
        val driverResult = loginResult
        val phoneContent = TextUtil.getSecretPhone(driverResult?.telephone)
        personalInfoList.add(
            PersonalInfo(
                R.mipmap.popup_menu_phone,
                phoneTitle,
                phoneContent,
                ChangePhone::class.java,
                1
            )
        )

        val carTitle = context.resources.getString(R.string.my_car)
        personalInfoList.add(
            PersonalInfo(
                R.mipmap.popup_menu_car,
                carTitle,
                "",
                CarActivity::class.java,
                2
            )
        )

        val setTitle = context.resources.getString(R.string.set)
        personalInfoList.add(
            PersonalInfo(
                R.mipmap.popup_menu_set,
                setTitle,
                "",
                SetActivity::class.java,
                3
            )
        )
    }

    /**
     * 除了顺风车的业务
     */
    private fun hasOtherBiz(): Boolean {
        // Returns true at the first business that is neither DRIVING nor BUS. For example,
        // [driving, hailing] gives true at hailing, while [driving, bus], an empty list or null
        // gives false.
        val businessList = businessList
        if (businessList != null) {
            for (businessInfo in businessList) {
                if (businessInfo.businessNo != BizType.DRIVING.biz
                    && businessInfo.businessNo != BizType.BUS.biz
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 根据业务类型，判断
     *
     * @param bizType 业务类型
     * @return 是否有该业务
     */
    fun hasBiz(bizType: BizType): Boolean {
        // Linear scan of the cached business list; hasHailing and hasDriving below perform the
        // same check with a fixed BizType.
        val businessList = businessList
        if (businessList != null) {
            for (businessInfo in businessList) {
                if (businessInfo.businessNo == bizType.biz) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 有无网约车权限
     */
    fun hasHailing(): Boolean {
        val businessList = businessList
        if (businessList != null) {
            for (businessInfo in businessList) {
                if (businessInfo.businessNo == BizType.HAILING.biz) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 有无顺风车权限
     */
    fun hasDriving(): Boolean {
        val businessList = businessList
        if (businessList != null) {
            for (businessInfo in businessList) {
                if (businessInfo.businessNo == BizType.DRIVING.biz) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 根据业务编号，获取业务信息
     *
     * @param businessNo 网约车：hailing 顺风车：driving 注册（没有登录）：business 公交：bus
     * @return 业务信息
     */
    fun getBusiness(businessNo: String): DbBusinessInfo? {
        // Reads the DAO directly and does not use or fill businessCache.
        return DbLoginDao.getInstance().getBusinessByNo(businessNo)
    }

    /**
     * 业务列表
     */
    val businessList: List<DbBusinessInfo>?
        get() {
            // Reloads on empty as well as null, so an empty DAO result never sticks.
            if (businessCache.isNullOrEmpty()) {
                businessCache = DbLoginDao.getInstance().business
            }
            return businessCache
        }

    /**
     * 获取默认业务编号
     * 注册（没有登录）：business 网约车：hailing 顺风车：driving 公交餐：bus
     *
     * @return 默认业务编号
     */
    fun getBusinessDefault(): String {
        // The first entry is the fallback, and any entry with isDefault == 1 overrides it, with
        // the last such entry winning. For example, [hailing(0), driving(1), bus(1)] resolves to
        // bus. Once a non-empty value is found it is kept and later DAO changes are not reread.
        if (TextUtil.isEmptyString(businessDefault)) {
            val businessInfoList = DbLoginDao.getInstance().business
            if (businessInfoList != null && businessInfoList.isNotEmpty()) {
                businessDefault = businessInfoList[0].businessNo
                for (businessInfo in businessInfoList) {
                    if (businessInfo.isDefault == 1) {
                        businessDefault = businessInfo.businessNo
                    }
                }
            }
        }
        return businessDefault
    }

    /**
     * 车辆列表
     */
    val vehicleList: List<DbVehicleInfo>
        get() {
            // Replaces a null DAO result with an empty list so callers can always index or
            // iterate.
            if (vehicles.isEmpty()) {
                val vehicleInfoList = DbLoginDao.getInstance().vehicles
                vehicles = vehicleInfoList ?: ArrayList()
            }
            return vehicles
        }
    val vehicleNumList: MutableList<String>
        get() {
            // Numbers are added in vehicleList order and a null becomes "", so position i in both
            // lists refers to the same vehicle.
            if (vehicleNums.isEmpty()) {
                val vehicleInfoList = vehicleList
                for (vehicleInfo in vehicleInfoList) {
                    vehicleNums.add(vehicleInfo.vehicleNum ?: "")
                }
            }
            return vehicleNums
        }

    /**
     * 获取默认车辆信息
     *
     * @return 车辆信息
     */
    val vehicleDefault: DbVehicleInfo?
        get() {
            // Returns the default vehicle only when the DAO reports that one exists; otherwise
            // null.
            return if (DbLoginDao.getInstance().isHasDefaultVehicle) DbLoginDao.getInstance().vehicleDefault else null
        }

    /**
     * 保存默认车辆
     */
    fun saveVehicleDefault(vehicle: DbVehicleInfo) {
        DbLoginDao.getInstance().saveVehicleDefault(vehicle)
    }

    /**
     * 获取登录信息
     */
    val loginResult: DbLoginResult?
        get() = DbLoginDao.getInstance().loginResult
    /**
     * 获取config并保存到本地
     * @param context
     */
    fun getConfig(context: Context) {
        val map: MutableMap<String, String> = HashMap()
        // Asks the server for the PUSH_SCREEN_TIME config entry.
        map["configKey"] = Code.PUSH_SCREEN_TIME
        addDisposable(mModule.getConfig(map, object : SingleCallBack<BaseResult<ConfigResult?>?>(){
            override fun onError(th: Throwable?) {
                mView?.netError(th)
            }

            override fun onResult(entity: BaseResult<ConfigResult?>?) {
                if (Code.SUCCESS == entity?.head?.code) {
                    // Only a non-empty value is written, so a failed or blank response leaves any
                    // earlier cached value in place.
                    if (!TextUtil.isEmptyString(entity?.body?.configValue)) {
                        LocalCache.writeSimpleString(context, Code.PUSH_SCREEN_TIME, entity?.body?.configValue ?: "")
                    }
                }
            }
        }))
    }

    /**
     * 获取网约车基础配置并保存到本地
     * @param context
     */
    fun getConfigFront(context: Context) {
        val map: MutableMap<String, String> = HashMap()
        // The config list is wrapped in a ConfigBean and stored under Code.CONFIG_FRONT as a JSON
        // string.
        map["dictionaryNo"] = "hailingBaseConfig"
        addDisposable(mModule.getConfigFront(map, object : SingleCallBack<BaseResult<ConfigFront>>() {
            override fun onError(e: Throwable?) {
                mView?.netError(e)
            }

            override fun onResult(entity: BaseResult<ConfigFront>) {
                if (entity.head?.code == Code.SUCCESS) {
                    val body = entity.body
                    if (body != null) {
                        val bean = ConfigBean()
                        bean.list = body.list
                        LocalCache.writeSimpleString(context, Code.CONFIG_FRONT, JasonParsons.parseToString(bean))
                    }
                }
            }
        }))
    }

    /**
     * 车辆切换
     *
     * @param choice   车辆为顺风车
     * @param position 车辆选择的位置
     */
    fun changeState(choice: String, position: Int) {
        // position indexes vehicleList, so a value outside its range throws. For hailing the
        // switch is local only and is blocked while the driver is working; other business types
        // ask the server first.
        if (choice == BizType.HAILING.biz) {
            //如果处于出车状态，先收车，再更换车辆
            if (MyApplication.getInstancex().isHailingWorking) {
                mView?.toast("司机已出车，请收车后再更换车辆")
            } else {
                saveVehicleDefault(vehicleList[position])
                mView?.showPersonalInfo()
            }
        } else {
            changeVehicleWorkState(position)
        }
    }

    /**
     * 更换出车状态
     *
     * @param position 车辆选择的位置
     */
    private fun changeVehicleWorkState(position: Int) {
        val param: MutableMap<String, String> = HashMap()
        // A null vehicleNo is sent as an empty string.
        val vehicleNo = vehicleList[position].vehicleNo
        param["vehicleNo"] = vehicleNo ?: ""

        mView?.loading()
        addDisposable(mModule.changeWorkState(param, object : SingleCallBack<BaseResult<WorkStateResult?>?>() {
            override fun onError(th: Throwable?) {
                mView?.netError(th)
            }

            override fun onResult(entity: BaseResult<WorkStateResult?>?) {
                mView?.stopLoading()
                if (entity?.head?.code == Code.SUCCESS) {
                    // The default is saved only after the server accepts the change, and the
                    // vehicle is taken from vehicleList[position] again at callback time.
                    saveVehicleDefault(vehicleList[position])
                    mView?.showPersonalInfo()
                } else {
                    mView?.toast(entity?.head?.msg)
                }
            }
        }))
    }

    /**
     * 刷新订单数据
     */
    fun getOrderTotal() {
        // The order totals request sends no parameters.
        val param = HashMap<String, Any>()
        addDisposable(
            mModule.netCarTotal(param, object : SingleCallBack<BaseResult<TotalResult?>?>(){
                override fun onResult(entity: BaseResult<TotalResult?>?) {
                    if (entity?.head?.code == Code.SUCCESS) {
                        mView?.notifyTotalResult(entity?.body)
                    }
                }
                override fun onError(e: Throwable?) {
                    mView?.netError(e)
                }
            })
        )

    }

    /**
     * 获取安全证书
     */
    fun getAuthenticate() {
        addDisposable(mModule.driverAuthenticate(object : SingleCallBack<BaseResult<AuthenticateResult?>?>() {
            override fun onError(e: Throwable?) {

            }
            override fun onResult(entity: BaseResult<AuthenticateResult?>?) {
                mView?.stopLoading()
                if (entity?.head?.code == Code.SUCCESS
                    && !TextUtil.isEmptyString(entity?.body?.token)
                ) {
                    // The token is replaced only when the response succeeds and carries a
                    // non-empty token; otherwise nothing is stored and the view gets no refresh
                    // call.
                    MyApplication.getInstance().token = entity?.body?.token ?: ""
                    val newDriverInfo = entity?.body?.driver
                    // Read before saveLogin so that the vehicle and work-state comparisons below
                    // use the previously stored record.
                    val oldDriverInfo = DbLoginDao.getInstance().loginResult
                    if (newDriverInfo != null) {
                        var isCarChanged = false
                        if (oldDriverInfo != null) { //判断车辆变化
                            if (oldDriverInfo.vehicleNum != newDriverInfo.vehicleNum) {
                                isCarChanged = true
                            }
                        }
                        DbLoginDao.getInstance().saveLogin(newDriverInfo)
                        if (oldDriverInfo != null) {
                            // Both change checks need an earlier login record, so a first login
                            // triggers neither refreshWorkState nor refreshLoginCarChanged.
                            if (newDriverInfo.workState != oldDriverInfo.workState) {
                                mView?.refreshWorkState()
                            }
                        }
                        if (isCarChanged) {
                            mView?.refreshLoginCarChanged()
                        }
                    } else {
                        // A successful response with a token but no driver object asks the view to
                        // log in again.
                        mView?.refreshReLogin()
                    }
                }
            }
        }))
    }

    /**
     * 获取版本升级
     *
     * @param context 页面
     */
    fun getUpgrade(context: Context) {
        val param: MutableMap<String, String> = HashMap()
        // Sends the running version name and the channel name so the server can decide whether an
        // update is needed.
        param["appVersion"] = MyApplication.getInstance().versionName
        param["rnCode"] = AppUtil.getChannelName(context)
        addDisposable(mModule.getVersion(param, object : SingleCallBack<BaseResult<VersionResult?>?>() {
            override fun onError(e: Throwable?) {
                mView?.netError(e)
            }
            override fun onResult(entity: BaseResult<VersionResult?>?) {
                if (entity?.head?.code == Code.SUCCESS) {
                    mView?.isNeedUpdate(entity?.body)
                }
            }
        }))
    }

    /**
     * 调用接口 联网
     */
    fun getDriverInfo(driverName: String) {
        val param: MutableMap<String, Any> = HashMap()
        // The driverName argument is sent as the phone number whose ratings are requested.
        param["rateTargetPhone"] = driverName
        param["labelNUm"] = "6"
        addDisposable(mModule.getTargetCommentOverview(param, object : SingleCallBack<MidResult<DriverComment?>?>() {
            override fun onError(e: Throwable?) {
                //网络错误
            }

            override fun onResult(entity: MidResult<DriverComment?>?) {
                // This endpoint returns a MidResult, so success is read from pubResponse against
                // MIDDLE_SUCCESS, not from head.
                if (entity?.pubResponse?.code == Code.MIDDLE_SUCCESS) {
                    mView?.notifyDriverInfo(entity?.body)
                }
            }
        }))
    }

    /**
     * 开启下载线程
     */
    fun downApk() {
        // Clears any earlier stop request so a new download is not cancelled at its first chunk.
        downloadStopped = false
        val request = Request.Builder().url(downApkUrl).build()
        // enqueue runs these callbacks on an OkHttp background thread, which is why toasts here
        // are posted to the main looper.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (mView != null) {
                    LogF.e("downApk","更新失败$e")
                    Handler(Looper.getMainLooper()).post { mView?.toast("更新失败") }
                }
            }
            override fun onResponse(call: Call, response: Response) {
                LogF.e("downTest","写入文件")
                if (!response.isSuccessful) {
                    LogF.e("downApk","更新失败" + response.code())
                    Handler(Looper.getMainLooper()).post { mView?.toast("更新失败") }
                    // The body is not read on failure, so the response is closed here to release
                    // the connection.
                    response.close()
                    return
                }
                // Runs on the same OkHttp thread, so writeToFile calls the view's progress
                // callbacks from that thread.
                writeToFile(response)
            }
        })
    }

    /*
    * 写入本地文件
    * @param response 网络连接对象
    */
    fun writeToFile(response: Response) {
        // A response without a body ends the download with no message to the view.
        val body = response.body() ?: return
        var sum = 0L
        val output: InputStream = body.byteStream()
        // contentLength is -1 when the server sends no length, and progress then stays at 0
        // percent.
        val length = body.contentLength()
        mView?.initTotal(length)
        val file = File(FileUtil.getFilePath())
        if (!file.exists()) file.mkdirs()
        // Always writes to the same driver.apk path; FileOutputStream truncates an existing file,
        // so an earlier download is overwritten.
        val apkFile = File(FileUtil.getFilePath() + "/" + "driver" + ".apk")
        // If the file cannot be created or opened, the input stream is closed and the exception
        // propagates out of onResponse.
        val outputStream = try {
            if (!apkFile.exists()) apkFile.createNewFile()
            FileOutputStream(apkFile)
        } catch (e: Exception) {
            output.close()
            throw e
        }
        try {
            // Reads 4 KiB at a time. With a length of 10000, the first chunk gives sum 4096 and
            // 4096*100/10000 = 40 percent by integer division; the Long arithmetic keeps sum*100
            // from overflowing on large files.
            val buff = ByteArray(1024 * 4)
            while (true) {
                val readLen = output.read(buff)
                if (readLen > 0) {
                    // The stop flag is checked once per chunk, so a stop leaves a partial file
                    // behind and skips downSucceed.
                    if (!downloadStopped) {
                        outputStream.write(buff, 0, readLen)
                        sum += readLen.toLong()
                        mView?.downProcess(if (length > 0) (sum * 100 / length).toInt() else 0, sum)
                    } else {
                        mView?.toast("更新失败")
                        break
                    }
                } else {
                    // read returns -1 at the end of the stream, which ends the loop.
                    break
                }
            }
            outputStream.flush()
            outputStream.close()
            // Checked again in case stopDownLoad ran after the last chunk was written.
            if (!downloadStopped) mView?.downSucceed(apkFile)
        }catch (e: Exception){
            LogF.e("downLoad",e.toString()+"")
            Handler(Looper.getMainLooper()).post { mView?.toast("更新失败") }
        }finally {
            // Both streams are closed even when the copy fails.
            output.close()
            outputStream.close()
        }

    }

    /*
    * 更改下载状态
    */
    fun stopDownLoad(){
        // Only sets the flag; the HTTP call keeps running until writeToFile reaches its next
        // chunk.
        downloadStopped = true
    }

    fun getMPersonal(): ArrayList<PersonalInfo> {
        return personalInfoList
    }

    fun setMPersonal(persons: ArrayList<PersonalInfo>) {
        this.personalInfoList = persons
    }



    /*
    * 更新前确保有安装应用的权限
    * @param activity 需要检查的页面
    */

    fun initUpdate(activity: Activity) {
        // Below Android O there is no per-app install permission, so the download starts right
        // away. On API 26 to 29 without the permission, the unknown-sources settings screen opens
        // with request code 80 and nothing is downloaded. On R and later the download starts
        // either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val haveInstallPermission = activity.packageManager.canRequestPackageInstalls()
            if (!haveInstallPermission) {
                if (Build.VERSION.SDK_INT in 26..29) {
                    activity.startActivityForResult(
                        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                        , 80
                    )
                } else if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT) {
                    downApk()
                }
            } else {
                downApk()
            }
        } else {
            downApk()
        }
    }
}
