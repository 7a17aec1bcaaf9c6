/*
 * Lets a driver photograph an order's trip, add a remark and hand the photos off for upload. A
 * list of DrivingUploadItem entries feeds a three-column grid, and the last entry is always the
 * add button, with new photos inserted ahead of it. Tapping the add button runs the permission
 * request, which opens the camera through UTakePhoto. The callback turns the returned Uri into a
 * file path and adds an item. The title menu saves every photo except the add button to the local
 * upload table, broadcasts the driver and order numbers, sets result 1 and finishes, while backing
 * out deletes the photo files instead.
 */
package com.caltevan.driver.expand.driving

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.DrivingUploadItem
import com.caltevan.driver.data.entity.dao.DbDrivingUploadBean
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.manager.DbDrivingUploadDao
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.databinding.ActivityDrivingUploadBinding
import com.caltevan.driver.expand.driving.adapter.DrivingUploadAdapter
import com.caltevan.driver.expand.driving.presenter.DrivingInspectPresenter
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.util.FileUtil
import com.caltevan.driver.util.JasonParsons
import com.caltevan.driver.util.Log.LogF
import com.caltevan.lib.util.TextUtil
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.sl.utakephoto.compress.CompressConfig
import com.sl.utakephoto.exception.TakeException
import com.sl.utakephoto.manager.ITakePhotoResult
import com.sl.utakephoto.manager.UTakePhoto
import com.tbruyelle.rxpermissions2.RxPermissions
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Screen controller built on the presenter and view binding; it also acts as the presenter's
 * UploadView.
 */
