/*
 * Shows the chartered shifts of one day and lets the driver filter them by line and state, start a
 * shift or open the passenger's location. CharteredPresenter does the loading and owns the lists
 * (mCharterShifts, mCharterLines, mCharterStates, mCharterStateName). It reports back through
 * notifyCharterData, notifyLinesData, notifyChangeResult, showErrorPopup and noData. The filter
 * fields mData, mState, mStart and mEnd live here and are sent on each initData call. A push
 * message, from the arguments or from refresh, moves the date tab to its day and scrolls to its
 * shift once the list arrives.
 */
package com.caltevan.driver.expand.chartered

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.databinding.FragmentCharteredBinding
import com.caltevan.driver.expand.chartered.adapter.CharteredAdapter
import com.caltevan.driver.expand.chartered.presenter.CharteredPresenter
import com.caltevan.driver.frame.ui.fragment.BaseFragment
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.util.getTimeDistance
import com.caltevan.driver.view.popup.ChoicePopup
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.driver.view.widget.DateTab
import com.caltevan.driver.view.widget.SwipeRefreshLayout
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

/**
 * @description  包车接驾页面
 *
 */
class CharteredFragment : BaseFragment<CharteredPresenter, FragmentCharteredBinding>(), CharteredPresenter.CharteredView {


    /**
     * The selected day as "yyyy-MM-dd". It starts as today and is compared with today's date
     * before a shift is started.
     */
    private var mData = DateUtil.getFormatDate("yyyy-MM-dd")

    /**
     * The value of the chosen state from mCharterStates, or empty when the first wheel entry is
     * picked; empty goes with the all_state label.
     */
    private var mState = ""

    /**
     * The departure and arrival names of the chosen line from mCharterLines. Both are empty when
     * the first wheel entry, shown as all_line, is picked.
     */
    private var mStart = ""

    private var mEnd = ""

    /**
     * Each popup is built again every time it is shown, so these hold only the latest one.
     */
    private lateinit var mChoicePopup: ChoicePopup

    private lateinit var mSelectPopup: WheelPopup

    private lateinit var mCharteredAdapter: CharteredAdapter

    /**
     * The dispatch bill number from a push, used once by notifyCharterData to scroll to that shift
     * and then cleared.
     */
    private var mPushNo: String? = null

    /**
     * 获取布局设置
     *
     * @return Int 布局ID
     */
    override fun initLayout(): Int {
        // Attaching here gives the presenter its view before initView calls it.
        mPresenter.attach(this)
        return R.layout.fragment_chartered
    }

    /**
     *初始化界面
     *
     */
    override fun initView() {
        initSwipeRefresh()
        initList()
        mPresenter.initStateList()



        // Offset 0 selects today, which matches the first value of mData; refresh passes a
        // computed day offset in this same position.
        mBinding!!.charterDate.setCurrentDay(0,15,-15)
        // Picking another day drops every filter and reloads.
        mBinding!!.charterDate.setOnChoiceListener(object : DateTab.OnChangeDateListener {
            override fun onChange(date: String) {
                clearState(date)
            }
        })

        // A tap only asks for the lines of the selected day; the popup opens when the presenter
        // answers through notifyLinesData.
        RxView
                .clicks(mBinding!!.charterLine)
                .subscribe(object : Action1<Void?> {
                    override fun call(v: Void?) {
                        mPresenter.getCharteredLines(mData)
                    }
                })

        RxView
                .clicks(mBinding!!.charterState)
                .subscribe(object : Action1<Void?> {
                    override fun call(v: Void?) {
                        // The state names come from the list filled by initStateList above.
                        charterSelectPopup("state",mPresenter.mCharterStateName)
                    }
                })

        // A push message in the arguments replaces the default load, because refresh calls
        // initData itself.
        if (arguments != null && arguments!!.containsKey("message")){
            val pushMessage = arguments?.getSerializable("message") as PushMessage
            refresh(pushMessage)
        }else {
            initData()
        }

    }

    /**
     * Resets the filters for a newly picked day and resets both labels to their "all" text before
     * it reloads.
     */
    fun clearState(date : String){
        mData = date
        mState = ""
        mStart = ""
        mEnd = ""
        mBinding!!.charterLine.text = resources.getString(R.string.all_line)
        mBinding!!.charterState.text = resources.getString(R.string.all_state)
        initData()
    }


