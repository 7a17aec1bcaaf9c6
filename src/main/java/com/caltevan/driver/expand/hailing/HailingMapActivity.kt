/*
 * Runs the in-trip map screen for one hailing order. It reads an order number from the intent and
 * has the presenter load that order's detail. Each serviceState of the detail then sets the slide
 * button's text and style, the title, whether the cancel menu shows, and whether tracking runs.
 * Sliding the button calls changeState, which sends the next request; the presenter's success
 * callback runs a notify method that writes the new serviceState locally and redraws through
 * initState. Constant.MAP_TYPE 0 builds a NaviView with TrackUtil tracking, any other value builds
 * a TNaviMap, and lifecycle calls go to whichever one exists. ARRIVE or a finished state leaves
 * for a pay or detail screen through doFinish, which tears navigation down before finish.
 */
package com.caltevan.driver.expand.hailing

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.base.MapMVPActivity
import com.caltevan.driver.base.heart.HeartbeatService
import com.caltevan.driver.base.net.netState.OnNetChangeListener
import com.caltevan.driver.data.Constant
import com.caltevan.driver.data.enmus.NoticeType
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.entity.CarpoolResult
import com.caltevan.driver.data.entity.NetOrderResult as NetCarOrder
import com.caltevan.driver.data.entity.PostLocation
import com.caltevan.driver.data.entity.manager.LoginDao
import com.caltevan.driver.databinding.ActivityHailingMapBinding
import com.caltevan.driver.expand.hailing.presenter.HailingMapPresenter
import com.caltevan.driver.expand.hailing.presenter.HailingMapPresenter.OnLineMapView
import com.caltevan.driver.main.BaseActivity
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.getDateTime
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.util.Toast
import com.caltevan.driver.view.popup.ChoicePopup
import com.caltevan.driver.view.popup.DstModifiedPopup
import com.caltevan.driver.view.popup.OnLineTipPopup
import com.caltevan.driver.view.popup.TipPopup
import com.caltevan.driver.view.widget.SlideLayout
import com.caltevan.driver.view.widget.map.TrackUtil
import com.caltevan.driver.view.widget.map.navi.NaviView
import com.caltevan.driver.view.widget.tencentMap.TNaviMap
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Acts as the presenter's OnLineMapView: each onReqX/onReqXError pair answers one presenter
 * request started from changeState, onActivityResult or the base listener.
 */
class HailingMapActivity : MapMVPActivity<HailingMapPresenter, ActivityHailingMapBinding>(), OnLineMapView {

    override fun initPresenter() = HailingMapPresenter(this)

    override fun showTip() {}

    /**
     * onCreate assigns only one of these two lateinit views, chosen by Constant.MAP_TYPE, so any
     * code that touches one must sit behind the same MAP_TYPE check.
     */
    lateinit var aNaviView: NaviView
    lateinit var tNaviMap: TNaviMap

    /**
     * Back-confirmation popup. doBack dismisses it when it is showing instead of stacking a second
     * one.
     */
    private var mChoicePopup: OnLineTipPopup? = null

    /**
     * Confirmation popup for the stop-listen toggle, dismissed before a new one is built so only
     * one is open.
     */
    private var noticePopup: ChoicePopup? = null
    /**
     * Order number taken from the intent. Cancel and revoke pushes are matched against it before
     * they act on this screen.
     */
    private var mOrderNo: String? = null
    /**
     * Changed only when the driver confirms in checkStopListenOrder, then passed to reqReach and
     * to every pay screen.
     */
    private var stopListenOrder = false

    /**
     * Both tip popups are built once on first show and reused afterwards.
     */
    var workingGpsTipPopup: TipPopup? = null
    var appTipPopup: TipPopup? = null

    override fun initLayout(): Int {
        isRegisterGpsState = true
        return R.layout.activity_hailing_map
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Without an orderNo extra only a toast is shown, no detail is requested, and notifyData
        // never runs, so the slide button gets no listener.
        if (intent.extras != null && intent.extras!!.containsKey("orderNo")) {
            mOrderNo = intent.extras!!.getString("orderNo")
            mPresenter.reqDetail(mOrderNo)
        } else {
            Toast.showShortToast(mContext, "订单号编号为空")
        }

        mBinding.onlineTime.reqMultiLines()
        mBinding.onlineNaviStart.reqMultiLines()
        mBinding.onlineNaviEnd.reqMultiLines()

        mBinding.tvStopListen.setOnClickListener {
            // Asks to confirm the opposite of the current flag; the flag itself changes only when
            // ensure is tapped.
            checkStopListenOrder(!stopListenOrder)
        }

        setOnBaseListener(object : BaseActivity.OnBaseListener {
            override fun onGPSStateChanged() = this@HailingMapActivity.onGPSStateChanged()
            override fun onDoingOrderChanged() = this@HailingMapActivity.onDoingOrderChanged()
            override fun onDoingOrderDSTModified() {
                // The popup shows the app-wide doingOrder's new toAddress, and the reload then
                // redraws the screen through onReqDetail and notifyData.
                DstModifiedPopup(mContext).setTitle(NoticeType.ORDER_DST_MODIFIED.value).setContent(MyApplication.instance.doingOrder?.toAddress).show(mBinding.root)
                mPresenter.reqDetail(mOrderNo)
            }
            override fun onOrderCancel(orderNo: String) {
                // A cancel for this order always redraws as revoked; navigation is stopped only
                // when the app also holds it as the doing order.
                if (mOrderNo == orderNo) {
                    notifyRevoke()
                }
                if (MyApplication.instance.isDoingOrder(mOrderNo) && mOrderNo == orderNo) {
                    if (Constant.MAP_TYPE == 0) {
                        aNaviView.stopNavi()
                        aNaviView.onDestroy()
                    } else {
                        tNaviMap.stopNavi()
                        tNaviMap.onDestroy()
                    }
                }
            }
        })

        setOnNetChangeListener(object : OnNetChangeListener {
            override fun onNetChange(net: Boolean) {
                LogF.d("网络状态变化", "" + net)
                // Only TNaviMap resends its route when the network comes back; the NaviView path
                // ignores network changes.
                if (net) {
                    if (Constant.MAP_TYPE == 1) {
                        tNaviMap.reSendLine()
                    }
                }
            }
        })

    }

