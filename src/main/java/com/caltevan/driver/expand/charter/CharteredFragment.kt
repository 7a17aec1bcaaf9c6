/*
 * Shows the chartered shifts for one date, filtered by line and state, with pull-to-refresh, a
 * passenger-location view and a button that advances a shift's state. The fragment keeps the
 * filter values (date, stateCode, departureName, arrivalName), and initData hands them to the
 * presenter's getCharteredList. The presenter owns the shift, line and state lists and reports
 * back through notifyCharterData, notifyLinesData, noData, notifyChangeResult and showErrorPopup.
 * initList must create the adapter before notifyCharterData runs, because it is lateinit. A push
 * message picks the date and an order number, which notifyCharterData scrolls to once.
 */
package com.caltevan.driver.expand.charter

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.databinding.FragmentCharteredBinding
import com.caltevan.driver.expand.charter.adapter.CharteredAdapter
import com.caltevan.driver.expand.charter.presenter.CharteredPresenter
import com.caltevan.driver.main.BaseFragment
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.util.getTimeDistance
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

/**
 * 司机端-约租车行程管理页
 */
class CharteredFragment : BaseFragment<CharteredPresenter, FragmentCharteredBinding>(),
        CharteredPresenter.CharteredView {

    /** 列表 */
    private lateinit var adapter: CharteredAdapter
    /** 底部选择器 */
    private lateinit var selectPopup: WheelPopup
    /** 信息对话框 */
    private lateinit var textPopup: TextPopup
    /** 推送的接送单号 */
    private var targetOrderNo: String? = null
    /** 查询日期 */
    private var date: String = DateUtil.getFormatDate("yyyy-MM-dd")
    /** 接送状态 */
    private var stateCode: String = ""
    /** 起点名称 */
    private var departureName: String = ""
    /** 终点名称 */
    private var arrivalName: String = ""

    /**
     * 展示底部选择框
     */
    private fun showChoicePopup(type: String, items: MutableList<String>) {
        // A new WheelPopup is inflated with no parent on every call and replaces the previous
        // selectPopup.
        val popup = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        selectPopup = WheelPopup(popup, mContext)
        selectPopup.setList(items)
        selectPopup.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                if ("line" == type) {
                    // Index 0 of items is the "all" entry, so list indexes are shifted by one; for
                    // example, position 3 reads mCharterLines[2]. Empty names clear the line
                    // filter.
                    departureName = if (position == 0) "" else mPresenter.mCharterLines[position - 1].departureName ?: ""
                    arrivalName = if (position == 0) "" else mPresenter.mCharterLines[position - 1].arrivalName ?: ""
                    mBinding.charterLine.setText(items[position])
                } else if ("state" == type) {
                    // Uses the same one-off shift as the line choice; position 0 clears stateCode
                    // so the state filter is dropped.
                    stateCode = if (position == 0) "" else mPresenter.mCharterStates[position - 1].value
                    mBinding.charterState.setText(items[position])
                }
                // Either choice reloads the list with the updated filters.
                initData()
            }
        })
        selectPopup.show()
    }

    /**
     * 创建列表底部
     */
    private fun createFootView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.include_foot_view, null)
    }

    /**
     * 初始化列表
     */
    private fun initList() {
        mBinding.charterList.layoutManager = LinearLayoutManager(mContext)
        // The adapter shares the presenter's mCharterShifts list, so notifyDataSetChanged shows
        // whatever the presenter last put into it.
        adapter = CharteredAdapter(mContext, mPresenter.mCharterShifts)
        mBinding.charterList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Clicks on hidden child views are ignored, so buttons that are hidden for a given
                // shift do nothing.
                if (view.visibility != View.VISIBLE) return
                when (view.id) {
                    R.id.charter_passenger_info -> checkLocationPermission(position)
                    R.id.charter_start_click -> {
                        //非当天班次需先确认
                        if (DateUtil.getFormatDate("yyyy-MM-dd") != date) {
                            val tip = resources.getString(R.string.toast_shift_not_today)
                            showConfirmPopup(tip, position)
                        } else {
                            changeState(position)
                        }
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }

        })
        // The footer is added before the adapter is attached to the list.
        adapter.addFooterView(createFootView())
        mBinding.charterList.adapter = adapter
    }

    /**
     * 判断权限
     */
    @SuppressLint("CheckResult")
    private fun checkLocationPermission(position: Int) {
        // The runtime permission request runs only on API 23 and above; on older versions the
        // location screen opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            val permissions = RxPermissions(mContext)
            // requestEach emits once for this permission. A grant opens the location screen; a
            // refusal shows a tip that gives the settings path.
            permissions.requestEach("android.permission.ACCESS_FINE_LOCATION").subscribe { permission ->
                if (!permission.granted) {
                    showTipPopup("未开启位置功能，无法共享位置信息",
                            "请到Android-安全中心-授权管理-应用权限管理-司机端-定位手动打开定位功能", "Android-安全中心-授权管理-应用权限管理-司机端-定位")
                } else {
                    jumpToLocation(position)
                }
            }
        } else {
            jumpToLocation(position)
        }
    }

    /**
     * 初始化下拉
     */
    private fun initRefresh() {
        mBinding.charterRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The loading text appears at once, and the real reload runs 500 ms later on a
                // Handler bound to the calling thread's looper.
                mBinding.charterRefreshText.text = resources.getString(R.string.loading)
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        initData()
                    }
                }, 500)
            }
        })
    }

    /**
     * 展示确认框
     */
    private fun showConfirmPopup(text: String, position: Int) {
        // The right button applies the state change to the same row the user tapped.
        textPopup = TextPopup(mContext)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(text)
                .setOnRightListener(object : TextPopup.OnRightListener {
                    override fun onRight() {
                        changeState(position)
                    }
                }).showPopup()
    }

    /**
     * 更新状态
     */
    fun changeState(position: Int) {
        // Sends the shift's dispatch number, or an empty string if it is null, plus its current
        // serviceState. The presenter picks the next state and answers through notifyChangeResult,
        // which reloads the list.
        mPresenter.changeToState(
                mPresenter.mCharterShifts[position].orderDisNo ?: "",
                mPresenter.mCharterShifts[position].serviceState
        )
    }

    /**
     * 重置状态
     */
    fun clearState(date: String) {
        // Choosing a new date clears every filter and sets both labels back to "all" before
        // reloading.
        this.date = date
        stateCode = ""
        departureName = ""
        arrivalName = ""
        mBinding.charterLine.text = resources.getString(R.string.all_line)
        mBinding.charterState.text = resources.getString(R.string.all_state)
        initData()
    }

    /**
     * 获取列表
     */
    fun initData() {
        // The filters are read at call time, so callers must update the fields first.
        mPresenter.getCharteredList(date, departureName, arrivalName, stateCode)
    }

    /**
     * initRefresh and initList run before any load is started, so the adapter exists when the
     * first result arrives.
     */
    override fun initView() {
        initRefresh()
        initList()
        //初始化班次状态
        mPresenter.initStateList()
        //重置日历
        mBinding.charterDate.setCurrentDay(0, 15, -15)
        //设置日期点击事件
        mBinding.charterDate.setOnChoiceListener(object : DateTab.OnChangeDateListener {
            override fun onChange(date: String) {
                clearState(date)
            }
        })
        //查询路线
        RxView.clicks(mBinding.charterLine).subscribe {
            // The line picker opens only after the presenter returns the lines for the current
            // date through notifyLinesData.
            mPresenter.getCharteredLines(date)
        }
        //查询状态
        RxView.clicks(mBinding.charterState).subscribe {
            // showChoicePopup treats index 0 of this name list as "all" and maps later indexes to
            // mCharterStates.
            showChoicePopup("state", mPresenter.mCharterStateName)
        }
        //是否有推送消息
        if (arguments?.containsKey("message") == true) {
            // If a push message is present, refresh chooses the date from the message; otherwise
            // the first load uses today.
            refresh(arguments!!.getSerializable("message") as PushMessage)
        } else {
            initData()
        }
    }

    /**
     * 跳转定位
     */
    fun jumpToLocation(position: Int) {
        val info = mPresenter.mCharterShifts[position]
        // A passenger location counts as present only when upLatitude is non-empty. context?.run
        // skips the launch if the fragment is detached.
        if (!TextUtil.isEmptyString(info.upLatitude)) {
            context?.run {
                CharteredLocationActivity.show(this, info)
            }
        } else {
            toast(resources.getString(R.string.toast_no_passenger_location))
        }
    }

    override fun noData(visibility: Int) {
        mBinding.charterNoData.visibility = visibility
        if (visibility == View.VISIBLE) {
            // The no-order image is set each time the empty view is shown.
            val image = mBinding.charterNoData.findViewById<ImageView>(R.id.no_data_image)
            image.setImageResource(R.mipmap.no_order_icon)
        }
    }

    override fun notifyChangeResult() {
        initData()
    }

    override fun notifyCharterData() {
        // Stops the pull-to-refresh spinner if this load came from a pull.
        if (mBinding.charterRefresh.isRefreshing) {
            mBinding.charterRefresh.stopRefresh()
        }
        adapter.notifyDataSetChanged()
        // Scrolls to the first shift whose orderDisNo matches the pushed order; if none matches,
        // nothing scrolls. targetOrderNo is cleared either way, so later reloads do not jump.
        if (!TextUtil.isEmptyString(targetOrderNo)) {
            var i = 0
            for (item in mPresenter.mCharterShifts) {
                if (item.orderDisNo == targetOrderNo) {
                    mBinding.charterList.scrollToPosition(i)
                    break
                }
                i++
            }
            targetOrderNo = null
        }
    }

    override fun notifyLinesData(lines: MutableList<String>) {
        showChoicePopup("line", lines)
    }

    override fun refresh(message: PushMessage?) {
        if (message == null) {
            // A null message does what clearState does and also resets the date tab to today.
            mBinding.charterDate.setCurrentDay(0, 15, -15)
            date = DateUtil.getFormatDate("yyyy-MM-dd")
            stateCode = ""
            departureName = ""
            arrivalName = ""
            mBinding.charterLine.text = resources.getString(R.string.all_line)
            mBinding.charterState.text = resources.getString(R.string.all_state)
            mPresenter.getCharteredList(date, departureName, arrivalName, stateCode)
        } else {
            val format = SimpleDateFormat("yyyy.MM.dd HH:mm")
            // bookDate arrives as yyyy-MM-dd. Its dashes become dots and " 00:00" is appended so
            // it matches the yyyy.MM.dd HH:mm pattern. Any other text resets the page as a null
            // message does.
            val dtBeg = try {
                format.parse((message.bookDate?.replace("-", ".") ?: "") + " 00:00")
            } catch (e: ParseException) {
                // The fallback passes null, so this call ends in the reset branch and does not
                // recurse again.
                refresh(null)
                return
            }
            // getTimeDistance gives the offset from now to the start of the booked day, cut to
            // Int, and the date tab uses it as the current day with the same 15 and -15 bounds
            // used elsewhere.
            val days = getTimeDistance(Date(), dtBeg).toInt()
            mBinding.charterDate.setCurrentDay(days, 15, -15)
            // The query keeps the original dashed form of bookDate, not the dotted text that was
            // parsed.
            date = message.bookDate ?: ""
            targetOrderNo = message.dispatchBillNo
            initData()
        }
    }

    override fun showErrorPopup(content: String?) {
        content?.run {
            val list = content.split("！")
            if (list.size > 1) {
                // The marker "你有一个" is four characters long. For "提示！你有一个123的班次还未结束", the split
                // gives ["提示", "你有一个123的班次还未结束"], start = 3 + 4 = 7, end = 10, and orderNo =
                // "123".
                val start = content.indexOf("你有一个") + 4
                // A popup appears only if both markers are found in order. Otherwise the message
                // is shown as a toast.
                val end = content.indexOf("的班次还未")
                // When the first marker is missing, indexOf returns -1 and start becomes 3, so
                // this check is needed before start can be trusted.
                if (content.indexOf("你有一个") >= 0 && end >= start) {
                    val orderNo = content.substring(start, end)
                    showTipPopup(list[0], list[1], orderNo)
                } else {
                    toast(content)
                }
            } else {
                toast(content)
            }
        }
    }

    override fun initPresenter(): CharteredPresenter {
        // The presenter receives this fragment as its CharteredView callback target.
        return CharteredPresenter(this)
    }

    override fun initLayout(): Int {
        // Supplies the layout that backs FragmentCharteredBinding.
        return R.layout.fragment_chartered
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
