/*
 * Shows the driver's quick shifts for one chosen day, filtered by line and state, and sends taps
 * on each row to the order, location, state change, ticket extension, ID-card verification or
 * seat-locking flows. The fragment keeps the filter values (date, lineNo, stateValue) and passes
 * them to QuickPresenter through initData. The presenter owns mQuickShifts, mQuickLines and
 * mQuickStates and reports back through the SpecialView callbacks, such as notifyShiftData, which
 * redraw the list. initView requests the protocol before it loads any list, and declining the
 * protocol hides the list. A push message chooses its own date and stores its dispatch bill
 * number, so the next list result scrolls to that shift.
 */
package com.caltevan.driver.expand.quick

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.enmus.QuickState
import com.caltevan.driver.data.entity.LockedSeatResult
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.data.entity.QuickShiftResult
import com.caltevan.driver.data.entity.TicketResult
import com.caltevan.driver.data.entity.dao.DbAccountInfo
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.manager.DbAccountDao
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.databinding.FragmentQuickBinding
import com.caltevan.driver.expand.quick.adapter.QuickAdapter
import com.caltevan.driver.expand.quick.presenter.QuickPresenter
import com.caltevan.driver.main.BaseFragment
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.util.getTimeDistance
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.view.popup.ChoiceProtocolPopup
import com.caltevan.driver.view.popup.LockSeatPopup
import com.caltevan.driver.view.popup.TicketExtensionPopup
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.driver.view.widget.DateTab
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener
import com.tencent.ocr.sdk.common.OcrSDKKit
import com.tencent.ocr.sdk.common.OcrType
import com.tencent.ocr.sdk.entity.IdCardOcrResult
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements QuickPresenter.SpecialView so the presenter can hand results back. Row positions from
 * the click listeners are used directly as indexes into mPresenter.mQuickShifts.
 */
class QuickFragment : BaseFragment<QuickPresenter, FragmentQuickBinding>(), QuickPresenter.SpecialView {
    /**
     * Assigned again on every showChoicePopup call and read only there, so it must not be used
     * before the first popup is shown.
     */
    private lateinit var selectPopup: WheelPopup
    private lateinit var quickAdapter: QuickAdapter
    /**
     * Each nullable popup is dismissed by its show method before a new instance replaces it, and
     * onDestroy closes them.
     */
    private var protocolPopup: ChoiceProtocolPopup? = null
    private var ticketExtensionPopup: TicketExtensionPopup? = null
    private var lockSeatPopup: LockSeatPopup? = null

    /**
     * Dispatch bill number to scroll to after the next list result. notifyShiftData clears it
     * after one use, whether or not the shift was found.
     */
    private var pushNo: String? = null

    /**
     * Bill number of the shift whose ticket is being verified. startIdCardOcr sets it and
     * handleIdCardResult reads it in the OCR callback, so starting again before that callback
     * replaces it.
     */
    private var dispatchBillNo: String? = null

    private var accountInfo: DbAccountInfo? = null
    private var loginResult: DbLoginResult? = null
    /**
     * Holds the driver name, phone and ID card number, with "" for any missing login value, and is
     * sent with every protocol request.
     */
    private var params: HashMap<String, String> = hashMapOf()

    /**
     * Selected day as yyyy-MM-dd, starting at today. The start-click handler compares it as a
     * string with today's formatted date.
     */
    private var date: String = DateUtil.getFormatDate("yyyy-MM-dd")

    /**
     * An empty string means no filter. The choice popup sets these values, and clearState and
     * refresh(null) reset them.
     */
    private var lineNo: String = ""
    private var stateValue: String = ""


    override fun initPresenter(): QuickPresenter = QuickPresenter(this)

    override fun initLayout(): Int = R.layout.fragment_quick