    /**
     * Each success callback below resets the slide and then advances the local state; each error
     * callback shows the message and resets the slide so the driver can slide again.
     */
    override fun onReqDetail() = notifyData()
    override fun onReqDetailError(code: String?, error: String?) { toast(error); notifyDetailError() }
    override fun onReqPickup() { reSlideNormal(); notifyPickup() }
    override fun onReqPickupError(code: String?, error: String?) = onReqError(error)
    override fun onReqArrive() { reSlideNormal(); notifyArrive() }
    override fun onReqArriveError(code: String?, error: String?) = onReqError(error)
    override fun onReqDepart() { reSlideNormal(); notifyStartOff() }
    override fun onReqDepartError(code: String?, error: String?) = onReqError(error)
    override fun onReqReach() { reSlideNormal(); notifyDestination() }
    override fun onReqReachError(code: String?, error: String?) = onReqError(error)
    /**
     * A changed destination is not patched locally; the full detail is reloaded and redrawn.
     */
    override fun onReqModifyDestination() = mPresenter.reqDetail(mOrderNo)
    override fun onReqModifyDestinationError(code: String?, error: String?) = toast(error)
    override fun onReqCarpoolOrders(data: CarpoolResult) {}
    override fun onReqCarpoolOrdersError(code: String?, error: String?) {}

    private fun onReqError(error: String?) {
        toast(error)
        reSlideNormal()
    }

    fun reSlideNormal() {
        mBinding.vSlideContent.smoothInitSlide()
    }

    /**
     * Acts only when no detail has ever loaded, so a failed refresh keeps the earlier detail and
     * its working slide.
     */
    fun notifyDetailError() {
        if (mPresenter.mOrderDetail == null) {
            mBinding.vSlideContent.setEnabled(false)
            setSlideViewWarnStyle()
            mBinding.tvSlideText.setText(getString(R.string.order_detail_failed))
        }
    }

    private fun setSlideViewWarnStyle() {
        mBinding.vSlideBg.setBackgroundResource(R.drawable.ic_slide_warn_background)
        mBinding.vSlideCompleteBg.setBackgroundResource(R.drawable.ic_slide_warn_complete_background)
    }

    private fun setSlideViewNormalStyle() {
        mBinding.vSlideBg.setBackgroundResource(R.drawable.ic_slide_normal_background)
        mBinding.vSlideCompleteBg.setBackgroundResource(R.drawable.ic_slide_normal_pass_background)
    }

    private fun setSlideViewWaitStyle() {
        mBinding.vSlideBg.setBackgroundResource(R.drawable.ic_slide_wait_background)
        mBinding.vSlideCompleteBg.setBackgroundResource(R.drawable.ic_slide_wait_pass_background)
    }

    private fun setSlideViewDrivingStyle() {
        mBinding.vSlideBg.setBackgroundResource(R.drawable.ic_slide_driving_background)
        mBinding.vSlideCompleteBg.setBackgroundResource(R.drawable.ic_slide_driving_pass_background)
    }

