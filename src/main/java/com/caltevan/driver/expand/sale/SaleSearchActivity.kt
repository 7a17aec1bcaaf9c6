/*
 * Lets the user search for and pick a pickup or drop-off point, then returns the chosen point to
 * the caller as the "searchPoint" extra with RESULT_OK. A caller opens it through show() with a
 * type and an optional starting place. initView reads those arguments, binds the list to the
 * presenter's shared tips list, asks for location permission and focuses the input. Each text
 * change calls reqTips, which either clears the list or asks the presenter for tips using the
 * place's city and the last accepted location fix. The presenter's callbacks only refresh the
 * adapter.
 */
package com.caltevan.driver.expand.sale

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.base.location.OnLocationListener
import com.caltevan.driver.data.entity.PostLocation
import com.caltevan.driver.databinding.ActivitySaleSearchBinding
import com.caltevan.driver.expand.driving.adapter.DrivingTipsAdapter
import com.caltevan.driver.expand.sale.presenter.SaleSearchPresenter
import com.caltevan.driver.util.IMUtils
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.MapUtils
import com.caltevan.driver.view.widget.tencentMap.TTrackMap
import com.tencent.map.geolocation.TencentLocation
import io.reactivex.disposables.Disposable

class SaleSearchActivity : BaseMVPActivity<SaleSearchPresenter, ActivitySaleSearchBinding>(),
    SaleSearchPresenter.MapSearchView, TextWatcher, OnLocationListener {

    /**
     * Stays TYPE_ON unless ARG_TYPE overrides it; it picks the input hint and the type code sent
     * with tip requests (10 for TYPE_ON, 11 for any other value).
     */
    private var searchType: Int = TYPE_ON
    private var tipsAdapter: DrivingTipsAdapter? = null
    /**
     * Stays null until a fix arrives with ERROR_OK and a non-empty city and city code; reqTips
     * passes it to MapUtils as is, so it may be null there.
     */
    private var currentLocation: TencentLocation? = null
    /**
     * Filled field by field in setArgs from ARG_PLACE; only its city is read for tip requests,
     * sent as "" when null.
     */
    private val place: PostLocation = PostLocation()

    /**
     * 请求定位权限
     */
    private fun reqLocPermissions() {
        // Location starts only if the permission request emits true; otherwise currentLocation
        // stays null for every tip request.
        val disposable: Disposable = this.buildReqPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { granted ->
                if (granted) {
                    startLocation()
                }
            }
        addDisposable(disposable)
    }

    private fun setupEmpty() {
    }

    /**
     * 选择
     */
    private fun selectTip(position: Int) {
        try {
            // A bad index skips setResult. The screen still closes, just without
            // the picked point.
            val item = mPresenter.tips[position]
            val point: PostLocation = PostLocation.build(item)
            val intent = Intent(this@SaleSearchActivity, SaleLocationActivity::class.java)
            // The picked tip goes back under the key "searchPoint"; the finish() that follows runs
            // whether or not this succeeds.
            intent.putExtra("searchPoint", point)
            setResult(Activity.RESULT_OK, intent)
        } catch (e: Exception) {
        }
        finish()
    }

    /**
     * 取消事件
     */
    private fun setupCancel() {
        mBinding.tvCancel.setOnClickListener { finish() }
    }

    /**
     * 初始化列表
     */
    private fun setupTipsList() {
        mBinding.etContent.hint = if (searchType == TYPE_ON) "请输入上车点" else "请输入下车点"
        // The adapter holds the presenter's own tips list, so the presenter fills or clears it and
        // this class only calls notifyDataSetChanged.
        tipsAdapter = DrivingTipsAdapter(mPresenter.tips)
        mBinding.etContent.addTextChangedListener(this)
        tipsAdapter?.setOnItemClickListener { _, _, position -> selectTip(position) }
        mBinding.rvContent.adapter = tipsAdapter
        mBinding.rvContent.layoutManager = LinearLayoutManager(this)
    }

    /**
     * 设置参数
     */
    private fun setArgs(data: Intent) {
        val bundle = data.extras
        if (bundle != null) {
            if (bundle.containsKey(ARG_TYPE)) {
                searchType = bundle.getInt(ARG_TYPE)
            }
            if (bundle.containsKey(ARG_PLACE)) {
                try {
                    // show() may store a null place; the cast then throws into the empty catch,
                    // and place keeps its default fields.
                    val searchPoint: PostLocation = bundle.getSerializable(ARG_PLACE) as PostLocation
                    place.latitude = searchPoint.latitude
                    place.longitude = searchPoint.longitude
                    place.city = searchPoint.city
                    place.title = searchPoint.title
                    place.cityCode = searchPoint.cityCode
                    place.address = searchPoint.address
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * 延迟聚焦输入框并弹出键盘
     */
    private fun setupCursorColor() {
        // Focus and the keyboard are applied 300 ms after initView, posted on the root view.
        mBinding.root.postDelayed({
            mBinding.etContent.requestFocus()
            mBinding.etContent.requestFocusFromTouch()
            IMUtils.showKeyboard(mBinding.etContent.context, mBinding.etContent)
        }, 300)
    }


    /**
     * 启动定位
     */
    private fun startLocation() {
        TTrackMap.getInstance().attachLocationListener(this)
    }

    /**
     * 请求提示
     */
    private fun reqTips() {
        val content = mBinding.etContent.editableText.toString()
        // Empty input clears the shared list and redraws locally, with no presenter call.
        if (TextUtils.isEmpty(content)) {
            mPresenter.tips.clear()
            notifyTipDataSetChanged()
            return
        }
        val currentLatLng = MapUtils.getCurrentLocationLatLng(currentLocation)
        // The last argument is the type code: 10 for pickup (TYPE_ON), 11 for anything else.
        mPresenter.reqTips(
            content,
            place.city ?: "",
            currentLatLng?.latitude,
            currentLatLng?.longitude,
            if (searchType == TYPE_ON) 10 else 11
        )
    }

    override fun initLayout(): Int {
        return R.layout.activity_sale_search
    }

    override fun initPresenter(): SaleSearchPresenter {
        return SaleSearchPresenter(this)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        setupEmpty()
        // setArgs must run before setupTipsList, because the hint is chosen from searchType at
        // that point.
        setArgs(intent)
        setupCancel()
        setupTipsList()
        reqLocPermissions()
        setupCursorColor()
    }

    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        // Detaches on the first callback, so at most one fix is used per screen; onDestroy
        // detaches again in case no fix ever came.
        TTrackMap.getInstance().detachLocationListener(this)
        LogF.d2f(
            "LBS",
            Thread.currentThread().toString() + "-onLocationChanged(" + location + "," + error + "," + reason + ")"
        )
        // A fix with an empty city or city code is discarded just like a failed one.
        currentLocation = if (error == TencentLocation.ERROR_OK && location != null) {
            if (TextUtils.isEmpty(location.cityCode) || TextUtils.isEmpty(location.city)) {
                null
            } else {
                location
            }
        } else {
            null
        }
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
    }

    private fun notifyTipDataSetChanged() {
        tipsAdapter?.notifyDataSetChanged()
    }

    override fun onReqTips() {
        notifyTipDataSetChanged()
    }

    override fun onReqTipError(code: String?, error: String?) {
        notifyTipDataSetChanged()
    }

    override fun finish() {
        // Both the cancel button and selectTip close through here, so the keyboard is hidden on
        // every exit path.
        IMUtils.hideKeyboard(this, currentFocus)
        super.finish()
    }

    override fun onDestroy() {
        TTrackMap.getInstance().detachLocationListener(this)
        super.onDestroy()
    }

    companion object {
        const val ARG_TYPE = "arg.type"
        const val ARG_PLACE = "arg.place"
        const val TYPE_ON = 0
        const val TYPE_OFF = 1
        /**
         * searchPoint is stored even when null; setArgs then keeps its empty place.
         */
        fun show(context: Activity, searchType: Int, searchPoint: PostLocation?, requestCode: Int) {
            val intent = Intent(context, SaleSearchActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(ARG_TYPE, searchType)
            bundle.putSerializable(ARG_PLACE, searchPoint)
            intent.putExtras(bundle)
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Every edit, including clearing the field, triggers a new request with no delay between
     * keystrokes.
     */
    override fun afterTextChanged(s: Editable?) {
        // 1-获取输入框中的文字数据
        reqTips()
    }
}