    /**
     * The single reload path; results come back through notifyCharterData and noData.
     */
    fun initData(){
        mPresenter.getCharteredList(mData,mStart,mEnd,mState)
    }

    /**
     * 刷新数据
     *
     * @param message  推送消息
     */
    override fun refresh(message: PushMessage?) {
        //接收推送
        if (message == null){
            // A null message resets the page to today, and this includes the date tab, which
            // clearState leaves alone.
            mBinding!!.charterDate.setCurrentDay(0,15,-15)
            mData = DateUtil.getFormatDate("yyyy-MM-dd")
            mState = ""
            mStart = ""
            mEnd = ""
            mBinding!!.charterLine.text = resources.getString(R.string.all_line)
            mBinding!!.charterState.text = resources.getString(R.string.all_state)
            mPresenter.getCharteredList(mData,mStart,mEnd,mState)
        }else{
            // bookDate arrives as "yyyy-MM-dd". Its dashes become dots and " 00:00" is appended so
            // the text matches this pattern. mData keeps the dashed form so it compares equal to
            // DateUtil's date. A missing or other date resets the page as a null message does.
            val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm")
            val date = try {
                sdf.parse((message.bookDate ?: "").replace("-",".")+" 00:00")
            } catch (e: ParseException) {
                refresh(null)
                return
            }
            val dateNow = Date()
            // The push day, parsed at midnight, is compared with now; the result is cut to an Int
            // and used as the date tab's day offset.
            val distance = dateNow.getTimeDistance(date).toInt()

            mBinding!!.charterDate.setCurrentDay(distance,15,-15)
            // The value cannot be null here, since a null bookDate gives " 00:00", which fails to
            // parse and returns above.
            mData = message.bookDate!!
            // Kept so that the next notifyCharterData scrolls to this shift.
            mPushNo = message.dispatchBillNo
            initData()
        }
    }

    /**
     * 初始化list
     *
     */
    private fun initList() {
        mBinding!!.charterList.layoutManager = LinearLayoutManager(mContext)
        mCharteredAdapter = CharteredAdapter(mContext,mPresenter.mCharterShifts)
        mBinding!!.charterList.addOnItemTouchListener(object : OnItemClickListener(){
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)

                // Children that are hidden or gone are ignored, so only the controls shown on that
                // row react.
                if (view.visibility != View.VISIBLE) {
                    return
                }

                when (view.id) {

                    R.id.charter_start_click -> {
                        // Starting a shift on any day but today first asks for confirmation; both
                        // paths end in changeState.
                        if (DateUtil.getFormatDate("yyyy-MM-dd") != mData){
                            showChoicePopup(resources.getString(R.string.toast_shift_not_today),position)
                        }else{
                            changeState(position)
                        }
                    }

                    R.id.charter_passenger_info ->{
                          // Opening the passenger's location needs fine location permission.
                          initMapPermissions(position)
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

            }

        })

        // The footer is added before the adapter is attached to the list.
        mCharteredAdapter.addFooterView(initFootView())
        mBinding!!.charterList.adapter = mCharteredAdapter
    }