    @SuppressLint("SetTextI18n")
    fun notifyData() {
        // ARRIVE goes straight to payment, and a state that isMyApplication's isOverState accepts
        // goes to the order detail; only an order still in progress binds the screen below.
        val state = mPresenter.mOrderDetail?.serviceState ?: throw NullPointerException()
        if (state == ServiceState.ARRIVE) {
            jumpToPay()
            return
        } else if (MyApplication.instance.isOverState(
                mPresenter.mOrderDetail?.serviceState,
                mPresenter.mOrderDetail?.state
            )
        ) {
            jumpToOrderDetail()
            return
        }
        mBinding.onLineMapTitle.setMenuText("取消订单")
        updateCancelAction()
        mBinding.onLineMapTitle.setMenuTextClickListener {
            jumpToCancelOrder()
        }
        mBinding.onLineMapTitle.setBackClickListener {
            doBack()
        }
        // The state is read when the slide happens, not at bind time, so the listener follows
        // every later notify update.
        mBinding.vSlideContent.setOnSlideLeftListener(object : SlideLayout.OnSlideLeftListener {
            override fun onSlide() {
                val serviceState = mPresenter.mOrderDetail?.serviceState ?: throw NullPointerException()
                changeState(serviceState)
            }
        })
        val phone: String = mPresenter.mOrderDetail?.contactPhone ?: throw NullPointerException()
        // Shows only the last four digits of the contact phone; a phone ending in 5678 shows
        // 尾号5678.
        mBinding.onlineNaviPassenger.text =
            "尾号" + phone.substring(phone.length - 4, phone.length)
        // depTime arrives as yyyy-MM-dd HH:mm:ss and is shown as month, day, hour and minute only.
        mBinding.onlineTime.text = getDateTime(
            mPresenter.mOrderDetail?.depTime ?: throw NullPointerException(),
            "yyyy-MM-dd HH:mm:ss",
            "MM月dd日 HH:mm"
        )
        mBinding.onlineNaviStart.text =
            mPresenter.mOrderDetail?.fromAddress ?: throw NullPointerException()
        mBinding.onlineNaviEnd.text =
            mPresenter.mOrderDetail?.toAddress ?: throw NullPointerException()
        mBinding.onlineNaviCall.setOnClickListener {
            doCall(phone)
        }
        // A destination still to be chosen (or refused) is picked here and sent as the new one; places are searched around the driver.
        mBinding.onlineNaviEnd.setOnClickListener {
            if (NetCarOrder.isNeedChoiceToAddress(mPresenter.mOrderDetail)) HailingAddressSearchActivity.show(this, HailingAddressSearchActivity.TYPE_OFF,
                PostLocation().apply { latitude = HeartbeatService.driverLatitude; longitude = HeartbeatService.driverLongitude }, REQUEST_DESTINATION)
        }

        // Order matters here: initTrack sets up tracking, and initState, which ends in
        // initMapPermission and initMap, starts navigation afterwards.
        updateTimeView()
        initTrack()
        initState()
    }

    /**
     * Hands the order number to HailingOrderDetail and tears this screen down through doFinish.
     */
    private fun jumpToOrderDetail() {
        val intent = Intent(mContext, HailingOrderDetail::class.java)
        intent.putExtra("orderNo", mPresenter.mOrderDetail?.orderNo ?: throw NullPointerException())
        startActivity(intent)
        doFinish()
    }

    /**
     * The stop-listen button is hidden first and shown again only for a DRIVING order with an
     * offline chargeWay, so every other state leaves it hidden.
     */
    private fun initState() {
        mBinding.tvStopListen.visibility = View.GONE
        if (mPresenter.mOrderDetail == null) {
            return
        }
        mBinding.vSlideContent.setEnabled(true)
        // Re-enables the slide, and only REVOKE turns it off again. States without a case keep the
        // previous text and style.
        when (mPresenter.mOrderDetail?.serviceState ?: throw NullPointerException()) {
            ServiceState.REVOKE -> {
                mBinding.vSlideContent.setEnabled(false)
                if (Constant.MAP_TYPE == 1) {
                    tNaviMap.stopNavi()
                    tNaviMap.stopLocusSync()
                }
                setSlideViewWarnStyle()
                mBinding.tvSlideText.setText("订单已取消")
            }

            ServiceState.DISPATCHED -> {
                if (Constant.MAP_TYPE == 1) {
                    tNaviMap.stopNavi()
                    tNaviMap.stopLocusSync()
                }
                setSlideViewNormalStyle()
                // A reserved order first asks for the pick-up step (online_dispatched), while an
                // immediate order goes straight to the arrive step (online_arrive).
                mBinding.tvSlideText.setText(
                    resources.getString(
                        if ((mPresenter.mOrderDetail?.reserved ?: throw NullPointerException()).value) {
                            R.string.online_dispatched
                        } else {
                            R.string.online_arrive
                        }
                    )
                )
                setTrack(true)
            }

            // Waiting at pick-up leaves tracking as it is and only changes the style and text.
            ServiceState.PRE_DRIVER -> {
                setSlideViewWaitStyle()
                mBinding.tvSlideText.setText(resources.getString(R.string.online_take))
            }
            ServiceState.PICK_UPED -> {
                if (Constant.MAP_TYPE == 1) {
                    tNaviMap.stopNavi()
                    tNaviMap.stopLocusSync()
                }
                setSlideViewNormalStyle()
                mBinding.tvSlideText.setText(resources.getString(R.string.online_arrive))
                setTrack(true)
            }

            ServiceState.DRIVING -> {
                if (Constant.MAP_TYPE == 1) {
                    tNaviMap.stopNavi()
                    tNaviMap.stopLocusSync()
                }
                if ("offline".equals(mPresenter.mOrderDetail?.chargeWay, true)) {
                    mBinding.tvStopListen.visibility = View.VISIBLE
                }
                        // The start address is hidden once the trip is under way.
                        mBinding.onlineNaviStart.visibility = View.GONE
                setSlideViewDrivingStyle()
                mBinding.tvSlideText.setText(resources.getString(R.string.online_destination))
                setTrack(true)
            }

            else -> {}
        }
        // A dispatched immediate order is shown with the pick-up title
        if ((mPresenter.mOrderDetail ?: throw NullPointerException()).reserved.value ||
            mPresenter.mOrderDetail?.serviceState != ServiceState.DISPATCHED
        ) {
            mBinding.onLineMapTitle
                .setTitle(mPresenter.mOrderDetail?.serviceState?.value ?: throw NullPointerException())
        } else {
            mBinding.onLineMapTitle
                .setTitle(ServiceState.PICK_UPED.value)
        }
        // Runs on every state change, so each notify step asks for location permission again and
        // initialises navigation again for the new state.
        initMapPermission()
    }

