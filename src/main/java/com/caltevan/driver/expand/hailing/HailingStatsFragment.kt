/*
 * Shows a driver's ride-hailing statistics: a time filter (this week, last week, this month or a
 * picked month) drives a stats request, a ranked driver list has type and time pickers with paging
 * and pull-to-refresh, and a settlement block shows balances with rule and apply actions. User
 * actions become requests on HailingStatsPresenter, and results come back through the
 * HailingStatsView callbacks below, which write into mBinding. The rank adapter is built over the
 * presenter's data list and is refreshed with notifyDataSetChanged after that list changes. Which
 * sections are visible is decided once in initView from flags on the stored login result.
 */
package com.caltevan.driver.expand.hailing

import android.content.Intent
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.dao.DbLoginResult
import com.caltevan.driver.data.entity.manager.DbLoginDao
import com.caltevan.driver.databinding.FragmentHailingStatsBinding
import com.caltevan.driver.expand.hailing.adapter.HailingRankAdapter
import com.caltevan.driver.expand.hailing.presenter.HailingStatsPresenter
import com.caltevan.driver.main.BaseFragment
import com.caltevan.driver.util.DateUtils
import com.caltevan.driver.view.popup.BalanceNoticeErrorPopup
import com.caltevan.driver.view.popup.BalanceNoticePopup
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.driver.view.widget.SwipeRefreshLayout
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 网约车统计
 */
class HailingStatsFragment : BaseFragment<HailingStatsPresenter, FragmentHailingStatsBinding>(), HailingStatsPresenter.HailingStatsView {

    /**
     * Created in setupRecyclerView and left null if the fragment had no context then; every later
     * use goes through ?. so those steps are skipped while it is null.
     */
    private var rankAdapter : HailingRankAdapter? = null

    // 0 本周, 1 上周, 2 本月, -1 自选月份
    private var timeType : Int = 0

    /**
     * Shared by the month, rank-type and rank-time pickers; each show dismisses the previous popup
     * before building a new one, so at most one of them stays referenced.
     */
    private var wheelPopup : WheelPopup? = null
    private var balanceNoticePopup : BalanceNoticePopup? = null     //网约车结算规则
    private var balanceNoticeErrorPopup : BalanceNoticeErrorPopup? = null
    /**
     * Only touched by getLoginResult and setLoginResult; the visibility and notice code in this
     * fragment reads DbLoginDao's instance instead.
     */
    private var loginResult : DbLoginResult? = null

    override fun initLayout(): Int = R.layout.fragment_hailing_stats
    override fun initPresenter(): HailingStatsPresenter = HailingStatsPresenter(this)

    /**
     * Listeners and the adapter are set up before the first loadRank, because loadRank sets the
     * adapter type and the rank callbacks notify the adapter. The start state is this week's
     * stats, page 1 of rank type 0 and rank time 0, and a fresh settlement request.
     */
    override fun initView() {
        setClickListeners()
        setupRecyclerView()
        refreshViewVisibility()
        setupRefresh()

        selectTimeType(0)
        loadRank(0, 0, 1, true)
        refreshSettlement()
    }

    //----------------------------------------------
    //Click    点击事件
    //----------------------------------------------

    private fun selectTimeType (type : Int) {  //选择时间的类型
        // Codes 0 to 2 apply at once with ranges from DateUtils; -1 only opens the month picker,
        // and the filter changes later when a month is chosen; any other code does nothing.
        when (type) {
            0 -> {
                updateTimeFilter(type, DateUtils.getWeekStart(), DateUtils.getCurrentDate())
            }
            1 -> {
                updateTimeFilter(type, DateUtils.getLastWeekStart(), DateUtils.getLastWeekEnd())
            }
            2 -> {
                updateTimeFilter(type, DateUtils.getMonthStart(), DateUtils.getCurrentDate())
            }
            -1 -> {
                showMonthPopup()
            }
        }
    }

