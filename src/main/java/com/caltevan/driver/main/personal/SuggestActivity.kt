/*
 * Collects a feedback entry and hands it to SuggestPresenter: free text tracked from the content
 * field, an optional phone number, and up to five image paths from the camera or the gallery.
 * initView wires the listeners and the horizontal image row. The add-image footer requests
 * permissions and opens a camera/gallery choice. The camera app or picker then returns through
 * onActivityResult, which appends the resulting path. photoFile is shared between starting a
 * capture and reading its result, and the activity closes when the presenter calls submitResult.
 */
package com.caltevan.driver.main.personal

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
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.databinding.ActivitySuggestBinding
import com.caltevan.driver.main.personal.adapter.AddImageAdapter
import com.caltevan.driver.main.personal.presenter.SuggestPresenter
import com.caltevan.driver.util.FileUtil
import com.caltevan.driver.view.popup.CameraPopup
import com.caltevan.driver.view.popup.ImagePopup
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.SoftInput
import com.caltevan.lib.util.TextUtil
import com.caltevan.lib.util.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File
import java.io.IOException

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class SuggestActivity : BaseMVPActivity<SuggestPresenter, ActivitySuggestBinding>(),
    SuggestPresenter.SuggestView {

    /**
     * Built in initImageList; addImage and removeImage use it, so they must not run before
     * initView.
     */
    private lateinit var adapter: AddImageAdapter
    private lateinit var cameraPopup: CameraPopup
    private lateinit var imagePopup: ImagePopup
    /**
     * Set when a capture starts and read back in onActivityResult to find the photo the camera app
     * wrote.
     */
    private var photoFile: File? = null
    /**
     * Only assigned on the pre-N camera path, where the Uri points straight at photoFile.
     */
    private var cameraUri: Uri? = null
    private lateinit var footView: View
    /**
     * Mirrors the content field through the textChanges subscription, so submit reads this value
     * rather than the view.
     */
    private var content = ""
    /**
     * Also the list handed to AddImageAdapter; the five-image cap is checked against its size.
     */
    private var imagePaths: MutableList<String> = ArrayList()
    /**
     * These request codes let onActivityResult tell gallery picks apart from the two camera paths.
     */
    private val pickRequestCode = 0x001
    private val captureRequestCode = 0x002
    private val captureFileRequestCode = 0x003
    private var phone = ""
    lateinit var mDeletePopup: TextUtil

    /**
     * Footer visibility follows the count: adding the fifth image (4 -> 5) hides the add button,
     * so the row offers no way to pick a sixth.
     */
    private fun addImage(imagePath: String) {
        imagePaths.add(imagePath)
        adapter.notifyDataSetChanged()
        if (imagePaths.size >= 5) {
            footView.visibility = View.GONE
        } else {
            footView.visibility = View.VISIBLE
        }
    }

    /**
     * Removing one of 5 images leaves 4, which shows the add button again; position comes from the
     * adapter and must be a valid index into imagePaths.
     */
    private fun removeImage(position: Int) {
        imagePaths.removeAt(position)
        adapter.notifyDataSetChanged()
        if (imagePaths.size >= 5) {
            footView.visibility = View.GONE
        } else {
            footView.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initListeners() {
        // Submit is refused only when there is neither text nor an image, or when a phone was
        // typed but fails the mobile-number check; an empty phone is accepted.
        RxView.clicks(mBinding.suggestClick)
            .subscribe(object : Action1<Void> {
                override fun call(t: Void?) {
                    phone = mBinding.suggestPhone.text.toString()
                    if (TextUtil.isEmptyString(content) && imagePaths.size == 0) {
                        ToastUtil.showShortToast(
                            this@SuggestActivity,
                            R.string.please_input_content
                        )
                    } else if (!TextUtil.isEmptyString(phone) && !TextUtil.isMobileNum(
                            phone
                        )
                    ) {
                        ToastUtil.showShortToast(
                            this@SuggestActivity,
                            R.string.toast_phone_wrong
                        )
                    } else {
                        mPresenter.submitSuggest(content, phone, imagePaths)
                    }
                }
            })
        // textChanges emits the current text on subscription and after every edit; the counter
        // shows 180 minus its length, so 30 characters display 150 remaining.
        RxTextView.textChanges(mBinding.suggestContent)
            .map(CharSequenceToString)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Action1<String> {
                override fun call(str: String) {
                    content = str
                    mBinding.suggestLimit.text =
                        "还可以输入" + (180 - str.length).toString() + "个字符"
                }
            })

        // The service phone is read once from the stored login result, and the click handler uses
        // this captured value rather than re-reading the field.
        val loginResult = DbLoginDao.instance.loginResult
        var phoneStr: String? = loginResult?.providerServicePhone
        mBinding.suggestServicePhone.setText(phoneStr)
        RxView.clicks(mBinding.suggestServicePhone)
            .subscribe(object : Action1<Void> {
                override fun call(v: Void?) {
                    doCall(phoneStr)
                }
            })
    }

    private fun initImageList() {
        // Horizontal scrolling is switched off, so the thumbnails and the footer are laid out in a
        // single row that does not scroll.
        val manager = object : LinearLayoutManager(this) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.suggestImage.layoutManager = manager
        // The adapter is given imagePaths, which addImage and removeImage change before notifying
        // it.
        adapter = AddImageAdapter(imagePaths)
        mBinding.suggestImage.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // Tapping a thumbnail opens a preview of that path; tapping its delete child asks
                // for confirmation first.
                showImagePreview(imagePaths[position])
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.item_image_delete -> confirmDeleteImage(position)
                }
            }
        })
        // The footer reuses the item layout with the add icon; only clicks on its image start the
        // add flow, and they are refused once five images exist.
        footView = LayoutInflater.from(this).inflate(R.layout.item_image, null)
        val imageView = footView.findViewById<View>(R.id.item_image_icon) as ImageView
        imageView.setImageResource(R.mipmap.add_image)
        adapter.addFooterView(footView)
        mBinding.suggestImage.adapter = adapter
        imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (imagePaths.size >= 5) {
                    ToastUtil.showShortToast(
                        this@SuggestActivity,
                        resources.getString(R.string.toast_feed_back_max)
                    )
                } else {
                    initPermission()
                }
            }
        })
    }

    private fun showImagePreview(path: String) {
        val contentView = layoutInflater.inflate(R.layout.popup_image, null)
        // Each preview inflates a new popup view for the given path.
        imagePopup = ImagePopup(mContext, contentView, null, path)
        if (imagePopup.isShowing) {
            imagePopup.dismiss()
        } else {
            imagePopup.show()
        }
    }

    /**
     * The image is removed only from the confirm button, using the position captured when the
     * delete icon was clicked.
     */
    private fun confirmDeleteImage(position: Int) {
        TextPopup(mContext).setType(TextPopup.TEXT_TWO_BUTTON)
            .setText(resources.getString(R.string.is_delete_this_pic))
            .setOnRightListener(object : TextPopup.OnRightListener {
                override fun onRight() {
                    removeImage(position)
                }
            })
            .showPopup()
    }

    private fun showPhotoChoicePopup() {
        val contentView = layoutInflater.inflate(R.layout.popup_choice_camera, null)
        // Choice 0 starts the camera and choice 1 opens the gallery picker; Q and later take the
        // FileProvider capture path, earlier versions the file/MediaStore path.
        var choices: MutableList<String> = mutableListOf("相机", "从相册选择")
        cameraPopup = CameraPopup(contentView, this, choices)
        cameraPopup.setCallBack(object : CameraPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                if (position == 0) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        startCameraIntent()
                    } else {
                        startCameraWithFileProvider()
                    }
                } else if (position == 1) {
                    val pickIntent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(pickIntent, pickRequestCode)
                }
            }
        })
        cameraPopup.show()
    }

    private fun startCameraIntent() {
        // The photo file is only created when external storage is mounted; otherwise the user is
        // told the storage card is unavailable.
        val state = Environment.getExternalStorageState()
        if (state == Environment.MEDIA_MOUNTED) {
            try {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val imagePath = FileUtil.getImagePath()
                photoFile = File(imagePath, FileUtil.getPhotoFileName())
                if (photoFile != null) {
                    // Any old file with the same name is deleted and an empty one created for the
                    // camera to write into; if creation fails, no capture is started.
                    photoFile!!.delete()
                    if (!photoFile!!.exists()) {
                        try {
                            photoFile!!.createNewFile()
                        } catch (e1: IOException) {
                            Toast.makeText(
                                this@SuggestActivity,
                                "照片创建失败!",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    }
                    // Before N a file Uri is passed directly; from N on, a MediaStore row
                    // recording the file's path is inserted and its content Uri goes to the camera
                    // instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        cameraUri = Uri.fromFile(photoFile)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                        startActivityForResult(intent, captureRequestCode)
                    } else {
                        val values = ContentValues(1)
                        values.put(MediaStore.Images.Media.DATA, photoFile!!.absolutePath)
                        intent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            contentResolver.insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                values
                            )
                        )
                        startActivityForResult(intent, captureRequestCode)
                    }
                }
            } catch (e: Exception) {
                // failures while starting the camera are logged and reported to the user
                e.printStackTrace()
                Toast.makeText(this@SuggestActivity, "照片创建失败!", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this@SuggestActivity, "sdcard无效或没有插入!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the photo file under FileUtil.getFilePath and exposes it through FileProvider, whose
     * authority string must match the provider registered for the app; the result returns under
     * captureFileRequestCode.
     */
    private fun startCameraWithFileProvider() {
        val photoFilePath: String =
            FileUtil.getFilePath()
        photoFile = File(photoFilePath, FileUtil.getPhotoFileName())
        if (photoFile != null) {
            val photoURI: Uri
            photoURI = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    this@SuggestActivity,
                    "com.caltevan.driver.fileProvider",
                    photoFile!!
                )
            } else {
                Uri.fromFile(photoFile)
            }
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, captureFileRequestCode)
        }
    }

    @SuppressLint("CheckResult")
    fun initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // requestEach emits one Permission per requested name, so this consumer runs once for
            // the camera and once for storage.
            RxPermissions(this@SuggestActivity)
                .requestEach(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe(object : Consumer<Permission> {
                    override fun accept(permission: Permission) {
                        if (permission.granted) {
                            // Only the camera grant opens the choice popup; a storage grant alone
                            // shows nothing, while each denial shows its own toast.
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                showPhotoChoicePopup()
                            }
                        } else {
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                ToastUtil.showShortToast(
                                    this@SuggestActivity,
                                    resources.getString(R.string.toast_camera_denied)
                                )
                            } else if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                ToastUtil.showShortToast(
                                    this@SuggestActivity,
                                    resources.getString(R.string.toast_storage_denied)
                                )
                            }
                        }
                    }
                })
        } else {
            // Below M, permissions are granted at install time, so the choice popup opens
            // directly.
            showPhotoChoicePopup()
        }
    }

    override fun initView() {
        // initListeners runs first, then initImageList creates the adapter and footer that
        // addImage needs.
        initListeners()
        initImageList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The keyboard is hidden on every return, whichever request finished.
        SoftInput.hideSoftInput(this@SuggestActivity, mBinding.suggestContent)
        SoftInput.hideSoftInput(this@SuggestActivity, mBinding.suggestServicePhone)
        if (requestCode == captureFileRequestCode) {
            // A missing photoFile is reported; on RESULT_OK its path is added without checking
            // that the file exists, unlike the captureRequestCode branch.
            if (photoFile == null) {
                Toast.makeText(this@SuggestActivity, "照片创建失败!", Toast.LENGTH_SHORT).show()
                return
            }
            // a cancelled capture leaves no photo to add
            if (resultCode != Activity.RESULT_OK) {
                return
            }
            val photoPath = photoFile!!.path
            addImage(photoPath)
        } else if (requestCode == captureRequestCode) {
            if (photoFile != null) {
                // On this path a non-OK result deletes the empty file made before the capture; on
                // success the path is added only if the file still exists.
                if (resultCode != Activity.RESULT_OK) {
                    photoFile!!.delete()
                    return
                }
                val path = photoFile!!.path
                if (!TextUtil.isEmptyString(path) && photoFile!!.exists()) {
                    addImage(path)
                }
            } else {
                Toast.makeText(this@SuggestActivity, "照片创建失败!", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == pickRequestCode) {
            // FileUtil resolves the picked content Uri to a file path; an empty result is ignored,
            // so a pick that cannot be resolved adds nothing.
            if (data != null) {
                val realFilePath = FileUtil.getRealFilePath(
                    this@SuggestActivity,
                    data.data
                )
                if (!TextUtil.isEmptyString(realFilePath)) {
                    addImage(realFilePath ?: "")
                }
            }
        }
        // super runs after the handling, so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The presenter calls this once the submission succeeds, closing the screen.
     */
    override fun submitResult() {
        finish()
    }

    override fun initPresenter(): SuggestPresenter {
        return SuggestPresenter(this)
    }

    override fun initLayout() = R.layout.activity_suggest

}
