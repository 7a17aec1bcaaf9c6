/*
 * Collects user feedback: typed text, up to five attached images from the camera or the gallery,
 * and an optional phone number, which are sent through SuggestPresenter. The text is mirrored into
 * mContent and the image paths into mAddImageList, and the adapter displays that list directly. A
 * footer "add" tile starts the permission check and then a camera/album popup. The chosen picture
 * comes back through onActivityResult, keyed by request code, and the shared field file carries
 * the camera's target file across that round trip. The customer service number shown on screen is
 * read from the stored login info.
 */
package com.caltevan.driver.frame.ui.personal

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.databinding.ActivitySuggestBinding
import com.caltevan.driver.frame.adapter.AddImageAdapter
import com.caltevan.driver.frame.presenter.SuggestPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.FileUtil
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.Toast
import com.caltevan.driver.view.popup.CameraPopup
import com.caltevan.driver.view.popup.ChoicePopup
import com.caltevan.driver.view.popup.ImagePopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.io.IOException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class SuggestActivity : BaseActivity<SuggestPresenter,ActivitySuggestBinding>(),SuggestPresenter.SuggestView{

    /**
     * Rebuilt on every showDeletePopup call, so it always refers to the most recent confirmation
     * dialog.
     */
    lateinit var mDeletePopup:ChoicePopup
    private lateinit var mCameraPopup:CameraPopup
    private lateinit var mImagePopup:ImagePopup

    private lateinit var mAdapter:AddImageAdapter
    private lateinit var mFootView:View

    private var mContent = ""
    /**
     * The same list instance is handed to AddImageAdapter, so addBitmap and deleteBitmap only need
     * to mutate it and call notifyDataSetChanged.
     */
    private var mAddImageList: MutableList<String> = ArrayList()
    /**
     * Request codes that onActivityResult dispatches on: ALBUM for the gallery pick, CAMERA for
     * startCamera (below API 29) and CAMERA1 for takePhoto (API 29 and up).
     */
    private val ALBUM = 0x01
    private val CAMERA = 0x02
    private val CAMERA1 = 0x03

    /**
     * Set just before a camera intent is launched and read back in onActivityResult to find where
     * the photo was written.
     */
    private var file:File? = null
    /**
     * Only assigned on the pre-API-24 branch of startCamera.
     */
    private lateinit var cameraUri:Uri

    private var mPhone = ""

    override fun initLayout(): Int {
        mPresenter.attach(this)
        return R.layout.activity_suggest
    }

    override fun initView() {
        initClick()

        initList()
    }

    private fun initList(){
        // Horizontal scrolling is disabled, so the row shows only what fits; the five-image cap
        // keeps it to at most five images plus the footer.
        val manager = object:LinearLayoutManager(this){
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.suggestImage.layoutManager = manager

        mAdapter = AddImageAdapter(mAddImageList)

        // Positions here index mAddImageList; the footer tile is handled by its own click listener
        // below.
        mBinding.suggestImage.addOnItemTouchListener(object:OnItemClickListener(){
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                showBigImage(mAddImageList[position])
            }
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (view.id == R.id.item_image_delete) {
                    showDeletePopup(position)
                }
            }
        })
        // The footer reuses the image item layout, with its icon swapped for the add image; the
        // adapter places it after the list items.
        mFootView = LayoutInflater.from(this).inflate(R.layout.item_image, null)
        val headImage = mFootView.findViewById<View>(R.id.item_image_icon) as ImageView
        headImage.setImageResource(R.mipmap.add_image)

        mAdapter.addFooterView(mFootView)
        mBinding.suggestImage.adapter = mAdapter

        headImage.setOnClickListener {
            // Same limit that addBitmap uses to hide the footer; this guard also covers a tap that
            // arrives while the footer is still visible.
            if (mAddImageList.size>=5){
                val text = resources.getString(R.string.toast_feed_back_max)
                Toast.showShortToast(this,text)
                return@setOnClickListener
            }
            initPermission()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun initClick(){
        //发送点击事件
        RxView.clicks(mBinding.suggestClick).subscribe {
            // The phone number is read at click time, while the content is already kept current by
            // the text-change subscription below.
            mPhone = mBinding.suggestPhone.text.toString()
            // Submission needs either some text or at least one image. The phone field may be
            // empty, but if it is filled in it must pass isMobileNum.
            if (TextUtil.isEmptyString(mContent) && mAddImageList.size == 0){
                Toast.showShortToast(this,R.string.please_input_content)
                return@subscribe
            }
            if (!TextUtil.isEmptyString(mPhone) && !TextUtil.isMobileNum(mPhone)){
                Toast.showShortToast(this,R.string.toast_phone_wrong)
                return@subscribe
            }
            mPresenter.submitSuggest(mContent,mPhone,mAddImageList)
        }
        //输入文字改变事件
        val str:Observable<String> = RxTextView.textChanges(mBinding.suggestContent).map { t -> t.toString() }
        str.observeOn(AndroidSchedulers.mainThread()).subscribe {
            mContent = it
            // Counts down from 180; for example, 30 typed characters show "还可以输入150个字符".
            mBinding.suggestLimit.text = "还可以输入" + (180-it.length) + "个字符"
        }

        //点击拨打电话
        val loginInfo = LoginDao.getInstance().loginInfo
        // Null when no login info is stored, in which case the phone text is set to null.
        val phone = loginInfo?.providerServicePhone
        //设置客服电话
        mBinding.suggestServicePhone.text = phone
        //点击电话弹框事件
        RxView.clicks(mBinding.suggestServicePhone).subscribe {
            doCall(phone)
        }

    }


    @SuppressLint("CheckResult")
    fun initPermission(){
        // Runtime permissions apply from API 23. requestEach emits one result per permission, so
        // each denial gets its own toast, and the popup opens only on the CAMERA grant; a storage
        // grant alone opens nothing.
        if (Build.VERSION.SDK_INT>=23){//安卓六
            val rxPermissions = RxPermissions(this)
            //请求多个权限
            rxPermissions.requestEach(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { permission ->
                        if (permission.granted) {//请求成功
                            //判断权限是不是相机
                            if (permission.name == Manifest.permission.CAMERA){
                                showImagePopup()
                            }
                        } else {//请求失败
                            if (permission.name == Manifest.permission.CAMERA){
                                val text = resources.getString(R.string.toast_camera_denied)
                                Toast.showShortToast(this,text)
                            }else if (permission.name == Manifest.permission.READ_EXTERNAL_STORAGE) {
                                val text = resources.getString(R.string.toast_storage_denied)
                                Toast.showShortToast(this,text)
                            }
                        }
                    }
        }else{//安卓六以下
            showImagePopup()
        }
    }


    private fun showImagePopup(){
        // Popup index 0 is the camera and index 1 is the gallery, matching the order of the list.
        val view = layoutInflater.inflate(R.layout.popup_choice_camera,null)
        val list :MutableList<String> = mutableListOf("相机", "从相册选择")
        mCameraPopup = CameraPopup(view,this,list)
        mCameraPopup.setCallBack(object :CameraPopup.ChoiceCallBack{
            override fun choiceItem(position: Int) {
                if (position == 0){
                    if (Build.VERSION.SDK_INT<29){
                        startCamera()
                    }else{
                        takePhoto()
                    }
                }else if (position == 1){
                    val intent =  Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    startActivityForResult(intent, ALBUM)
                }
            }
        })
        mCameraPopup.show()
    }


    /**
     * Used from API 29. The file goes under FileUtil.getFilePath. From API 24 it is shared through
     * FileProvider, whose authority string must match the provider declared for the app. The
     * result returns as CAMERA1.
     */
    private fun takePhoto(){
        // 创建File对象，用于存储拍照后的图片
        val path = FileUtil.getFilePath()
        file = File(path,FileUtil.getPhotoFileName())

        val imageUri:Uri
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this,
                    "com.caltevan.driver.fileProvider", file!!)
        } else {
            imageUri = Uri.fromFile(file)
        }
        // 启动相机程序
        val intent:Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, CAMERA1)
    }

    /**
     * Used below API 29, and only when external storage is mounted. Any existing file at the
     * generated path is deleted and an empty one is created, so the camera has a target.
     * IOException and any other failure end with a toast and no launch.
     */
    private fun startCamera(){
        val sdStatus = Environment.getExternalStorageState()
        if(sdStatus == Environment.MEDIA_MOUNTED){
            try{
                //用于保存调用相机拍照后所生成的文件
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val path = FileUtil.getImagePath()
                file = File(path, FileUtil.getPhotoFileName())

                if (file != null) {
                    file!!.delete()
                    if(!file!!.exists()) {
                        try {
                            file!!.createNewFile()
                        } catch ( e:IOException ) {
                            android.widget.Toast.makeText(this, "照片创建失败!", android.widget.Toast.LENGTH_SHORT).show()
                            return
                        }
                    }

                    //跳转到调用系统相机
                    if (Build.VERSION.SDK_INT >= 24) {  //Android7.0以上通过ContentValues插入媒体库获取Uri
                        // From API 24 a MediaStore row whose DATA column points at the file is
                        // inserted, and its content URI is passed as the output, so the photo
                        // lands in file and also appears in the media library.
                        val values = ContentValues(1)
                        values.put(MediaStore.Images.Media.DATA, file!!.absolutePath)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))
                        startActivityForResult(intent, CAMERA)
                    } else {  //否则使用Uri.fromFile(file)方法获取Uri
                        cameraUri = Uri.fromFile(file)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                        startActivityForResult(intent, CAMERA)
                    }
                }
            }catch ( ex:Exception)   {
                android.widget.Toast.makeText(this, "照片创建失败!", android.widget.Toast.LENGTH_SHORT).show()
            }
        }else {
            android.widget.Toast.makeText(this, "sdcard无效或没有插入!", android.widget.Toast.LENGTH_SHORT).show()
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 隐藏软件盘
        AppUtil.hideSoftInput(this,mBinding.suggestContent)
        AppUtil.hideSoftInput(this,mBinding.suggestServicePhone)
        // For a takePhoto result the path is added only on RESULT_OK; on any other result the file
        // is left as it is.
        if (requestCode == CAMERA1) {
            if (file == null) {
                android.widget.Toast.makeText(this, "照片创建失败!", android.widget.Toast.LENGTH_SHORT).show()
                return
            }
            val path = file!!.path
            if (resultCode == Activity.RESULT_OK) {
                addBitmap(path)
            }
        } else if (requestCode == CAMERA) {
            if (file == null) {
                android.widget.Toast.makeText(this, "照片创建失败!", android.widget.Toast.LENGTH_SHORT).show()
                return
            }
            val path: String
            // For a startCamera result the file must also exist before it is added. On cancel, the
            // empty file created in advance is deleted.
            if (resultCode == Activity.RESULT_OK) {
                path = file!!.path
                if (!TextUtil.isEmptyString(path)) {
                    if (file!!.exists()) {
                        addBitmap(path)
                    }
                }
            } else {
                file!!.delete()
                return
            }
        } else if (requestCode == ALBUM && data != null) {
            val selectedImage = data.data
            val path = FileUtil.getRealFilePath(this, selectedImage)
            if (!TextUtil.isEmptyString(path)) {
                addBitmap(path!!)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }


    /*****************************  显示大图  *********************************/
    private fun showBigImage(path:String){

        // A fresh ImagePopup is built on every tap to show the image at path full size.
        val view = layoutInflater.inflate(R.layout.popup_image,null)
        mImagePopup = ImagePopup(mContext,view,null,path)
        if (mImagePopup.isShowing){
            mImagePopup.dismiss()
        }else{
            mImagePopup.show()
        }
    }


    /*****************************  添加、删除图片  *********************************/
    private fun addBitmap(imagePath:String){
        // Footer visibility follows the count. For example, adding the fifth image hides the
        // footer, and deleting one so that four remain shows it again.
        mAddImageList.add(imagePath)
        mAdapter.notifyDataSetChanged()
        if (mAddImageList.size>=5){
            mFootView.visibility = View.GONE
        }else{
            mFootView.visibility = View.VISIBLE
        }
    }

    private fun deleteBitmap(position:Int){
        // position comes from the touch listener and indexes mAddImageList directly.
        mAddImageList.removeAt(position)
        mAdapter.notifyDataSetChanged()
        if (mAddImageList.size>=5){
            mFootView.visibility = View.GONE
        }else{
            mFootView.visibility = View.VISIBLE
        }
    }

    
    /**
     * Only Ensure removes the image; Cancel does nothing, and the popup is left to close itself.
     */
    private fun showDeletePopup(position:Int){
        val view = layoutInflater.inflate(R.layout.popup_choice,null)
        val string = resources.getString(R.string.is_delete_this_pic)
        mDeletePopup = ChoicePopup(view,string)
        mDeletePopup.setOnChoiceListener(object :ChoicePopup.OnChoiceListener{
            override fun onClickEnsure(v: View) {
                deleteBitmap(position)
            }
            override fun onClickCancel(v: View) {
            }
        })
        mDeletePopup.show()
    }

    /**
     * Called back once the presenter finishes the submission, which closes the screen.
     */
    override fun submitResult() {
        finish()
    }


}