    /**
     * Updates the tab selection, blanks the stats and then requests new ones for the range. Both
     * dates are "yyyy-MM-dd" strings.
     */
    private fun updateTimeFilter (timeType : Int, startTime : String, endTime : String) {
        Log.i("AQW", "$timeType $startTime $endTime")
        this.timeType = timeType
        when (timeType) {
            -1 -> {
                mBinding.tvWeek.isSelected = false
                mBinding.tvLastWeek.isSelected = false
                mBinding.tvMonth.isSelected = false

                // Cuts endTime before its last '-', so a "yyyy-MM-dd" end date shows as "yyyy-MM"
                // on the custom month label.
                mBinding.tvSelfMonth.text = endTime.substring(0, endTime.lastIndexOf("-"))
            }
            0 -> {
                mBinding.tvLastWeek.isSelected = false
                mBinding.tvMonth.isSelected = false
                mBinding.tvSelfMonth.text = "所有月份"
                mBinding.tvWeek.isSelected = true
            }
            1 -> {
                mBinding.tvWeek.isSelected = false
                mBinding.tvMonth.isSelected = false
                mBinding.tvSelfMonth.text = "所有月份"
                mBinding.tvLastWeek.isSelected = true
            }
            2 -> {
                mBinding.tvWeek.isSelected = false
                mBinding.tvLastWeek.isSelected = false
                mBinding.tvSelfMonth.text = "所有月份"
                mBinding.tvMonth.isSelected = true
            }
        }

        // Shows "-" placeholders while the request runs; with "-" the income is not parsed, and a
        // null phone-order count hides that row.
        onReqDriverStats("-", "-" , "-", "-", null)
        requestDriverStats(startTime, endTime)
    }