    /**
     * initList runs before any list request here, so quickAdapter already exists when
     * notifyShiftData uses it.
     */
    override fun initView() {
        initRefresh()
        initList()
        accountInfo = DbAccountDao.getInstance().accountInfo
        loginResult = DbLoginDao.getInstance().loginResult
        // A missing login field becomes an empty string, so the map never holds null.
        params["driverName"] = loginResult?.driverName ?: ""
        params["driverPhone"] = loginResult?.telephone ?: ""
        params["driverIdCard"] = loginResult?.licenseNo ?: ""
        // The protocol check starts before the list loads. showProtocol handles the answer and can
        // hide the list.
        mPresenter.getEleProtocol(loginResult?.supplierNo ?: "", BizType.QUICK.biz, loginResult?.telephone
                ?: "", params)

        mBinding.quickDate.setCurrentDay(0, 15, -15)
        date = DateUtil.getFormatDate("yyyy-MM-dd")
        // Choosing another day on the tab clears both filters through clearState, which also
        // reloads the list.
        mBinding.quickDate.setOnChoiceListener(object : DateTab.OnChangeDateListener {
            override fun onChange(date: String) {
                this@QuickFragment.clearState(date)
            }
        })
        // Lines are fetched for the current date on each click. The popup opens only when the
        // presenter calls notifyLineData.
        RxView.clicks(mBinding.quickLine).subscribe {
            mPresenter.getLineList(date)
        }

        // State names are read from the presenter when the user clicks, unlike lines, which need a
        // request.
        RxView.clicks(mBinding.quickState).subscribe {
            showChoicePopup("state", mPresenter.mQuickStateNames)
        }
        mPresenter.initStateList()
        val bundle = this.arguments
        // A push message in the arguments opens the message's date. Without one, the list loads
        // for today with no filters.
        if (bundle != null && bundle.containsKey("message")) {
            var message: PushMessage = bundle.getSerializable("message") as PushMessage
            this.refresh(message)
        } else {
            this.initData()
        }
    }


    private fun initList() {
        mBinding.quickList.layoutManager = LinearLayoutManager(mContext)
        // The adapter is built over mPresenter.mQuickShifts, the same list the listeners below
        // index by position.
        quickAdapter = QuickAdapter(mContext, mPresenter.mQuickShifts)
        mBinding.quickList.addOnItemTouchListener(object : OnItemClickListener(){
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val shift: QuickShiftResult.QuickShiftInfo = mPresenter.mQuickShifts[position]
                // Orders open only when saleCount converts to a non-zero number. Otherwise a
                // no-passenger toast appears.
                if (DTextUtil.toInt(shift.saleCount) != 0){
                    jumpToQuickOrder(shift)
                }else{
                    toast(resources.getString(R.string.toast_no_passenger_line))
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val item = mPresenter.mQuickShifts[position]
                // Child clicks on a shift in the COMPILE state are ignored before the view id is
                // checked.
                if (item.state == QuickState.COMPILE) {
                    return
                }
                when (view.id) {
                    R.id.quick_start_click -> {
                        // Starting a shift on any day other than today asks for confirmation
                        // first. Today's date is formatted the same way as date, so the string
                        // comparison works.
                        if (DateUtil.getFormatDate("yyyy-MM-dd") != date) {
                            val start = resources.getString(R.string.toast_shift_not_today)
                            showChangeStateConfirm(start, position)
                        } else {
                            changeState(position)
                        }
                    }
                    R.id.quick_passenger_text -> {
                        if (DTextUtil.toInt(item.saleCount) != 0) {
                            checkLocationThenJump(position)
                        }else{
                            toast(resources.getString(R.string.toast_no_passenger_line))
                        }
                    }
                    R.id.tv_ticket_extension -> {
                        // The request is skipped when the shift has no bill number.
                        item.dispatchBillNo?.let { billNo -> mPresenter.ticketExtension(billNo) }
                    }
                    R.id.tv_verify_ticket -> {
                        if (DTextUtil.toInt(item.saleCount) != 0) {
                            // Verification needs passengers and a bill number. The camera
                            // permission is checked before OCR starts.
                            item.dispatchBillNo?.let { billNo -> checkCameraThenOcr(billNo) }
                        }else{
                            toast(resources.getString(R.string.toast_no_passenger_line))
                        }
                    }
                    R.id.tv_lock_seat -> {
                        requestLockedSeat(position)
                    }
                }
            }
        })
        // The footer is added before the adapter is attached to the list.
        quickAdapter.addFooterView(createFootView())
        mBinding.quickList.adapter = quickAdapter
    }