    @SuppressLint("CheckResult")
    private fun initMapPermission() {
        // Below API 23 location permission is granted at install, so the map starts without a
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions(this).requestEach(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
                .subscribe { permission ->
                    if (permission.granted) {
                        initMap()
                    } else {
                        Toast.showShortToast(
                            this,
                            R.string.toast_location_denied
                        )
                    }
                }
        } else {
            initMap()
        }
    }

    /**
     * Maps the current state to the next request, and that request's success callback sets the
     * following state. Reserved: DISPATCHED → reqPickup → notifyPickup (PICK_UPED) → reqArrive →
     * notifyArrive (PRE_DRIVER). Immediate: DISPATCHED → reqArrive → PRE_DRIVER, which skips
     * PICK_UPED. After that, PRE_DRIVER → reqDepart → DRIVING, and DRIVING → reqReach → ARRIVE,
     * which leads to payment.
     */
    fun changeState(state: ServiceState) {
        when (state) {
            ServiceState.DISPATCHED -> if ((mPresenter.mOrderDetail?.reserved
                    ?: throw NullPointerException()).value
            ) {
                mPresenter.reqPickup(
                    mPresenter.mOrderDetail?.orderNo ?: throw NullPointerException()
                )
            } else {
                mPresenter.reqArrive(
                    mPresenter.mOrderDetail?.orderNo ?: throw NullPointerException()
                )
            }
            ServiceState.PICK_UPED ->
                mPresenter.reqArrive(
                    mPresenter.mOrderDetail?.orderNo ?: throw NullPointerException()
                )
            // An order whose contact phone is to be checked departs once the passenger's phone
            // tail is verified (HailingCheckVerify answers 3).
            ServiceState.PRE_DRIVER -> if (mPresenter.mOrderDetail?.contactPhoneChecked == "1") {
                HailingCheckVerify.show(this, mPresenter.mOrderDetail?.contactPhone, REQUEST_VERIFY)
            } else mPresenter.reqDepart(
                mPresenter.mOrderDetail?.orderNo ?: throw NullPointerException()
            )
            // The stop-listen choice and the carpool flag go along with the reach request.
            ServiceState.DRIVING -> mPresenter.reqReach(
                mPresenter.mOrderDetail?.orderNo ?: throw NullPointerException(),
                stopListenOrder, (mPresenter.mOrderDetail?.carpooled ?: throw NullPointerException()).value
            )

            else -> {}
        }
    }

    /**
     * Marks the order revoked locally without a server round trip, then redraws; initState
     * disables the slide and stops TNaviMap.
     */
    private fun notifyRevoke() {
        setTrack(false)
        mPresenter.mOrderDetail?.serviceState = ServiceState.REVOKE
        updateTimeView()
        updateCancelAction()
        // Sets HailingFragment.isChange to 1, as every state change on this screen does.
        HailingFragment.isChange = 1
        initState()
    }

    /**
     * Tracking stops here and initState starts it again for PICK_UPED.
     */
    fun notifyPickup() {
        setTrack(false)
        mPresenter.mOrderDetail?.serviceState = ServiceState.PICK_UPED
        // Keeps the app-wide doing order in step; a clone is stored, so later local edits to
        // mOrderDetail do not reach it.
        if (isOrderChanged(
                MyApplication.instance.doingOrder,
                mPresenter.mOrderDetail
            )
        ) {
            mPresenter.mOrderDetail?.let {
                MyApplication.instance.updateDoingOrder(it.clone())
            }
        }
        updateTimeView()
        updateCancelAction()
        HailingFragment.isChange = 1
        initState()
    }

    fun notifyArrive() {
        setTrack(false)
        mPresenter.mOrderDetail?.serviceState = ServiceState.PRE_DRIVER
        updateTimeView()
        updateCancelAction()
        HailingFragment.isChange = 1
        initState()
    }