@SuppressLint("CheckResult")
class DrivingInspectActivity : BaseMVPActivity<DrivingInspectPresenter, ActivityDrivingUploadBinding>()
                                , DrivingInspectPresenter.UploadView {

    companion object {
        /**
         * 行程照片上传
         */
        fun show(context: Activity, orderNo: String?, mostCount: Int) {
            val intent = Intent(context, DrivingInspectActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("mostCount", mostCount)
            // Request code 1 pairs with setResult(1) in uploadData, so the caller can tell that
            // photos were submitted.
            context.startActivityForResult(intent, 1)
        }
    }

    private var orderNo : String? = null
    private var adapter : DrivingUploadAdapter? = null
    private var loginResult : DbLoginResult? = null    //登录信息
    //控制点击的次数
    var isTakeCamera = false
    //照片清单
    private var uploadList = ArrayList<DrivingUploadItem>()
    //最大照片数量
    private var mostCount : Int = 10

    override fun initPresenter(): DrivingInspectPresenter {
        return DrivingInspectPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_driving_upload
    }

    override fun initView() {
        // Extras must be read before the recycler is built and the permission request runs,
        // because both use orderNo and mostCount.
        readIntentExtras(intent)
        initData()
        bindEditCounter()
        setupRecycler()
        // Asking on entry means the camera opens straight away once both permissions are granted.
        requestCameraPermission()

        RxView.clicks(mBinding.vDrivingUploadTitle.getMenuText())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({ uploadData() })

        mBinding.vDrivingUploadTitle.setBackClickListener {
            // Photos that were taken but never uploaded are deleted from storage when the user
            // leaves with the title back button.
            deleteAllFiles()
            finish()
        }
    }

    /**
     * 要设置返回按钮的点击事件
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            deleteAllFiles()
            finish()
        }
        // The key event still goes on to the superclass after finish(), so the back key leaves by
        // the same cleanup path as the title back button.
        return super.onKeyUp(keyCode, event)
    }

    /**
     * 数据初始化
     */
    private fun initData(){
        //添加默认按钮
        val item = DrivingUploadItem()
        // This placeholder has no file path and acts as the add button; the other methods rely on
        // it staying at the last index.
        item.setLastPhoto(true)
        uploadList.add(item)
    }

    /**
     * 删除所有照片
     */
    private fun deleteAllFiles(){
        for (item in uploadList){
            FileUtil.delFile(item.getFilePath())
        }
    }

    /**
     * 计算备注信息个数
     */
    private fun bindEditCounter(){
        RxTextView.textChanges(mBinding.vDrivingUploadEdit)
                .map { it.toString() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { s ->
                    mBinding.vDrivingUploadEditCount.text = s.length.toString() + ""
                    // The counter shows the remark's current length and turns red once it passes
                    // 170 characters, for example at 171.
                    if (s.length > 170){
                        mBinding.vDrivingUploadEditCount.setTextColor(ContextCompat.getColor(mContext, R.color.red_price))
                    }else{
                        mBinding.vDrivingUploadEditCount.setTextColor(ContextCompat.getColor(mContext, R.color.cr_bfbfbf))
                    }
                }
    }

    /**
     * 获取相机权限
     */
    @SuppressLint("CheckResult")
    private fun requestCameraPermission() {
        //权限检查
        RxPermissions(this).requestEach(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    if (permission.granted) { // 用户已经同意该权限
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED)
                            // The callback fires once for each requested permission, so the camera
                            // opens only when the camera permission itself is actually held.
                            return@subscribe
                        // The list also counts the add button. With mostCount 10, nine photos give
                        // size 10, which passes, but ten photos give size 11, which shows the
                        // limit toast.
                        if (uploadList.size <= mostCount){
                            // requestEach emits once per permission, so with both granted this
                            // runs twice; the isTakeCamera guard in openCamera limits it to one
                            // camera launch.
                            openCamera()
                        }else{
                            if (mostCount == 10)
                                toast("最多上传10张照片")
                            else
                                toast("最多上传10张照片,还可上传" + mostCount + "张")
                        }
                    } else if (permission.name == Manifest.permission.CAMERA) {
                        toast("摄像头访问权限已被您拒绝")
                    }else{
                        toast("存储访问权限已被您拒绝")
                    }
                }
    }

    /**
     * 打开相机进行拍摄
     */
    private fun openCamera() {
        //保证点击事件间隔
        if (isTakeCamera)
            return
        // Set before launching so that repeated calls are ignored; each of the three callbacks
        // clears it again.
        isTakeCamera = true
        //打开照相
        UTakePhoto.with(mContext)
                  .openCamera()
                  .setCompressConfig(
                          CompressConfig.Builder()
                                        .setFocusAlpha(false)
                                        .setLeastCompressSize(200)
                                        .create())
                  .build(takePhotoCallback)
    }

    /**
     * 拍照结果回调
     */
    private val takePhotoCallback = object : ITakePhotoResult {
        override fun takeSuccess(uriList: List<Uri>) {
            if (uriList.isNotEmpty()){
                //转换为绝对路径
                val uri : Uri = uriList[0]
                // A null path becomes an empty string, which the check below rejects, so no item
                // is added.
                var path : String = uri2File(uri)?:""
                LogF.e("upLoadManage", "文件路径：$path")

                if (!TextUtil.isEmptyString(path)){
                    //添加列表
                    val item = DrivingUploadItem()
                    item.setFilePath(path)
                    item.setLastPhoto(false)
                    item.setTakeTime(DateUtil.formatDatetime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"))
                    // Inserting at index 0 keeps the add button at the end of the list, so the
                    // newest photo appears first.
                    uploadList.add(0, item)
                    adapter?.notifyDataSetChanged()
                }
            }
            // Cleared whether or not a usable path was found, so the camera can be opened again.
            isTakeCamera = false
        }

        override fun takeCancel() {
            isTakeCamera = false
        }

        override fun takeFailure(ex: TakeException) {
            isTakeCamera = false
        }
    }

    private fun setupRecycler(){
        mBinding.vDrivingUploadRecycler.layoutManager = GridLayoutManager(this, 3)
        adapter = DrivingUploadAdapter(this, uploadList)
        mBinding.vDrivingUploadRecycler.adapter = adapter

        //查看行程截图
        adapter?.setOnItemClickListener { _, _, i ->
            //添加按钮
            if (uploadList[i].isLastPhoto)
                // Tapping the add button goes through the permission request again, which checks
                // the limit and then opens the camera.
                requestCameraPermission()
            //打开图片
            else
                DrivingInspectImage.show(this@DrivingInspectActivity, uploadList[i].getFilePath(), false)
        }
        //删除本地已拍摄图片
        adapter?.setOnItemChildClickListener { adapter, view, i ->
            when(view.id){
                R.id.item_driving_delete -> {
                    // The last position is the add button, so a delete tap on it is ignored and
                    // the placeholder is never removed.
                    if (i != uploadList.size-1){
                        FileUtil.delFile(uploadList[i].getFilePath())
                        uploadList.removeAt(i)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * 上传照片路径
     */
    private fun uploadData(){

        // A size of 1 means only the add button is present, so there are no photos to upload.
        if (uploadList.size <= 1){
            toast("请拍摄行程前确认图片")
            return
        }

        if (loginResult == null)
            // Loaded from the login table only once and then reused for later upload attempts.
            loginResult = DbLoginDao.getInstance().getLoginResult()  //用户登录信息
        //确认行程号
        LogF.e("upLoadManage", "上传前检查订单号：orderNo：$orderNo")
        //按照最后一张除外保存
        for ((index, item) in uploadList.withIndex()){
            // Skips the trailing add button. With three photos the size is 4, so indices 0 to 2
            // are saved and the loop stops at 3.
            if (index == uploadList.size-1)
                break
            val data = DbDrivingUploadBean()
            data.setDriverNo(loginResult?.driverNo?:"")
            data.setOrderNo(orderNo?:"")
            data.setFilePath(item.getFilePath())
            data.setTakeTime(item.getTakeTime())
            // Every saved record carries the same remark text.
            data.setReMarks(mBinding.vDrivingUploadEdit.text.toString())
            LogF.e("upLoadManage", "sendUploadData,存储数据${JasonParsons.parseToString(data)}")
            //存储到本地数据库
            DbDrivingUploadDao.getInstance().saveDrivingUpload(data)
        }
        //发送广播
        LogF.e("upLoadManage", "sendUploadData,开始数据上传")
        val intent = Intent()
        intent.action = Code.DRIVING_UPLOAD_RECEIVE
        // The broadcast carries only the driver and order numbers; the photo paths are passed
        // through the database records saved above.
        val data = DbDrivingUploadBean()
        data.setDriverNo(loginResult?.driverNo?:"")
        data.setOrderNo(orderNo?:"")
        intent.putExtra("upLoadData", data)
        sendBroadcast(intent)
        toast("数据上传已提交")
        setResult(1)
        finish()
    }

    /**
     * 打开相机后返回的处理方法
     */
    fun uri2File(uri: Uri): String? {
        val img = arrayOf(MediaStore.Images.Media.DATA)
        // Queries the media DATA column for the Uri and falls back to the Uri's own path when no
        // cursor is returned.
        val cursor = managedQuery(uri, img, null, null, null)
        return if (cursor == null) {
            uri.path
        } else {
            val actual_image_column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // Reads the first row only, since the camera callback hands over one Uri at a time.
            cursor.moveToFirst()
            cursor.getString(actual_image_column_index)
        }
    }

    /**
     * 提取意图扩展参数
     */
    private fun readIntentExtras(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {

            if (extras.containsKey("orderNo")) {
                orderNo = extras.getString("orderNo")
            }
            if (extras.containsKey("mostCount")) {
                // When the extra is missing, the default of 10 stays in place.
                mostCount = extras.getInt("mostCount")
            }
        }
    }

}
