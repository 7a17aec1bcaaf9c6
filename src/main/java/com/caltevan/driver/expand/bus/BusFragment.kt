/*
 * Shows the bus shift list for one selected date, narrowed by a line filter and a state filter,
 * and lets the driver change a shift's state or open its location screen. Every reload goes
 * through initData, which sends the date, line and state fields to BusPresenter. The presenter
 * answers through the SpecialView callbacks: notifyShiftData, noData, notifyLineData,
 * notifyChangeResult, showProtocol and showErrorPopup. initView must run first, because it sets up
 * the refresh listener, the list, the protocol request, the date tab and the filter clicks before
 * the first load. A push message sets the date and mPushNo, and notifyShiftData then scrolls to
 * that shift.
 */
package com.caltevan.driver.expand.bus

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.enmus.BusState
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.data.entity.dao.DbAccountInfo
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.manager.DbAccountDao
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.databinding.FragmentQuickBinding
import com.caltevan.driver.expand.bus.adapter.BusAdapter
import com.caltevan.driver.expand.bus.presenter.BusPresenter
import com.caltevan.driver.main.BaseFragment
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.util.getTimeDistance
import com.caltevan.driver.view.popup.ChoiceProtocolPopup
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.driver.view.widget.DateTab
import com.caltevan.driver.view.widget.SwipeRefreshLayout
import com.caltevan.lib.popup.TextPopup
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import rx.functions.Action1

/**
 * 班车班次列表页
 */
class BusFragment : BaseFragment<BusPresenter, FragmentQuickBinding>(), BusPresenter.SpecialView {

    /**
     * Rebuilt on every showConfirmPopup call.
     */
    private lateinit var textPopup: TextPopup
    /**
     * Rebuilt on every showChoicePopup call, so each popup holds only the items it was given.
     */
    private lateinit var wheelPopup: WheelPopup
    private lateinit var busAdapter: BusAdapter
    /**
     * Kept so that showProtocol can dismiss the earlier popup before it builds a new one.
     */
    private var choiceProtocolPopup: ChoiceProtocolPopup? = null

    private var accountInfo: DbAccountInfo? = null
    private var loginResult: DbLoginResult? = null

    /**
     * Driver name, phone and ID fields from the login result, sent with both the first protocol
     * request and the retry request.
     */
    private var params: HashMap<String, String> = HashMap()

    //日期、线路、状态
    private var date = DateUtil.getFormatDate("yyyy-MM-dd")
    /**
     * Line filter; an empty string means all lines, and that is also what a null lineNo becomes.
     */
    private var line = ""
    private var state = ""

    //推送
    var mPushNo: String? = null

    override fun initPresenter(): BusPresenter {
        return BusPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.fragment_quick
    }

    //列表内的按钮点击事件
    private fun handleActionClick(position: Int) {
        // Any exception raised here, such as an index that is out of range for mShifts, is caught
        // and dropped without feedback.
        try {
            val result = mPresenter.mShifts[position]
            // Finished shifts ignore the action button.
            if (result.state == BusState.FINISH)
                return
            val today = DateUtil.getFormatDate("yyyy-MM-dd")
            // The date field holds the tab's date as yyyy-MM-dd, so plain string comparison works;
            // for any other day the change needs confirming in a popup first.
            if (today != date) {
                val string = this.resources.getString(R.string.toast_shift_not_today)
                showConfirmPopup(string, position)
            } else {
                changeState(position)
            }
        } catch (e: Exception) {
        }
    }

    //乘客信息
    @SuppressLint("CheckResult")
    private fun handlePassengerClick(position: Int) {
        try {
            val result = mPresenter.mShifts[position]
            if (result.state == BusState.FINISH)
                return
            // The passenger button goes through the location permission check before opening the
            // location screen.
            checkLocationAndJump(position)
        } catch (e: Exception) {
        }
    }