    /**
     * Each month entry is expected as "year.month". Picking one builds a filter from the 1st to
     * the last day of that month.
     */
    private fun showMonthPopup () {
        wheelPopup?.dismiss()
        val mContext = context ?: return
        val wheelView = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        wheelPopup = WheelPopup(wheelView, mContext)
        wheelPopup?.setList(mPresenter.monthData)
        wheelPopup?.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                if (position < mPresenter.monthData.size) {
                    val timeArray = mPresenter.monthData[position].split(".")
                    val calendar = Calendar.getInstance(Locale.CHINA)
                    // The day is set to 1 before year and month change, so a large current day
                    // cannot roll into the next month when the fields are resolved. For example,
                    // if today were the 31st and month 2 were picked, the lenient calendar would
                    // otherwise land in month 3.
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.set(Calendar.YEAR, Integer.parseInt(timeArray[0]))
                    calendar.set(Calendar.MONTH, Integer.parseInt(timeArray[1])-1)
                    // getActualMaximum gives the real length of the chosen month, such as 28 for
                    // month 2 in a non-leap year, so endTime is that month's last day.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    val endTime = simpleDateFormat.format(calendar.time)
                    updateTimeFilter(-1, String.format(Locale.CHINA, "%s-%s-01", timeArray[0], timeArray[1]), endTime)
                }
            }
        })
        wheelPopup?.show()
    }

    /**
     * Picking a rank type keeps the presenter's current rank time type and reloads from page 1
     * with a cleared list.
     */
    private fun showRankTypePopup () { //显示排行的类型
        wheelPopup?.dismiss()
        val mContext = context ?: return
        val wheelView = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        wheelPopup = WheelPopup(wheelView, mContext)
        wheelPopup?.setList(mPresenter.rankTypeData)
        wheelPopup?.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                onRankTypeSelected (position)
            }
        })
        wheelPopup?.show()
    }

    private fun onRankTypeSelected (position : Int) {
        // Positions past the end of the list are ignored, so loadRank only gets indices it can
        // look up.
        if (position < mPresenter.rankTypeData.size) {
            loadRank (position, mPresenter.curRankTimeType, 1, true)
        }
    }

    private fun showRankTimePopup () { //显示排行的时间
        wheelPopup?.dismiss()
        val mContext = context ?: return
        val wheelView = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        wheelPopup = WheelPopup(wheelView, mContext)
        wheelPopup?.setList(mPresenter.rankTimeTypeData)
        wheelPopup?.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                onRankTimeSelected (position)
            }
        })
        wheelPopup?.show()
    }

    /**
     * Picking a rank time keeps the current rank type and reloads from page 1 with a cleared list.
     */
    private fun onRankTimeSelected (position: Int) {
        if (position < mPresenter.rankTimeTypeData.size) {
            loadRank (mPresenter.curRankType, position, 1, true)
        }
    }


    //------------------------------------------------
    //Init View     初始化界面
    //------------------------------------------------

    private fun setClickListeners() {
        // Each time tab passes its timeType code: 0 this week, 1 last week, 2 this month, -1
        // custom month.
        mBinding.tvWeek.setOnClickListener {
            selectTimeType(0)
        }
        mBinding.tvLastWeek.setOnClickListener {
            selectTimeType(1)
        }
        mBinding.tvMonth.setOnClickListener {
            selectTimeType(2)
        }
        mBinding.tvSelfMonth.setOnClickListener {
            selectTimeType(-1)
        }

        mBinding.tvRankType.setOnClickListener {//网约车排行
            showRankTypePopup()
        }
        mBinding.tvRankTime.setOnClickListener {
            showRankTimePopup()
        }

        //网约车结算规则
        mBinding.tvBalanceNotice.setOnClickListener {
            // The rule text comes back through showSettlementRule, which opens the notice popup.
            mPresenter.reqSettlementRule()
        }

        //申请结算
        mBinding.tvDriverBalanceApply.setOnClickListener {
            // After a successful submit the presenter calls showSuccess, which reloads the
            // settlement figures.
            mPresenter.applySettlement()
        }

        mBinding.tvBalanceIcon.setOnClickListener {
            startActivity(Intent(mContext, CheckBalanceActivity::class.java))
        }

        ///点击打车中订单列表
        mBinding.tvClickList.setOnClickListener {
            startActivity(Intent(mContext, HailingOrderList::class.java))
        }
    }

    /**
     * All flags are compared as the string "1", so a missing login result counts as every flag
     * being off. The balance entry shows only when settlement is applied and the entrance flag is
     * not "1". Applied drivers see the total amount and the order-list link instead of the order
     * count. The rank header shows only when rank display is "1".
     */
    private fun refreshViewVisibility () {
        //网约车入口图标
        if ((DbLoginDao.getInstance().loginResult?.settlementApplied) == "1") {//1 可显示
            if ((DbLoginDao.getInstance().loginResult?.settlementEntranceDisplayed) != "1") {
                mBinding.vBalance.visibility = View.VISIBLE
            } else {
                mBinding.vBalance.visibility = View.GONE
            }
        } else {
            mBinding.vBalance.visibility = View.GONE
        }

        if ((DbLoginDao.getInstance().loginResult?.settlementApplied) == "1") {
            mBinding.tvAmountTotal.visibility = View.VISIBLE
            mBinding.tvSeg.visibility = View.VISIBLE

            mBinding.orderNumber.visibility = View.GONE
            mBinding.tvSegTwo.visibility = View.GONE

            mBinding.tvClickList.visibility = View.VISIBLE
        } else {
            mBinding.tvAmountTotal.visibility = View.GONE
            mBinding.tvSeg.visibility = View.GONE

            mBinding.orderNumber.visibility = View.VISIBLE
            mBinding.tvSegTwo.visibility = View.VISIBLE

            mBinding.tvClickList.visibility = View.GONE
        }

        if ((DbLoginDao.getInstance().loginResult?.driverOrderRankDisplayed) == "1") {
            mBinding.tvHailingStatsRank.visibility = View.VISIBLE
        } else {
            mBinding.tvHailingStatsRank.visibility = View.GONE
        }
    }

    /**
     * Load-more starts off and is switched on only by onReqDriverRankStats when the presenter
     * reports more pages.
     */
    private fun setupRecyclerView() {
        val mContext = context ?: return
        mBinding.rvContent.layoutManager = LinearLayoutManager(mContext)
        rankAdapter = HailingRankAdapter(mPresenter.data)
        mBinding.rvContent.adapter = rankAdapter

        rankAdapter?.setEnableLoadMore(false)
        rankAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
                Log.i("NET", "-------time")
                // The check counts 12 rows per page. With curPageIndex 2 and 24 rows it asks for
                // page 3; with 20 rows it asks for nothing more.
                if (mPresenter.curPageIndex*12 <= mPresenter.data.size) {
                    loadRank(mPresenter.curRankType,mPresenter.curRankTimeType, mPresenter.curPageIndex+1, false)
                }
            }
        }, mBinding.rvContent)
    }

    /**
     * Pull-to-refresh shows the loading text and reloads page 1 of the current rank type and time
     * 500 ms later. It does not clear the list first, so the current rows stay visible until the
     * response arrives.
     */
    private fun setupRefresh () {
        mBinding.rvRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                mBinding.refreshText.text = resources.getString(R.string.loading)
                Handler().postDelayed(object : Runnable{
                    override fun run() {
                        loadRank(mPresenter.curRankType, mPresenter.curRankTimeType, 1, false)
                    }
                }, 500)
            }
        })
    }

    //----------------------------------------------
    //Function     功能业务
    //----------------------------------------------

    /**
     * 加载网约车排行榜
     */
    private fun loadRank(rankType:Int, rankTimeType:Int, page:Int, isReset:Boolean) {
        // rankType and rankTimeType index the presenter's label lists directly, so they must be
        // valid positions in both. The type label is written to both the picker and the driver
        // row.
        mBinding.tvRankTime.text = mPresenter.rankTimeTypeData[rankTimeType]
        mBinding.tvRankType.text = mPresenter.rankTypeData[rankType]
        mBinding.tvDriverRankType.text = mPresenter.rankTypeData[rankType]
        if (isReset) {
            resetRankList()
        }
        // The adapter type is set before the request so that rows drawn for the new response use
        // the chosen rank type.
        rankAdapter?.type = rankType
        mPresenter.reqRankStats(rankType, rankTimeType, page)
    }

    /**
     * 重置网约车排行Adapter
     */
    private fun resetRankList () {
        // Load-more is turned off first so that scrolling cannot request the next page of the list
        // being cleared; then the driver rank shows "-" and the emptied presenter data is pushed
        // to the adapter.
        rankAdapter?.setEnableLoadMore(false)
        showDriverRank("-", "-", "-")
        mPresenter.resetData()
        rankAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds "rank/total" and enlarges and colours only the rank part. For rank "3" and total "50"
     * the text is "3/50", and the spans cover index 0 to 1, only "3". Without a context nothing
     * changes.
     */
    private fun showDriverRank(rank:String, total:String, rankValue:String) {
        val mContext = context ?: return
        val rankShow = "$rank/$total"
        val builder = SpannableString(rankShow)
        val sizeSpan = RelativeSizeSpan(2.0f)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.cr_ff7200))
        builder.setSpan(sizeSpan, 0, rank.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(colorSpan, 0, rank.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding.tvDriverRank.text = builder
        mBinding.tvDriverRankValue.text = rankValue
    }


    /**
     * 请求司机统计
     */
    private fun requestDriverStats(startTime: String, endTime: String) {
        mPresenter.reqDriverStats(startTime, endTime)
    }

    /**
     * 请求司机结算信息
     */
    private fun requestSettlement() {
        mPresenter.reqSettlement()
    }

    /**
     * Blanks the balances with "-" before requesting, so showSettlement skips number parsing until
     * real values arrive. Used at start and after a successful apply.
     */
    private fun refreshSettlement () {
        showSettlement("-", "-", "-")
        requestSettlement()
    }


    /**
     * Replaces any open notice popup. The supplier call row is shown unless supplierPhone is
     * exactly "". Pressing call dials supplierPhone through doCall only when it is non-null.
     */
    private fun showBalanceNotice(title:String, content:String) {
        balanceNoticePopup?.dismiss()
        val wheelView = layoutInflater.inflate(R.layout.popup_balance_notice, null)
        balanceNoticePopup = BalanceNoticePopup(wheelView, content)
        balanceNoticePopup!!.setButtonText("知道了")
        balanceNoticePopup!!.setTitle(title)
        if (DbLoginDao.getInstance().loginResult?.supplierPhone != "") {
            balanceNoticePopup!!.setCall(DbLoginDao.getInstance().loginResult?.supplierPhone ?: "")
            balanceNoticePopup!!.setSupplierVisible(true)
        } else {
            balanceNoticePopup!!.setSupplierVisible(false)
        }
        balanceNoticePopup!!.show()
        balanceNoticePopup!!.setOnChoiceListener(object : BalanceNoticePopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {

            }

            override fun onClickCall(v: View) {
                var phoneNum = DbLoginDao.getInstance().loginResult?.supplierPhone
                if (phoneNum != null) this@HailingStatsFragment.doCall(phoneNum ?: "")
            }


        })
    }

    /**
     * Replaces any open error popup; the message goes to the constructor and to setContentText.
     */
    private fun showBalanceNoticeError(content:String) {
        balanceNoticeErrorPopup?.dismiss()
        val wheelView = layoutInflater.inflate(R.layout.popup_balance_notice_error, null)
        balanceNoticeErrorPopup = BalanceNoticeErrorPopup(wheelView, content)
        balanceNoticeErrorPopup!!.setButtonText("知道了")
        balanceNoticeErrorPopup!!.setContentText(content)
        balanceNoticeErrorPopup!!.show()
        balanceNoticeErrorPopup!!.setOnChoiceListener(object : BalanceNoticeErrorPopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {

            }

        })
    }

    /**
     * Returns whatever was last passed to setLoginResult, or null.
     */
    fun getLoginResult(): DbLoginResult? {
        return loginResult
    }

    fun setLoginResult(result: DbLoginResult?) {
        loginResult = result
    }


    //----------------------------------------------
    //View Controller     界面操作
    //----------------------------------------------

    private fun hideNoRankView () {
        mBinding.vNoRank.visibility = View.GONE
    }

    private fun showNoRankView () {
        mBinding.vNoRank.visibility = View.VISIBLE
    }

    //----------------------------------------------
    //Interface    交互回调
    //----------------------------------------------

    override fun onReqDriverRankStats(rank: String, total: String, rankValue: String, loadMore: Boolean) { //网约车排行榜
        showDriverRank(rank, total, rankValue)
        if (mBinding.rvRefresh.isRefreshing) {
            mBinding.rvRefresh.stopRefresh()
        }
        rankAdapter?.loadMoreComplete()
        rankAdapter?.setEnableLoadMore(loadMore)
        if (!loadMore && mPresenter.data.isNotEmpty()) {
            rankAdapter?.loadMoreEnd()
        }
        rankAdapter?.notifyDataSetChanged()
        if (mPresenter.data.isEmpty()) {
            showNoRankView()
        } else {
            hideNoRankView()
        }
    }

    /**
     * On failure only the loading states are cleared; rank text and the load-more setting are left
     * as they were.
     */
    override fun onReqDriverRankStatsError(code: String?, error: String?) {
        if (mBinding.rvRefresh.isRefreshing) {
            mBinding.rvRefresh.stopRefresh()
        }
        rankAdapter?.loadMoreComplete()
        rankAdapter?.notifyDataSetChanged()
    }

    override fun onReqDriverStats(amountIn: String, amount: String, orderCount: String, orderInvalidCount: String, telOrder:String?) { //网约车统计
        if (amountIn != "-") //无数据状态时不做格式化
            binding_amountIn(amountIn)
        else //如果是无数据，显示“-”
            mBinding.tvAmountIn.text = amountIn

        mBinding.tvAmountRank.text = amount
        mBinding.tvOrdersRank.text = orderCount
        mBinding.tvOrderInvalidRank.text = orderInvalidCount

        //电话单
        if (TextUtil.isEmptyString(telOrder)) {
            mBinding.tvOrderTelCount.text = "0"
            if (mBinding.vOrderTel.visibility != View.GONE) mBinding.vOrderTel.visibility = View.GONE
            if (mBinding.vOrderTelSplit.visibility != View.GONE) mBinding.vOrderTelSplit.visibility = View.GONE

        } else {
            mBinding.tvOrderTelCount.text = telOrder
            if (mBinding.vOrderTel.visibility != View.VISIBLE) mBinding.vOrderTel.visibility = View.VISIBLE
            if (mBinding.vOrderTelSplit.visibility != View.VISIBLE) mBinding.vOrderTelSplit.visibility = View.VISIBLE
        }

    }

    override fun showSettlement(balance: String, availableBalance: String, lastSettlementTime: String) {//结算信息
        // Both balances are formatted only when neither is "-"; if either is "-", both are shown
        // as given.
        if (balance != "-" && availableBalance != "-") { //无数据状态时不做格式化
            mBinding.tvBalance.text = TextUtil.subZeroAndDot(balance.toDouble())    //余额
            mBinding.tvBalanceCan.text =
                TextUtil.subZeroAndDot(availableBalance.toDouble()) //可申请余额
        } else { //如果是无数据，显示“-”
            mBinding.tvBalance.text = balance
            mBinding.tvBalanceCan.text = availableBalance
        }

        // The last-settlement line is hidden when no date is given, so the prefix never shows
        // alone.
        if (TextUtil.isEmptyString(lastSettlementTime)) {
            mBinding.tvDriverBalanceDate.visibility = View.GONE
        } else {
            mBinding.tvDriverBalanceDate.visibility = View.VISIBLE
            mBinding.tvDriverBalanceDate.text = "上次申请结算日期：$lastSettlementTime"
        }

    }

    /**
     * 网约车结算说明
     */
    override fun showSettlementRule(content: String) {
        showBalanceNotice("网约车结算规则", content)
    }

    override fun showSuccess() {
        // Blanks and reloads the balances so the new pending state shows, then confirms the submit
        // with a toast.
        refreshSettlement()
        toast("结算申请提交成功")
    }

    override fun showError(content: String?) {
        // A null message shows as empty text in the error popup.
        showBalanceNoticeError(content ?: "")
    }

    /**
     * subZeroAndDot formats the parsed total income before it is shown, after the "-" case has
     * been handled by the caller.
     */
    private fun binding_amountIn(amountIn: String) {
        mBinding.tvAmountIn.text = TextUtil.subZeroAndDot(amountIn.toDouble())    //总收入
    }
}