    /**
     * Unlike the other notify methods this one does not stop tracking first; initState's DRIVING
     * case calls setTrack(true) directly.
     */
    fun notifyStartOff() {
        mPresenter.mOrderDetail?.serviceState = ServiceState.DRIVING
        updateTimeView()
        updateCancelAction()
        HailingFragment.isChange = 1
        initState()
    }

    /**
     * The final step skips initState and leaves through jumpToPay.
     */
    fun notifyDestination() {
        setTrack(false)
        mPresenter.mOrderDetail?.serviceState = ServiceState.ARRIVE
        updateTimeView()
        updateCancelAction()
        HailingFragment.isChange = 1
        jumpToPay()
    }

    /**
     * The departure time shows only while a reserved order is still DISPATCHED.
     */
    private fun updateTimeView() {
        mBinding.onlineTime.visibility =
            if (mPresenter.mOrderDetail != null && mPresenter.mOrderDetail!!.reserved?.value == true && mPresenter.mOrderDetail?.serviceState == ServiceState.DISPATCHED) View.VISIBLE else View.GONE
    }

    /**
     * A reserved order can be cancelled only while DISPATCHED; an immediate order can be cancelled
     * while DISPATCHED, PICK_UPED or PRE_DRIVER. With no detail loaded the menu is hidden.
     */
    private fun updateCancelAction() {
        if (mPresenter.mOrderDetail == null) {
            mBinding.onLineMapTitle.setMenuTextVisibility(View.GONE)
            return
        }
        if ((mPresenter.mOrderDetail ?: throw NullPointerException()).reserved.value) {
            if (mPresenter.mOrderDetail?.serviceState == ServiceState.DISPATCHED) {
                mBinding.onLineMapTitle.setMenuTextVisibility(View.VISIBLE)
            } else {
                mBinding.onLineMapTitle.setMenuTextVisibility(View.GONE)
            }
        } else {
            if (mPresenter.mOrderDetail?.serviceState == ServiceState.DISPATCHED ||
                mPresenter.mOrderDetail?.serviceState == ServiceState.PICK_UPED ||
                mPresenter.mOrderDetail?.serviceState == ServiceState.PRE_DRIVER
            ) {
                mBinding.onLineMapTitle.setMenuTextVisibility(View.VISIBLE)
            } else {
                mBinding.onLineMapTitle.setMenuTextVisibility(View.GONE)
            }
        }
    }

    /**
     * Routing after arrival. An offline chargeWay opens the order detail. An online chargeWay with
     * an offline calcWay opens the fixed-price pay screen (the carpool one for a carpooled order).
     * Everything else opens OnLinePay. The screen finishes even when no detail is loaded.
     */
    private fun jumpToPay() {
        if (mPresenter.mOrderDetail != null) {
            if ("offline".equals(mPresenter.mOrderDetail!!.chargeWay, true)) {
                HailingOrderDetail.show(
                    this,
                    mPresenter.mOrderDetail!!.orderNo
                )
            } else if ("offline".equals(
                    mPresenter.mOrderDetail!!.calcWay,
                    true
                ) && "online".equals(mPresenter.mOrderDetail!!.chargeWay, true)
            ) {
                //如果是顺风车固定价支付
                if (mPresenter.mOrderDetail!!.carpooled.value) CarpoolFixedPay.show(this, mPresenter.mOrderDetail!!, stopListenOrder)
                else HailingFixedPay.show(
                    this,
                    mPresenter.mOrderDetail!!.orderNo,
                    stopListenOrder
                )
            } else {
                // Covers an online chargeWay with a calcWay other than offline, and any chargeWay
                // that is neither online nor offline.
                HailingPay.show(this, mPresenter.mOrderDetail!!.orderNo, stopListenOrder)
            }
        }
        doFinish()
    }