    /**
     * 请求锁座信息
     */
    private fun requestLockedSeat(position: Int) {
        // An out-of-range position gives null. The request is then skipped, as it is for COMPILE
        // shifts and for shifts whose driverLock is not exactly "1".
        val info: QuickShiftResult.QuickShiftInfo? = if (mPresenter.mQuickShifts.size > position) mPresenter.mQuickShifts[position] else null
        if (info == null || info.state == QuickState.COMPILE || !TextUtils.equals("1", info.driverLock)) return
        mPresenter.reqLockedSeat(info.dispatchBillNo)
    }

    private fun checkCameraThenOcr(billNo: String) {
        val version = android.os.Build.VERSION.SDK_INT
        // Runtime permission requests exist only from API 23 (M) on. Older versions grant
        // permissions at install time, so OCR starts at once.
        if (version >= Build.VERSION_CODES.M) {
            val perms = RxPermissions(mContext)
            perms.request(Manifest.permission.CAMERA).subscribe { granted ->
                if (granted) {
                    startIdCardOcr(billNo)
                } else {
                    // A denial only shows a toast. The user must tap again to be asked again.
                    toast("App需要对应的权限才能正常工作")
                }
            }
        } else {
            startIdCardOcr(billNo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the open popups so they do not outlive the fragment.
        dismissLockSeatPopup()
        // These popups are nullable, so a popup that was never shown is skipped.
        protocolPopup?.dismiss()
        ticketExtensionPopup?.dismiss()
    }

    private fun dismissLockSeatPopup() {
        lockSeatPopup?.dismiss()
    }

    private fun createFootView(): View {
        // Inflated without a parent, so the adapter decides its layout params.
        return LayoutInflater.from(mContext).inflate(R.layout.include_foot_view, null)
    }


    @SuppressLint("CheckResult")
    private fun checkLocationThenJump(position: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // requestEach emits one result per permission. A denial shows a tip popup that tells
            // the user where to enable location in settings.
            RxPermissions(mContext).requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe { permission ->
                if (!permission.granted) {
                    showTipPopup("未开启位置功能，无法共享位置信息", "请到Android-安全中心-授权管理-应用权限管理-司机端-定位手动打开定位功能", "Android-安全中心-授权管理-应用权限管理-司机端-定位")
                } else {
                    jumpToLocation(position)
                }
            }
        } else {
            jumpToLocation(position)
        }
    }

    private fun initRefresh() {
        mBinding.quickRefresh.setOnRefreshListener {
            // The label changes at once, and the reload starts 500 ms later with the current
            // filters.
            mBinding.quickRefreshText.text = resources.getString(R.string.loading)
            Handler().postDelayed({ initData() }, 500)
        }
    }


    /**
     * 弹出线路或状态选择框，type 为 line 或 state
     */
    private fun showChoicePopup(type: String, items: MutableList<String>) {
        val view = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        // A new popup is built for each call, with the list shown exactly as given.
        selectPopup = WheelPopup(view, mContext as AppCompatActivity)
        selectPopup.setList(items)
        selectPopup.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                if (type == "line") {
                    // Position 0 is the "all" entry prepended to the list, so it clears the filter
                    // and every other position is shifted by one: position 3 maps to
                    // mQuickLines[2].
                    lineNo = if (position == 0) "" else mPresenter.mQuickLines[position - 1].lineNo ?: ""
                    mBinding.quickLine.text = items[position]
                } else if (type == "state") {
                    // Same offset as for lines: position 0 means all states, and position n maps
                    // to mQuickStates[n - 1].
                    stateValue = if (position == 0) "" else mPresenter.mQuickStates[position - 1].value
                    mBinding.quickState.text = items[position]
                }
                // Each choice reloads the list with both current filters, not only the one just
                // changed.
                initData()
            }
        })
        selectPopup.show()
    }

    private fun handleIdCardResult(idCardOcrResult: IdCardOcrResult) {
        val idNum = idCardOcrResult.idNum
        // An empty ID number counts as a failed recognition. Otherwise the number is verified
        // against the stored dispatchBillNo.
        if (TextUtils.isEmpty(idNum)) {
            toast("身份证识别失败")
        } else {
            mPresenter.reqVerify(dispatchBillNo, idNum)
        }
    }

    private fun showChangeStateConfirm(text: String, position: Int) {
        // Only the right button changes the state. Closing the popup any other way does nothing.
        TextPopup(mContext)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(text)
                .setOnRightListener(object : TextPopup.OnRightListener {
                    override fun onRight() {
                        changeState(position)
                    }
                })
                .showPopup()
    }

    //-------------------------------公开方法---------------------------------
    /**
     * 重置线路和状态筛选并刷新列表
     * @param date yyyy-MM-dd
     */
    fun clearState(date: String) {
        this.date = date
        lineNo = ""
        stateValue = ""
        mBinding.quickLine.text = resources.getString(R.string.all_line)
        mBinding.quickState.text = resources.getString(R.string.all_state)
        // The date tab itself is not moved here. Only the field and the filter labels change
        // before the reload.
        this.initData()
    }

    /**
     * 打开班次订单页面
     */
    fun jumpToQuickOrder(item: QuickShiftResult.QuickShiftInfo) {
        context?.let {
            // Builds a two-line title, time range then first and last city. For example, takeTime
            // "08:00", departureTime "09:30" and cities [A, B, C] give "08:00-09:30\nA-C". A
            // single city gives "A-", and an empty takeTime leaves only the departure time.
            val start = if (item.cities.size > 0) item.cities[0] else ""
            val end = if (item.cities.size > 1) item.cities[item.cities.size - 1] else ""
            var time = if (!TextUtil.isEmptyString(item.takeTime)) "${item.takeTime}-${item.departureTime}" else "${item.departureTime}"
            time += "\n$start-$end"
            QuickOrderActivity.show(it, item.dispatchBillNo, time)
        }
    }

    /**
     * 打开位置信息页面
     */
    fun jumpToLocation(position: Int) {
        context?.let {
            // The position is not range-checked here. Callers pass positions that come from the
            // list.
            val item = mPresenter.mQuickShifts[position]
            QuickLocationActivity.show(it, item.dispatchBillNo, item.state)
        }
    }

    /**
     * 初始化刷新
     */
    fun initData() {
        // Every reload goes through this call, so the date, line and state filters always travel
        // together.
        mPresenter.getQuickList(date, lineNo, stateValue)
    }


    /**
     * 启动身份证识别
     */
    private fun startIdCardOcr(billNo: String) {
        // Stored before the SDK call because the result callback does not carry the bill number.
        dispatchBillNo = billNo//记录调度单号
        OcrSDKKit.getInstance().startProcessOcrResultEntity(mContext,
                OcrType.IDCardOCR_FRONT,
                null,
                IdCardOcrResult::class.java,
                object : ISdkOcrEntityResultListener<IdCardOcrResult> {
                    override fun onProcessFailed(errorCode: String?, message: String?, requestId: String?) {
                        LogF.e("IdCardOcrResult", "errorCode:$errorCode message:$message")
                        toast("身份证识别失败")
                    }

                    // A null result is dropped without a toast, unlike onProcessFailed.
                    override fun onProcessSucceed(idCardOcrResult: IdCardOcrResult?, base64Str: String?) {
                        LogF.e("IdCardOcrResult", "IdCardOcrResult:$idCardOcrResult")
                        idCardOcrResult?.let {
                            handleIdCardResult(idCardOcrResult)
                        }
                    }
                })
    }


    /**
     * 点击状态
     */
    fun changeState(position: Int) {
        val item = mPresenter.mQuickShifts[position]
        // A state change needs passengers. The shift's current state is sent, and the presenter
        // uses it for the request.
        if (DTextUtil.toInt(item.saleCount) != 0) {
            mPresenter.changeToState(item.dispatchBillNo ?: "", item.state)
        } else {
            toast("暂无乘客，无法开始行程")
        }
    }

    /**
     * @param pushNo 班次不在当前列表时，通过推送重新刷新后 滚动到对应班次位置
     */
    fun setMPushNo(pushNo: String?) {
        this.pushNo = pushNo
    }

    fun getMPushNo(): String? = pushNo

    fun setDispatchBillNo(dispatchBillNo: String?) {
        this.dispatchBillNo = dispatchBillNo
    }


    fun getSaveFile(context: Context): File {
        // Returns the same file path in the app's private files directory on every call.
        return File(context.filesDir, "pic.jpg")
    }

    fun getDispatchBillNo(): String? {
        return dispatchBillNo
    }

    //-------------------------------公开方法---------------------------------

    override fun noData(tag: Int) {
        // tag is applied directly as the visibility value. The empty image is set only when the
        // view becomes visible.
        mBinding.quickNoData.visibility = tag
        if (tag == View.VISIBLE) {
            val ivEmpty: ImageView = mBinding.quickNoData.findViewById(R.id.no_data_image)
            ivEmpty.setImageResource(R.mipmap.no_order_icon)
        }
    }


    override fun notifyChangeResult() {
        // A state change result reloads the list with the current filters.
        initData()
    }

    /**
     * 获取线路
     */
    override fun notifyLineData(lines: MutableList<String>) {
        showChoicePopup("line", lines)
    }

    override fun notifyShiftData(viewDate: String) {
        // The refresh spinner stops only if a pull-to-refresh started this load.
        if (mBinding.quickRefresh.isRefreshing) {
            mBinding.quickRefresh.stopRefresh()
        }
        quickAdapter.notifyDataSetChanged()
        quickAdapter.mTime = viewDate
        // If pushNo is set, the list scrolls to the first shift with that bill number. For
        // example, bills [X, Y, Z] with pushNo Y scroll to position 1. No match means no scroll.
        if (!TextUtil.isEmptyString(pushNo)) {
            val items = mPresenter.mQuickShifts
            val position =
                    items.indexOfFirst { it.dispatchBillNo == pushNo }
            if (position >= 0)
                mBinding.quickList.scrollToPosition(position)
            pushNo = null
        }
    }

    override fun notifyVerifyTicketError(msg: String?) {
        // On error the verify page still opens, with a null ticket, and msg is not shown.
        context?.let { QuickOrderVerify.show(it,null) }
    }

    override fun notifyVerifyTicketSuccess(ticket: TicketResult) {
        context?.let { QuickOrderVerify.show(it, ticket) }
    }


    override fun showErrorPopup(content: String?) {
        if (content == null) {
            return
        }
        // Splits on the full-width exclamation mark. A popup is shown only when there are at least
        // two parts and both marker phrases occur in order.
        val parts = content.split("！")
        if (parts.size > 1) {
            val marker = content.indexOf("你有一个", 0, false)
            // The first marker is 4 characters long, so the text starts right after it. For
            // example, a marker at 0 and a second phrase at 12 give substring(4, 12). If the
            // second phrase is missing, end is -1, which fails the check and falls back to a
            // toast.
            val start = marker + 4
            val end = content.indexOf("的班次还未", 0, false)
            if (marker >= 0 && end >= start) {
                val billNos = content.substring(start, end)
                showTipPopup(parts[0], parts[1], billNos)
            } else {
                toast(content)
            }
        } else {
            toast(content)
        }
    }


    override fun showProtocol(title: String?, content: String?, bizType: String?, protocolId: String?) {
        // Any earlier protocol popup is closed first, so repeated requests never stack.
        protocolPopup?.dismiss()
        context?.let {
            val view = layoutInflater.inflate(R.layout.popup_choice_protocol, null)
            protocolPopup = ChoiceProtocolPopup(it, view)
            protocolPopup?.setButtonText("同意协议", "退出")
            protocolPopup?.setTitle(title ?: "")
            protocolPopup?.setContent(content)
            protocolPopup?.setOnChoiceListener(object : ChoiceProtocolPopup.OnChoiceListener {
                override fun onClickCancel(v: View) {
                    // Declining hides the date tab and the list and shows a retry view. The retry
                    // view sends the same protocol request again with the same driver params.
                    mBinding.quickDate.visibility = View.GONE
                    mBinding.quickRefresh.visibility = View.GONE
                    mBinding.quickProtocolcheck.visibility = View.VISIBLE
                    mBinding.quickProtocolcheck.setOnClickListener {
                        mPresenter.getEleProtocol(loginResult?.supplierNo
                                ?: "", BizType.QUICK.biz, loginResult?.telephone ?: "", params)
                    }
                    mBinding.noData.visibility = View.VISIBLE
                    val ivEmpty = mBinding.noData.findViewById<ImageView>(R.id.no_data_image)
                    ivEmpty.setImageResource(R.mipmap.no_order_icon)

                }

                override fun onClickEnsure(v: View) {
                    mBinding.quickDate.visibility = View.VISIBLE
                    mBinding.quickProtocolcheck.visibility = View.GONE
                    mBinding.noData.visibility = View.GONE
                    mBinding.quickRefresh.visibility = View.VISIBLE
                    // Accepting restores the list views and reports the acceptance with
                    // protocolId, or "" when it is null.
                    mPresenter.clickEnsure(protocolId ?: "", loginResult?.telephone ?: "")
                }
            })
            protocolPopup?.show()

        }
    }

    override fun showTicketExtension(qrPicUrl: String?) {
        ticketExtensionPopup?.dismiss()
        val view = layoutInflater.inflate(R.layout.popup_ticket_extension, null)
        ticketExtensionPopup = TicketExtensionPopup(view)
        // Without a URL the popup is still shown, with no QR image set.
        qrPicUrl?.let { ticketExtensionPopup?.setUrl(qrPicUrl) }
        ticketExtensionPopup?.show()
    }


    override fun onReqLockSeat() {
        toast("锁座成功")
        // After a successful lock the popup closes and the list reloads to show the new seat
        // count.
        dismissLockSeatPopup()
        initData()
    }

    override fun onReqLockSeatError(code: String?, error: String?) {
        // Falls back to a fixed message when the server error is empty.
        toast(if (TextUtils.isEmpty(error)) "锁座失败" else error)
    }

    override fun onReqLockedSeat(result: LockedSeatResult) {
        showLockSeatPopup(result)
    }

    override fun onReqLockedSeatError(code: String?, error: String?) {
        toast(if (TextUtils.isEmpty(error)) "未获取到当前锁座数量，请稍候再试！" else error)
    }

    /**
     * 展示锁座弹窗
     */
    private fun showLockSeatPopup(result: LockedSeatResult) {
        lockSeatPopup?.dismiss()
        context?.let {
            lockSeatPopup = LockSeatPopup(it)
            lockSeatPopup?.confirmListener = View.OnClickListener {
                // Confirm reads the bill number and count from the popup when it is clicked, using
                // 0 when the popup is gone.
                mPresenter.reqLockSeat(lockSeatPopup?.dispatchBillNo,lockSeatPopup?.curLockedCount ?: 0)
            }
        }
        // Current and maximum locked counts arrive as strings and are converted before the popup
        // shows them.
        lockSeatPopup?.setData(result.dispatchBillNo,DTextUtil.toInt(result.currentLocked),DTextUtil.toInt(result.maxLock))
        lockSeatPopup?.show(mBinding.root)
    }

    /**
     * 刷新接受的信息
     */
    @SuppressLint("SimpleDateFormat")
    override fun refresh(message: PushMessage?) {
        if (message == null) {
            // A null message resets everything to the same defaults initView uses: today, all
            // lines and all states.
            mBinding.quickDate.setCurrentDay(0, 15, -15)
            date = DateUtil.getFormatDate("yyyy-MM-dd")
            lineNo = ""
            stateValue = ""
            mBinding.quickLine.text = resources.getString(R.string.all_line)
            mBinding.quickState.text = resources.getString(R.string.all_state)
            initData()
            return
        }
        val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm")
        val dtBeg = try {
            // bookDate arrives with dashes, so they become dots and " 00:00" is added to match the
            // pattern. A null or unparsable bookDate lands in the catch and falls back to today.
            sdf.parse((message.bookDate ?: "").replace("-", ".") + " 00:00")
        } catch (e: ParseException) {
            refresh(null)
            return
        }
        val now = Date()
        // The result of getTimeDistance, truncated to Int, sets which day the tab shows as
        // current.
        val index = getTimeDistance(now, dtBeg).toInt()

        mBinding.quickDate.setCurrentDay(index, 15, -15)
        // date keeps the raw bookDate with dashes. The line and state filters keep their earlier
        // values for this reload.
        date = message.bookDate ?: ""
        pushNo = message.dispatchBillNo
        initData()
    }

    companion object {

    }
}