    private fun initFootView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.include_foot_view,null)
    }

    @SuppressLint("CheckResult")
    private fun initMapPermissions(position: Int){
        // Before API 23 permissions are granted at install time, so the jump happens at once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions(mContext as Activity).requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(object : Consumer<Permission> {
                    override fun accept(permission: Permission) {
                        if (permission.granted){
                            jumpToLocation(position)
                        }else{
                            // When permission is denied, a tip popup tells the driver how to turn
                            // location on by hand.
                            showTipPopup("未开启位置功能，无法共享位置信息","请到Android-安全中心-授权管理-应用权限管理-司机端-定位手动打开定位功能","Android-安全中心-授权管理-应用权限管理-司机端-定位")
                        }
                    }
                })
        } else {
            jumpToLocation(position)
        }
    }

    fun jumpToLocation(position : Int){
        // Without an upLatitude the screen is not opened and a toast is shown. Otherwise the shift
        // and the value of its service state go in the intent.
        if (!TextUtil.isEmptyString(mPresenter.mCharterShifts[position].upLatitude)){
            val intent = Intent(context, CharteredLocation::class.java)
            intent.putExtra("charterInfo",mPresenter.mCharterShifts[position])
            intent.putExtra("state",mPresenter.mCharterShifts[position].serviceState!!.value)
            mContext.startActivity(intent)
        }else{
            toast(resources.getString(R.string.toast_no_passenger_location))
        }
    }

    fun changeState(position : Int) {
        // The presenter receives the shift's number and current state; notifyChangeResult then
        // reloads the list.
        mPresenter.changeToState(mPresenter.mCharterShifts[position].orderDisNo!!,mPresenter.mCharterShifts[position].serviceState)

    }

    /**
     * 初始化下拉刷新
     *
     */
    private fun initSwipeRefresh() {
        mBinding!!.charterRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {

                mBinding!!.charterRefreshText.setText(resources.getString(R.string.loading))

                //延迟500毫秒后重新加载数据
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        initData()
                    }
                }, 500)
            }

        })
    }

    override fun notifyLinesData(lines: MutableList<String>) {
        charterSelectPopup("line",lines)
    }

    override fun notifyChangeResult() {
        initData()
    }

    override fun notifyCharterData(){
        // The spinner is stopped only when a pull started this load.
        if (mBinding!!.charterRefresh.isRefreshing){
            mBinding!!.charterRefresh.stopRefresh()
        }
        mCharteredAdapter.notifyDataSetChanged()
        if (!TextUtil.isEmptyString(mPushNo)){
            // Scrolls to the first shift whose orderDisNo matches the pushed number.
            for ((index, value) in mPresenter.mCharterShifts.withIndex()){
                if (value.orderDisNo == mPushNo){
                    mBinding!!.charterList.scrollToPosition(index)
                    break
                }
            }
            // Cleared even when no shift matches, so later reloads do not scroll.
            mPushNo = null
        }
    }

    override fun showErrorPopup(content: String) {
        // Text with a full-width "！" is split into a title before it and a body after it; text
        // without one becomes a toast.
        val array = content.split("！")
        if (array.size > 1){
            // The 4 skips the length of "你有一个", so the slice starts just after that phrase and
            // stops before "的班次还未". When either phrase is absent, the text is shown as a toast.
            val start = content.indexOf("你有一个") + 4
            val end = content.indexOf("的班次还未")
            // indexOf returns -1 for a missing phrase, which makes start 3, so start > 3 means the
            // first phrase was found. For "A！B你有一个X的班次还未…" the slice is "X".
            if (start > 3 && end > 0){
                val message = content.substring(start, end)
                showTipPopup(array[0],array[1],message)
            }else {
                toast(content)
            }
        }else {
            toast(content)
        }
    }

    private fun showChoicePopup(title : String,position : Int){
        val view = layoutInflater.inflate(R.layout.popup_choice,null)

        // Confirming runs changeState for the row that was tapped; cancelling does nothing.
        mChoicePopup = ChoicePopup(view,title)
        mChoicePopup.setOnChoiceListener(object : ChoicePopup.OnChoiceListener{


            override fun onClickEnsure(v: View) {
                changeState(position)
            }

            override fun onClickCancel(v: View) {

            }

        })

        mChoicePopup.show()

    }

    private fun charterSelectPopup(type : String,array : MutableList<String>) {
        val view = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item,null)

        mSelectPopup = WheelPopup(view,mContext)
        mSelectPopup.setList(array)
        mSelectPopup.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                if (type == "line"){
                    // Wheel position 0 is the "all" entry, so data lists are read one lower:
                    // position 2 maps to mCharterLines[1].
                    mStart = if (position != 0){
                        mPresenter.mCharterLines[position - 1].departureName!!
                    }else{
                        ""
                    }

                    mEnd = if (position != 0){
                        mPresenter.mCharterLines[position - 1].arrivalName!!
                    }else{
                        ""
                    }
                    // The label shows the wheel's own text for the chosen entry.
                    mBinding!!.charterLine.setText(array[position])
                }else if (type == "state"){
                    mState = if (position != 0){
                        mPresenter.mCharterStates[position - 1].value!!
                    }else{
                        ""
                    }
                    mBinding!!.charterState.setText(array[position])
                }

                // Every choice reloads with the updated filters.
                initData()
            }
        })
        mSelectPopup.show()
    }

    /**
     * Shows or hides the empty placeholder, and sets its image only when it is shown.
     */
    override fun noData(visibility: Int) {
        mBinding!!.charterNoData.visibility = visibility
        if (visibility == View.VISIBLE) {
            val imageView = mBinding!!.charterNoData.findViewById<ImageView>(R.id.no_data_image)
            imageView.setImageResource(R.mipmap.no_order_icon)
        }
    }

}