    private fun jumpToCancelOrder() {
        if (mPresenter.mOrderDetail != null) {
            // Repeats the immediate-order set from updateCancelAction, so a reserved order past
            // DISPATCHED that still reached this call is refused here too.
            if (mPresenter.mOrderDetail!!.serviceState != ServiceState.DISPATCHED && mPresenter.mOrderDetail!!.serviceState != ServiceState.PICK_UPED && mPresenter.mOrderDetail!!.serviceState != ServiceState.PRE_DRIVER) {
                return
            }
            // Navigation speech is paused while the cancel screen is open; onActivityResult turns
            // it back on unless the cancel finished this screen.
            setSpeak(false)
            HailingCancelActivity.show(this, (mPresenter.mOrderDetail ?: throw NullPointerException()).orderNo, 2)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without a PostLocation under ARG_PLACE, for example a back press, is ignored. A
        // missing order number is sent as an empty string.
        if (requestCode == REQUEST_DESTINATION) {
            (data?.extras?.getSerializable(HailingAddressSearchActivity.ARG_PLACE) as? PostLocation)?.let {
                mPresenter.dstLocation = it
                mPresenter.reqModifyDestination(mOrderNo ?: "", it)
            }
            return
        }
        if (requestCode == REQUEST_VERIFY) {
            // Any result other than 3 from verification resets the slide so the driver can try
            // again.
            if (resultCode == 3) mPresenter.reqDepart(mOrderNo ?: "") else reSlideNormal()
            return
        }
        // Every other request, including the cancel screen, ends up here: result 2 leaves the
        // screen, and any other result resumes speech.
        if (resultCode == 2) {
            HailingFragment.isChange = 1
            doFinish()
        } else {
            setSpeak(true)
        }
    }

    /**
     * Back is handled on key release and always returns false, so the event is also left
     * unconsumed.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack()
        }
        return false
    }

    /**
     * A first back press closes an open confirmation; otherwise a new confirmation is built, and
     * only its ensure leaves the screen.
     */
    private fun doBack() {
        if (mChoicePopup != null && mChoicePopup!!.isShowing) {
            mChoicePopup!!.dismiss()
        } else {
            backPopup()
        }
    }

    @SuppressLint("InflateParams")
    private fun backPopup() {
        val contentView = layoutInflater.inflate(R.layout.popup_online_tip, null)
        // A new popup is inflated on each call and replaces the earlier reference.
        mChoicePopup = OnLineTipPopup(contentView, "您有未完成订单，确定返回吗？", "可在订单列表页查看订单")
        mChoicePopup!!.setButtonText(resources.getString(R.string.ensure), resources.getString(R.string.cancel))
        mChoicePopup!!.setOnChoiceListener(object : OnLineTipPopup.OnChoiceListener {
            override fun onClickEnsure(view: View) {
                doFinish()
            }
        })
        mChoicePopup!!.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the container before adding the single view that matches MAP_TYPE.
        mBinding.onlineNaviLayout.removeAllViews()
        if (Constant.MAP_TYPE == 0) {
            aNaviView = NaviView(mContext)
            mBinding.onlineNaviLayout.addView(aNaviView)
            // Only NaviView receives onCreate with the saved state; TNaviMap is added without it.
            aNaviView.onCreate(this, savedInstanceState)
        } else {
            tNaviMap = TNaviMap(mContext)
            tNaviMap.addNaviErrorListener(object : TNaviMap.NaviErrorListener {
                override fun onError() {
                }
            })
            mBinding.onlineNaviLayout.addView(tNaviMap)
        }
        // Runs after tNaviMap exists, so the initial flag (false) also shows the tips on that
        // view.
        updateStopListenView(stopListenOrder)
    }

    /**
     * Stops running tracking and destroys navigation before finish. finish then calls
     * stopDriverNavi, so TNaviMap gets stopNavi and onDestroy twice on this path.
     */
    fun doFinish() {
        if (Constant.MAP_TYPE == 0) {
            if (mPresenter.mOrderDetail != null && TrackUtil.getInstance().isRunning) {
                TrackUtil.getInstance()
                    .stopTrack(mPresenter.mOrderDetail ?: throw NullPointerException())
            }
            aNaviView.onDestroy()
        } else {
            tNaviMap.stopNavi()
            tNaviMap.onDestroy()
        }
        finish()
    }

    /**
     * With MAP_TYPE 0 tNaviMap is never assigned, and the exception from reading the lateinit
     * property is caught here.
     */
    private fun stopDriverNavi() {
        try {
            tNaviMap.stopNavi()
            tNaviMap.onDestroy()
        } catch (e: Exception) {
        }
    }

    /**
     * Every way out, including back confirmation and base-class finishes, passes through
     * navigation teardown and checkDriverMapService.
     */
    override fun finish() {
        stopDriverNavi()
        checkDriverMapService()
        super.finish()
    }

    /**
     * Tracking exists only on the NaviView path. A tracking error leaves the screen.
     */
    private fun initTrack() {
        if (Constant.MAP_TYPE == 0) {
            TrackUtil.getInstance().initTrack(
                mContext,
                LoginDao.getInstance().loginInfo ?: throw NullPointerException(),
                LoginDao.getInstance().vehicleDefault ?: throw NullPointerException(),
                object : TrackUtil.OnErrorListener {
                    override fun error() {
                        doFinish()
                    }
                })
        }
    }

    /**
     * NaviView gets the session sid and the vehicle's terminal id. TNaviMap gets both the
     * vehicle's and the login's mapVehicleNo.
     */
    private fun initMap() {
        val hailingSid: String? = mPresenter.loginResult?.sid
        val trackTerminalId: String? = mPresenter.vehicleDefault?.terminalId
        val mapVehicleNo = (mPresenter.loginResult ?: throw NullPointerException()).mapVehicleNo
        if (Constant.MAP_TYPE == 0) {
            aNaviView.initNavi(mPresenter.mOrderDetail, hailingSid, trackTerminalId)
            // Any navigation error is shown and closes the screen.
            aNaviView.setErrorListener(NaviView.OnErrorListener { error ->
                toast(error)
                doFinish()
            })
        } else {
            tNaviMap.initNavi(
                mPresenter.mOrderDetail,
                mPresenter.vehicleDefault?.mapVehicleNo ?: throw NullPointerException(),
                mapVehicleNo
            )
        }
    }

    /**
     * Has no effect when MAP_TYPE is not 0.
     */
    private fun setTrack(isTrack: Boolean) {
        if (Constant.MAP_TYPE == 0) {
            if (isTrack) {
                TrackUtil.getInstance()
                    .startTrack(mPresenter.mOrderDetail ?: throw NullPointerException())
            } else {
                TrackUtil.getInstance()
                    .stopTrack(mPresenter.mOrderDetail ?: throw NullPointerException())
            }
        }
    }

    /**
     * Speech control exists only for NaviView.
     */
    private fun setSpeak(isSpeak: Boolean) {
        if (Constant.MAP_TYPE == 0) {
            if (isSpeak) {
                aNaviView.startSpeak()
            } else {
                aNaviView.stopSpeak()
            }
        }
    }

    /**
     * Runs on resume: while this order counts as in progress, the app-wide doing order is replaced
     * by a clone whenever isOrderChanged reports a difference.
     */
    private fun checkOrderState() {
        val order = mPresenter.mOrderDetail
        if (order != null && ServiceState.isDoingOrder(order.reserved.value, order.serviceState)) {
            if (isOrderChanged(MyApplication.instance.doingOrder, mPresenter.mOrderDetail)) {
                MyApplication.instance.updateDoingOrder(order.clone())
            }
        }
    }

    /**
     * When this order still looks in progress here but the app no longer holds it as the doing
     * order, the revoked popup is shown.
     */
    fun onDoingOrderChanged() {
        val order = mPresenter.mOrderDetail
        if (order != null && ServiceState.isDoingOrder(order.reserved.value, order.serviceState)
            && !MyApplication.instance.isDoingOrder(order.orderNo)
        ) {
            showImmedOrderRevokedPopup(order)
        }
    }

    /**
     * Reserved and immediate orders are routed apart; both run the base handling first and then
     * act only if the push is about this screen's order.
     */
    override fun doOnLineOrder(result: NetCarOrder) =
        if (result.reserved.value) onConfirmReseOrderRevoked(result) else onConfirmImmedOrderRevoked(result)

    private fun onConfirmReseOrderRevoked(order: NetCarOrder) {
        super.doOnLineOrder(order)
        // A reserved order leaves the screen outright.
        if (order.orderNo == mOrderNo) {
            doFinish()
        }
    }

    private fun onConfirmImmedOrderRevoked(order: NetCarOrder) {
        super.doOnLineOrder(order)
        // An immediate order moves on to its detail screen.
        if (order.orderNo == mOrderNo) {
            jumpToOrderDetail()
        }
    }


    override fun onResume() {
        super.onResume()
        if (Constant.MAP_TYPE == 0) {
            aNaviView.onResume()
        } else {
            tNaviMap.onResume()
        }
        // Posting queues both checks on the UI thread, so they run after onResume returns; the GPS
        // check runs before the order check.
        mBinding.onlineNaviLayout.post(Runnable { checkWorkingPermissions() })
        mBinding.onlineNaviLayout.post(Runnable { checkOrderState() })
    }

    override fun onPause() {
        super.onPause()
        if (Constant.MAP_TYPE == 0) {
            aNaviView.onPause()
        } else {
            tNaviMap.onPause()
        }
    }

    override fun onStart() {
        super.onStart()
        // Only TNaviMap takes start, restart and stop; NaviView gets just create, resume, pause
        // and destroy.
        if (Constant.MAP_TYPE == 1) {
            tNaviMap.onStart()
        }
    }

    override fun onRestart() {
        super.onRestart()
        if (Constant.MAP_TYPE == 1) {
            tNaviMap.onRestart()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Constant.MAP_TYPE == 1) {
            tNaviMap.onStop()
        }
    }

    fun onGPSStateChanged() {
        checkWorkingPermissions()
    }

    /**
     * Below API 23 the permission counts as granted. While hailing is not working both tips are
     * hidden. While working, GPS off shows only the GPS tip and leaves the app tip as it was; GPS
     * on hides that tip and lets the permission decide the app tip.
     */
    fun checkWorkingPermissions() {
        val gpsOpened = AppUtil.isGPSOpened(this)
        var permissionOpened = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionOpened = false
            }
        }
        if (MyApplication.instance.isHailingWorking) {
            if (!gpsOpened) {
                showWorkingGpsTipPopup()
            } else {
                hideWorkingGpsTipPopup()
                if (permissionOpened) {
                    hideAppTipPopup()
                } else {
                    showAppTipPopup()
                }
            }
        } else {
            hideWorkingGpsTipPopup()
            hideAppTipPopup()
        }
    }

    /**
     * Dismisses any showing copy before showing again, so repeated calls do not stack. Ensure
     * checks the permission again: still missing opens this app's detail settings, already granted
     * gives a toast.
     */
    fun showAppTipPopup() {
        hideAppTipPopup()
        if (appTipPopup == null) {
            val contentView = layoutInflater.inflate(R.layout.popup_tip, null)
            val content = ("App需要对应的权限才能正常工作，请到设置->应用->权限管理->"
                    + AppUtil.getAppName(contentView.context) + "，开启相关权限。")
            appTipPopup = TipPopup(contentView, "温馨提示", content, "")
            appTipPopup!!.setButtonText("去设置")
            appTipPopup!!.setOnChoiceListener(object : TipPopup.OnChoiceListener {
                override fun onClickEnsure(view: View) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        ContextCompat.checkSelfPermission(
                            this@HailingMapActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        try {
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            )
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.setData(
                                Uri.fromParts(
                                    "package",
                                    this@HailingMapActivity.getPackageName(),
                                    null
                                )
                            )
                            this@HailingMapActivity.startActivity(intent)
                        } catch (e: Exception) {
                        }
                    } else {
                        Toast.showShortToast(view.context, "权限已开启")
                    }
                }
            })
        }
        appTipPopup!!.show()
    }

    fun hideAppTipPopup() {
        if (appTipPopup != null) {
            appTipPopup!!.dismiss()
        }
    }

    override fun showWorkingGpsTipPopup() {
        hideWorkingGpsTipPopup()
        if (workingGpsTipPopup == null) {
            val contentView = layoutInflater.inflate(R.layout.popup_tip, null)
            val content =
                "当前设备GPS未开启，请下拉通知栏或者到设置->安全与隐私->定位服务，开启定位服务。"
            workingGpsTipPopup = TipPopup(contentView, "温馨提示", content, "")
            workingGpsTipPopup?.setButtonText("去设置")
            workingGpsTipPopup?.setOnChoiceListener(object : TipPopup.OnChoiceListener {
                override fun onClickEnsure(view: View) {
                    // The check happens again on tap, so GPS turned on since the popup appeared
                    // gives a toast instead of opening settings.
                    if (!AppUtil.isGPSOpened(this@HailingMapActivity)) {
                        try {
                            val intent = Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS
                            )
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            this@HailingMapActivity.startActivity(intent)
                        } catch (e: Exception) {
                        }
                    } else {
                        Toast.showShortToast(view.context, "定位服务已开启")
                    }
                }
            })
        }
        workingGpsTipPopup?.show()
    }

    /**
     * Does nothing until the popup has been built.
     */
    override fun hideWorkingGpsTipPopup() {
        workingGpsTipPopup?.dismiss()
    }

    override fun onRequestPermissions(result: Boolean) {
        super.onRequestPermissions(result)
        // A permission answer refreshes both tips at once.
        checkWorkingPermissions()
    }

    private fun isOrderChanged(
        source: NetCarOrder?,
        target: NetCarOrder?
    ): Boolean {
        // Two nulls count as unchanged, one null as changed, and otherwise any difference in
        // bizNo, orderNo, serviceState or state counts. The same orderNo moving from DISPATCHED to
        // PICK_UPED gives true.
        if (source == null && target == null) {
            return false
        }
        return (source == null || target == null
                || source.bizNo != target.bizNo
                || source.orderNo != target.orderNo
                || source.serviceState !== target.serviceState
                || source.state !== target.state)
    }

    private fun checkStopListenOrder(stopListen: Boolean) {
        noticePopup?.dismiss()
        val contentView = layoutInflater.inflate(R.layout.popup_choice, null)
        noticePopup = ChoicePopup(
            contentView,
            if (stopListen) "该订单结束后，将收车并停止接单，您确定要停止接单吗？" else "是否开启连续接单"
        )
        noticePopup?.setButtonText("确定", "点错了")
        noticePopup?.setOnChoiceListener(object : ChoicePopup.OnChoiceListener {
            override fun onClickEnsure(view: View) {
                updateStopListenView(stopListen)
            }

            override fun onClickCancel(view: View) {
            }
        })
        noticePopup?.show()
    }

    /**
     * Sets the flag, the button text and the colour in one place, and on TNaviMap the tips view
     * shows only while open is false.
     */
    private fun updateStopListenView(open: Boolean) {
        stopListenOrder = open
        mBinding.tvStopListen.text = if (open) "开启接单" else "停止接单"
        mBinding.tvStopListen.setTextColor(
            ContextCompat.getColor(
                this@HailingMapActivity,
                R.color.text_primary
            )
        )
        // The tips view only exists on the Tencent map
        if (::tNaviMap.isInitialized) {
            tNaviMap.setTips("订单结束后将停止接单，继续接单请到首页出车")
                .setTipsViewStatus(!open)
        }

    }

    companion object {
        /**
         * Request codes that onActivityResult uses to tell destination picks from phone
         * verification results.
         */
        const val REQUEST_DESTINATION = 3
        const val REQUEST_VERIFY = 4

        /**
         * Passes orderNo under the same key that initView reads; a null orderNo reaches initView's
         * empty-order toast.
         */
        fun show(context: Context, orderNo: String?) {
            val intent = Intent(context, HailingMapActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            context.startActivity(intent)
        }
    }
}