    private fun jumpToLocation(position: Int) {
        val result = mPresenter.mShifts[position]
        context?.apply {
            // A null shiftNo is passed as an empty string.
            BusLocationActivity.show(this, result.shiftNo
                    ?: "", result.state)
        }
    }

    //列表底部布局
    private fun createFootView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.include_foot_view, null)
    }

    private fun initList() {
        mBinding.quickList.layoutManager = LinearLayoutManager(mContext)
        // The adapter is built over the presenter's mShifts, and notifyShiftData redraws it after
        // each load.
        busAdapter = BusAdapter(mContext, mPresenter.mShifts)
        // Whole-row clicks do nothing; only the two child views are dispatched, by view id.
        mBinding.quickList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {}

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                when (view.id) {
                    R.id.tv_action -> handleActionClick(position)
                    R.id.tv_passenger -> handlePassengerClick(position)
                }
            }
        })
        busAdapter.addFooterView(createFootView())
        mBinding.quickList.adapter = busAdapter
    }

    //检查定位权限
    @SuppressLint("CheckResult")
    private fun checkLocationAndJump(position: Int) {
        // Below API 23, runtime permissions are not requested and the jump happens directly.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val rxPermission = RxPermissions(mContext)
            // A denied result shows the instruction popup instead of navigating.
            rxPermission.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe { permission ->
                        if (!permission.granted)
                            showTipPopup("未开启位置功能，无法共享位置信息", "请到Android-安全中心-授权管理-应用权限管理-司机端-定位手动打开定位功能", "Android-安全中心-授权管理-应用权限管理-司机端-定位")
                        else {
                            jumpToLocation(position)
                        }
                    }
        } else {
            jumpToLocation(position)
        }
    }

    /**
     * 下拉刷新
     */
    private fun initRefresh() {
        mBinding.quickRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The reload waits 500 ms after the label is set; the spinner is stopped in
                // notifyShiftData once data returns.
                mBinding.quickRefreshText.text = resources.getString(R.string.loading)
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        initData()
                    }
                }, 500L)
            }
        })
    }

    /**
     * 显示筛选弹窗
     * @param type  筛选的string,分为线路和状态
     * @param items 筛选栏目
     */
    private fun showChoicePopup(type: String, items: MutableList<String>) {
        val view = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        wheelPopup = WheelPopup(view, mContext)
        wheelPopup.setList(items)
        wheelPopup.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                // Index 0 of items is the "all" entry, so real entries are offset by one; for
                // example, position 3 maps to mQuickLines[2]. items must follow the same order as
                // mQuickLines and mQuickStates.
                if (type == "line") {
                    line = if (position == 0) "" else mPresenter.mQuickLines[position - 1].lineNo
                            ?: ""
                    mBinding.quickLine.text = items[position]
                } else if (type == "state") {
                    // The state filter uses the same offset-by-one mapping, taking the state's
                    // value.
                    state = if (position == 0) "" else mPresenter.mQuickStates[position - 1].value
                    mBinding.quickState.text = items[position]
                }
                // Any selection reloads the list with the current date, line and state together.
                initData()
            }
        })
        wheelPopup.show()
    }

    /**
     * 显示确认框
     * @param text     弹窗标题
     * @param position 改变状态的列表index
     */
    private fun showConfirmPopup(text: String, position: Int) {
        // Only the right button acts, and it calls changeState with the same position.
        textPopup = TextPopup(mContext)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(text)
                .setOnRightListener(object : TextPopup.OnRightListener {
                    override fun onRight() {
                        changeState(position)
                    }
                })
                .showPopup()
    }

    /**
     * 改变状态
     */
    fun changeState(position: Int) {
        // Sends the shift number (empty if null) and its current state; the presenter's
        // notifyChangeResult then triggers a reload.
        val result = mPresenter.mShifts[position]
        mPresenter.changeToState(result.shiftNo ?: "", result.state)
    }

    /**
     * 切换日期
     */
    fun clearState(date: String) {
        // Changing the day resets both filters and their labels to "all", so a line picked for one
        // day is not carried over to another.
        this.date = date
        line = ""
        state = ""
        mBinding.quickLine.text = resources.getString(R.string.all_line)
        mBinding.quickState.text = resources.getString(R.string.all_state)
        initData()
    }

    fun initData() {
        // Every reload path ends here; results come back through notifyShiftData or noData.
        mPresenter.getShifts(date, line, state)
    }

    override fun initView() {
        initRefresh()
        initList()
        // Local account and login records are read once each time the view is set up.
        accountInfo = DbAccountDao.instance.accountInfo
        loginResult = DbLoginDao.instance.getLoginResult()

        // Missing login fields are sent as empty strings.
        params["driverName"] = loginResult?.driverName ?: ""
        params["driverPhone"] = loginResult?.telephone ?: ""
        params["driverIdCard"] = loginResult?.licenseNo ?: ""

        // Requests the bus protocol up front; the presenter may answer by calling showProtocol.
        mPresenter.getEleProtocol(loginResult?.supplierNo ?: "", BizType.BUS.biz, loginResult?.telephone
                ?: "", params)

        // Offset 0 selects today, the same call refresh(null) makes; a push message passes its
        // computed day distance instead.
        mBinding.quickDate.setCurrentDay(0, 15, -15)
        mBinding.quickDate.setOnChoiceListener(object : DateTab.OnChangeDateListener {
            override fun onChange(date: String) {
                clearState(date)
            }
        })
        //选择线路
        RxView.clicks(mBinding.quickLine)
                .subscribe(object : Action1<Void> {
                    override fun call(v: Void?) {
                        // Lines are fetched for the current date first, and the popup only opens
                        // when the presenter calls notifyLineData.
                        mPresenter.getLineList(date)
                    }
                })
        //选择状态
        RxView.clicks(mBinding.quickState)
                .subscribe(object : Action1<Void> {
                    override fun call(v: Void?) {
                        // mQuickStateNames is used as it stands; initStateList is called just
                        // below, before any load.
                        showChoicePopup("state", mPresenter.mQuickStateNames)
                    }
                })

        mPresenter.initStateList()

        // When opened from a push, the arguments carry the message under "message" and it is cast
        // to PushMessage, so it must be of that type.
        if (arguments?.containsKey("message") == true) {
            //推送点击事件，跳转到班次
            val message = arguments?.getSerializable("message")
            refresh(message as PushMessage)
        } else {
            initData()
        }
    }

    override fun noData(visibility: Int) {
        mBinding.quickNoData.visibility = visibility
        // The empty-state image is set only when the view is being shown.
        if (visibility == View.VISIBLE) {
            mBinding.quickNoData.findViewById<ImageView>(R.id.no_data_image).setImageResource(R.mipmap.no_order_icon)
        }
    }

    override fun notifyChangeResult() {
        initData()
    }

    override fun notifyLineData(lines: MutableList<String>) {
        showChoicePopup("line", lines)
    }

    override fun notifyShiftData(viewDate: String) {
        // Ends the pull-to-refresh that initRefresh started.
        if (mBinding.quickRefresh.isRefreshing) {
            mBinding.quickRefresh.stopRefresh()
        }
        busAdapter.notifyDataSetChanged()

        // After a push-driven load, scrolls to the first shift whose number equals the pushed one.
        // mPushNo is then cleared whether or not a match was found, so later reloads do not jump.
        if (!TextUtil.isEmptyString(mPushNo)) {
            for ((index, shift) in mPresenter.mShifts.withIndex()) {
                if (shift.shiftNo == mPushNo) {
                    mBinding.quickList.scrollToPosition(index)
                    break
                }
            }
            mPushNo = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @SuppressLint("SimpleDateFormat")
    override fun refresh(message: PushMessage?) {
        // No message: returns to today and clears both filters, as clearState does.
        if (null == message) {
            mBinding.quickDate.setCurrentDay(0, 15, -15)
            date = DateUtil.getFormatDate("yyyy-MM-dd")
            line = ""
            state = ""
            mBinding.quickLine.text = resources.getString(R.string.all_line)
            mBinding.quickState.text = resources.getString(R.string.all_state)
            initData()
        } else {
            // bookDate's dashes become dots and " 00:00" is appended to fit the pattern, so
            // yyyy-MM-dd becomes yyyy.MM.dd 00:00. A null or unparseable value falls back to
            // refresh(null) and returns.
            val formatter = SimpleDateFormat("yyyy.MM.dd HH:mm")
            val dtBeg = try {
                formatter.parse((message.bookDate
                        ?: "").replace("-", ".") + " 00:00")
            } catch (e: ParseException) {
                refresh(null)
                return
            }
            val currDate = Date()
            // The distance from now to midnight of the booking day is truncated to Int and used as
            // the tab's day offset.
            val days = getTimeDistance(currDate, dtBeg).toInt()
            mBinding.quickDate.setCurrentDay(days, 15, -15)
            // The query keeps the dashed bookDate. mPushNo is set before initData so that
            // notifyShiftData can find the shift.
            date = message.bookDate ?: ""
            mPushNo = message.dispatchBillNo
            initData()
        }
    }

    override fun showErrorPopup(content: String) {
        // Splits on the full-width exclamation mark; at least two parts are needed for the tip
        // popup.
        val split = content.split("！")
        if (split.size > 1) {
            val key = "你有一个"
            val key2 = "的班次还未"
            // Adding 4 (the key's length) moves past the key, or gives -1 if the key is missing.
            // For example, a key at offset 0 gives index 4, and the text from there up to where
            // key2 starts becomes the third popup argument.
            val index = content.indexOf(key).let { if (it >= 0) it + 4 else -1 }
            val index2 = content.indexOf(key2)
            // The tip popup is shown only when both keys are found after the start of the text.
            // Otherwise the text is shown as a toast.
            if (index > 0 && index2 > 0) {
                val date = content.substring(index, index2)
                showTipPopup(split[0], split[1], date)
            } else {
                toast(content)
            }
        } else {
            toast(content)
        }
    }

    //显示弹窗
    override fun showProtocol(title: String, content: String, bizType: String, protocolCode: String) {
        // Dismissing the earlier popup keeps a single protocol popup on screen.
        choiceProtocolPopup?.dismiss()
        context?.apply {
            val view = layoutInflater.inflate(R.layout.popup_choice_protocol, null)
            choiceProtocolPopup = ChoiceProtocolPopup(this, view)
            choiceProtocolPopup?.setButtonText("同意协议", "退出")
            choiceProtocolPopup?.setTitle(title)
            choiceProtocolPopup?.setContent(content)
            choiceProtocolPopup?.setOnChoiceListener(object : ChoiceProtocolPopup.OnChoiceListener {
                override fun onClickCancel(v: View) {
                    //退出
                    mBinding.quickDate.visibility = View.GONE
                    mBinding.quickRefresh.visibility = View.GONE
                    mBinding.quickProtocolcheck.visibility = View.VISIBLE
                    mBinding.quickProtocolcheck.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            mPresenter.getEleProtocol(loginResult?.supplierNo
                                    ?: "", BizType.BUS.biz, loginResult?.telephone
                                    ?: "", this@BusFragment.params)
                        }
                    })
                    mBinding.noData.visibility = View.VISIBLE
                    mBinding.noData.findViewById<ImageView>(R.id.no_data_image).setImageResource(R.mipmap.no_order_icon)
                }

                override fun onClickEnsure(v: View) {
                    //同意协议
                    mBinding.quickDate.visibility = View.VISIBLE
                    mBinding.quickProtocolcheck.visibility = View.GONE
                    mBinding.noData.visibility = View.GONE
                    mBinding.quickRefresh.visibility = View.VISIBLE
                    mPresenter.clickEnsure(protocolCode, loginResult?.telephone ?: "")
                }
            })
            choiceProtocolPopup?.show()
        }
    }
}
