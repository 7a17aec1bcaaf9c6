/*
 * Shows a driver's charter shifts for one chosen day, filtered by route and by state, and lets the
 * driver start a shift or open a map of passenger pickup and drop-off points. The fragment keeps
 * the filter values (date, departure, arrival, state value) as fields. Each date change, filter
 * choice, pull-to-refresh or state change passes them to the presenter through initData, and the
 * presenter answers through the CharterView methods, which redraw the list or open popups. The
 * shift, line and state lists belong to the presenter and are read here by position. On creation
 * it also requests the electronic agreement, and declining it hides the list until the driver
 * agrees.
 */
package com.caltevan.driver.expand.hire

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
import com.caltevan.driver.data.enmus.CharterState
import com.caltevan.driver.data.entity.CharterShiftsResult
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.data.entity.dao.DbAccountInfo
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.manager.DbAccountDao
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.databinding.FragmentHireBinding
import com.caltevan.driver.expand.hire.adapter.HireAdapter
import com.caltevan.driver.expand.hire.presenter.HirePresenter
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
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import rx.functions.Action1

class HireFragment : BaseFragment<HirePresenter, FragmentHireBinding>(), HirePresenter.CharterView {
    // 选择弹窗
    private lateinit var selectPopup: WheelPopup
    //包车列表适配器
    private lateinit var charterAdapter: HireAdapter
    // 待查看的工单号
    private var pendingBillNo: String? = null
    //电子协议
    private var protocolPopup: ChoiceProtocolPopup? = null
    private var accountInfo: DbAccountInfo? = null
    /**
     * Loaded once in initView. Its supplier number, telephone, name and licence number feed the
     * agreement requests, with empty strings used when it is null.
     */
    private var loginResult: DbLoginResult? = null
    //选择的日期
    private var date = DateUtil.getFormatDate("yyyy-MM-dd")
    //请求返回时用到的选择状态参数
    private var stateValue = ""
    //出发地点
    private var departureName = ""
    //终点
    private var arrivalName = ""
    //公司接口要求的参数
    private var params = HashMap<String, String>()
    /**
     * 显示选择弹窗
     */
    private fun showChoicePopup(cat: String, list: MutableList<String>) {
        // A new WheelPopup is built on every call and replaces the one held in selectPopup.
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        selectPopup = WheelPopup(contentView, mContext)
        selectPopup!!.setList(list)
        selectPopup!!.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(index: Int) {
                // The displayed list has one more entry than the presenter's list. Index 0 clears
                // the filter to an empty value, and index n reads entry n - 1, so choosing index 3
                // uses mCharterLines[2].
                if (cat == "line") {
                    departureName = if (index == 0) "" else mPresenter.mCharterLines[index - 1].departureName ?: ""
                    arrivalName = if (index == 0) "" else mPresenter.mCharterLines[index - 1].arrivalName?: ""
                    mBinding.charterLine.text = list[index]
                } else if (cat == "state") {
                    stateValue = if (index == 0) "" else mPresenter.mCharterStates[index - 1].value
                    mBinding.charterState.text = list[index]
                }
                // Any choice, even the one already shown, reloads the list with all current
                // filters.
                initData()
            }
        })
        selectPopup!!.show()
    }
    private fun createFootView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.include_foot_view, null)
    }
    private fun initCharterList() {
        //列表初始化
        mBinding.charterList.layoutManager = LinearLayoutManager(mContext)
        // The adapter is given the presenter's mCharterShifts list, and notifyCharterData
        // refreshes it with notifyDataSetChanged after each load.
        charterAdapter = HireAdapter(mContext, mPresenter.mCharterShifts)
        mBinding.charterList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Both child buttons are ignored for a shift in the COMPILE state.
                if (mPresenter.mCharterShifts[position].serviceState == CharterState.COMPILE) {
                    return
                }
                when(view.id){
                    R.id.charter_start_click -> {
                        // Starting a shift on any day but today asks for confirmation first. The
                        // check compares yyyy-MM-dd strings, so date must keep that format.
                        if(DateUtil.getFormatDate("yyyy-MM-dd") != date){
                            showConfirmPopup(resources.getString(R.string.toast_shift_not_today), position)
                        }else{
                            changeState(position)
                        }

                    }
                    R.id.charter_passenger_info -> {
                        requestLocationPermission(position)
                    }
                }
            }
        })
        charterAdapter.addFooterView(createFootView())
        mBinding.charterList.adapter = charterAdapter
    }

    @SuppressLint("CheckResult")
    private fun requestLocationPermission(position: Int){
        // Runtime permission requests apply from API 23 onward. On older versions the map opens
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions(mContext)
                    .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(object : Consumer<Permission>{
                        override fun accept(permission: Permission?) {
                            // requestEach emits one Permission per requested permission, and only
                            // fine location is requested here.
                            if (permission!!.granted) {//同意后调用
                                jumpToLocation(position)
                            }else{
                                showTipPopup("未开启位置功能，无法共享位置信息","请到Android-安全中心-授权管理-应用权限管理-司机端-定位手动打开定位功能","Android-安全中心-授权管理-应用权限管理-司机端-定位")
                            }
                        }
                    })
        } else {
            jumpToLocation(position)
        }
    }
    /**
     * 刷新组件初始化
     */
    private fun initRefresh() {
        mBinding.charterRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                mBinding.charterRefreshText.text = resources.getString(R.string.loading)
                // The list reload runs 500 ms after the loading text is set. The refresh indicator
                // is stopped in notifyCharterData once data arrives.
                Handler().postDelayed(object : Runnable{
                    override fun run() {
                        initData()
                    }
                }, 500)
            }
        })
    }

    /**
     * 显示弹窗
     */
    private fun showConfirmPopup(text : String, position: Int){
        val inputTypePopup = TextPopup(mContext)
        // Only the right button acts: it changes the state of the shift at the given position.
        inputTypePopup.setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(text)
                .setOnRightListener(object : TextPopup.OnRightListener{
                    override fun onRight() {
                        changeState(position)
                    }
                })
                .showPopup()
    }
    /**
     * 改变包车班次状态
     */
    fun changeState(position: Int){
        // Sends the shift's dispatch number (empty if null) together with its current
        // serviceState. notifyChangeResult reloads the list when the presenter reports the change.
        mPresenter.changeToState(mPresenter.mCharterShifts[position].orderDisNo ?: "",mPresenter.mCharterShifts[position].serviceState)
    }
    fun clearState(date : String){
        // Called from the date strip: switches to the new day, resets the route and state filters
        // and their labels to "all", then reloads.
        this.date = date
        stateValue = ""
        departureName = ""
        arrivalName = ""
        mBinding.charterLine.text = resources.getString(R.string.all_line)
        mBinding.charterState.text = resources.getString(R.string.all_state)
        initData()
    }
    /**
     * 获取包车列表
     */
    fun initData(){
        // An empty departure, arrival or state is the no-filter value set by index 0 of the choice
        // popups.
        mPresenter.getCharterList(date, departureName, arrivalName, stateValue)
    }

    /**
     * The refresh view and the list are set up before any load, so callbacks such as
     * notifyCharterData find charterAdapter initialised. Next come the state names, the agreement
     * request, the date strip and the click handlers. Last, either the push message or today's
     * list is loaded.
     */
    override fun initView() {
        //刷新组件初始化
        initRefresh()
        //列表初始化
        initCharterList()
        //获取包车班次状态
        mPresenter.initStateList()
        accountInfo = DbAccountDao.getInstance().getAccountInfo()
        loginResult = DbLoginDao.getInstance().getLoginResult()
        // Missing login fields are sent as empty strings.
        params.put("driverName", loginResult?.driverName ?: "")
        params.put("driverPhone", loginResult?.telephone ?: "")
        params.put("driverIdCard", loginResult?.licenseNo ?: "")
        mPresenter.getEleProtocol(loginResult?.supplierNo ?: "", BizType.HIRE.biz, loginResult?.telephone ?: "", params)
        //时间日历条初始化
        mBinding.charterDate.setCurrentDay(0, 15, -15)
        mBinding.charterDate.setOnChoiceListener(object : DateTab.OnChangeDateListener {
            override fun onChange(date: String) {
                clearState(date)
            }
        })
        //点击线路选择
        RxView.clicks(mBinding.charterLine).subscribe(object : Action1<Void>{
            override fun call(t: Void?) {
                // Lines are fetched for the current date on each click. The popup opens when the
                // presenter answers through notifyLinesData.
                mPresenter.getCharterLines(date)
            }

        })
        //点击状态选择
        RxView.clicks(mBinding.charterState).subscribe(object : Action1<Void>{
            override fun call(t: Void?) {
                // State names come from the list filled by initStateList, so this popup opens
                // without a request.
                showChoicePopup("state", mPresenter.mCharterStateName)
            }

        })
        // A push message under the key "message" replaces the first load, and refresh then loads
        // the message's day.
        if (arguments != null && arguments!!.containsKey("message")) {
            val pushMessage = arguments!!.getSerializable("message") as PushMessage
            refresh(pushMessage)
        } else {
            //如果是页面刚创建就需要获取数据
            initData()
        }
    }

    /**
     * 跳转到乘客位置地图页
     */
    fun jumpToLocation(position: Int) {
        val itemData = mPresenter.mCharterShifts[position]
        // Both pickup and drop-off latitudes must be present. If either is empty, a toast is shown
        // instead of the map.
        if (TextUtil.isEmptyString(itemData.upLatitude)||TextUtil.isEmptyString(itemData.downLatitude)) {
            toast(resources.getString(R.string.toast_no_passenger_location))
        } else {
            context?.let { HireLocationActivity.show(it, itemData, itemData.serviceState) }
        }
    }

    override fun noData(visibility: Int) {
        mBinding.charterNoData?.visibility = visibility
        if(visibility == View.VISIBLE){
            (mBinding.charterNoData.findViewById<View>(R.id.no_data_image) as ImageView).setImageResource(R.mipmap.no_order_icon)
        }
    }

    override fun notifyChangeResult(){
        initData()
    }

    override fun notifyCharterData() {
        // Ends a pull-to-refresh started in initRefresh. A load started any other way leaves the
        // indicator untouched.
        if (mBinding.charterRefresh.isRefreshing)
            mBinding.charterRefresh.stopRefresh()
        charterAdapter.notifyDataSetChanged()
        // A dispatch number saved from a push message is used once. The list scrolls to the first
        // shift whose orderDisNo equals it, and the number is cleared whether or not a shift
        // matches.
        val billNo = pendingBillNo
        // 滚动到推送消息对应的班次
        if (!TextUtil.isEmptyString(billNo)) {
            var i = 0
            for (bean: CharterShiftsResult.CharterShiftsInfo in mPresenter.mCharterShifts) {
                if (bean.orderDisNo.equals(billNo)) {
                    mBinding.charterList.scrollToPosition(i)
                    break
                }
                i++
            }
            pendingBillNo = null
        }
    }

    override fun notifyLinesData(data: MutableList<String>) {
        // Line names arrive from the presenter's getCharterLines call and open the route popup
        // with category "line".
        showChoicePopup("line", data)
    }

    override fun refresh(message: PushMessage?) {
        // A null message resets the date strip to today, clears every filter and label, and loads,
        // matching clearState with today's date.
        if(message == null){
            mBinding.charterDate.setCurrentDay(0, 15, -15)
            date = DateUtil.getFormatDate("yyyy-MM-dd")
            stateValue = ""
            departureName = ""
            arrivalName = ""
            mBinding.charterLine.text = resources.getString(R.string.all_line)
            mBinding.charterState.text = resources.getString(R.string.all_state)
            mPresenter.getCharterList(date, departureName, arrivalName, stateValue)
        }else{
            val newFormat = SimpleDateFormat("yyyy.MM.dd HH:mm")
            // bookDate is expected as yyyy-MM-dd. The dashes become dots and " 00:00" is appended
            // to match the pattern, so the day is compared from midnight. Text that does not
            // match, including an empty bookDate, resets the page as refresh(null) does.
            val dateOld = try {
                newFormat.parse((message.bookDate ?: "").replace("-",".") + " 00:00")
            } catch (e: ParseException) {
                refresh(null)
                return
            }
            val dateNow = Date()
            // getTimeDistance's result, truncated to Int, becomes the first argument of
            // setCurrentDay, where this class otherwise passes 0 for today.
            val distance = getTimeDistance(dateNow, dateOld).toInt()
            mBinding.charterDate.setCurrentDay(distance, 15, -15)
            // date keeps the dashed form of bookDate, which the list request and the today check
            // in the start button expect.
            date = message.bookDate ?: ""
            // Saved so notifyCharterData can scroll to this shift once the day's list has loaded.
            pendingBillNo = message.dispatchBillNo
            initData()
        }
    }

    override fun showErrorPopup(content: String?) {
        if(content == null)
            return
        // Text containing the full-width exclamation mark is split there. The first part, the
        // second part and the extracted shift number go to showTipPopup. Any other text is shown
        // as a toast.
        val message = content.split("！")            //提示有未完成班次显示弹窗消息，其他情况直接弹吐司
        if(message.size > 1){
            // The marker phrase is 4 characters long, and indexOf gives -1 when it is absent,
            // which makes planNoStart 3. That is why the check below needs more than 3. If the
            // phrase starts at 10, the number starts at 14 and runs up to the following phrase.
            var planNoStart: Int = content.indexOf("你有一个") + 4
            var planNoEndm: Int = content.indexOf("的班次还未")
            var planNo: String
            // If the shift number cannot be located, the text is shown as a toast instead.
            if (planNoStart > 3 && planNoEndm > 0) {
                planNo = content.substring(planNoStart, planNoEndm)
                showTipPopup(message[0], message[1], planNo)
            } else {
                toast(content)
            }
        }else{
            toast(content)
        }
    }

    override fun showProtocol(title: String, content: String, bizType: String, protocolCode : String) {
        // Any agreement popup already on screen is dismissed before a new one replaces it.
        protocolPopup?.dismiss()
        context?.let {
            val inflate = layoutInflater.inflate(R.layout.popup_choice_protocol, null)
            protocolPopup = ChoiceProtocolPopup(it, inflate)
            protocolPopup?.setButtonText("同意协议","退出")
            protocolPopup?.setTitle(title)
            protocolPopup?.setContent(content)
            protocolPopup?.setOnChoiceListener(object : ChoiceProtocolPopup.OnChoiceListener{
                override fun onClickCancel(v: View) {
                    // Declining shows a button that requests the agreement again with the same
                    // params. It also hides the date strip and the list behind the no-data view.
                    mBinding.charterProtocolcheck.visibility = View.VISIBLE
                    mBinding.charterProtocolcheck.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            mPresenter.getEleProtocol(loginResult?.supplierNo ?: "", bizType, loginResult?.telephone ?: "", params)
                        }

                    })
                    mBinding.charterDate.visibility = View.GONE
                    mBinding.noData?.visibility = View.VISIBLE
                    mBinding.charterRefresh.visibility = View.GONE
                    (mBinding.noData.findViewById<View>(R.id.no_data_image) as ImageView).setImageResource(R.mipmap.no_order_icon)
                }

                override fun onClickEnsure(v: View) {
                    // Agreeing restores the date strip and the list, hides the retry button, and
                    // sends the protocol code with the driver's telephone to the presenter.
                    mBinding.charterDate.visibility = View.VISIBLE
                    mBinding.noData.visibility = View.GONE
                    mBinding.charterProtocolcheck.visibility = View.GONE
                    mBinding.charterRefresh.visibility = View.VISIBLE
                    mPresenter.clickEnsure(protocolCode, loginResult?.telephone ?: "")
                }
            })
            protocolPopup?.show()
        }
    }

    override fun initPresenter(): HirePresenter {
        // The presenter receives this fragment as its CharterView and calls back through it.
        return HirePresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.fragment_hire
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
