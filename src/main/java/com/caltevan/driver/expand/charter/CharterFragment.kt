/*
 * Shows the charter shifts for one chosen day, filtered by line (start and end names) and service
 * state, and lets the driver open a passenger-location screen or move a shift to its next state.
 * The filter lives in mData, mStart, mEnd and mState. Each reload goes through initData, which
 * asks CharterPresenter for the list. The presenter answers through notifyCharterData,
 * notifyLinesData, notifyChangeResult, showErrorPopup or noData. When opened from a push message,
 * the day comes from the message and the list scrolls once to the pushed shift.
 */
package com.caltevan.driver.expand.charter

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
import com.caltevan.driver.expand.charter.adapter.CharterAdapter
import com.caltevan.driver.expand.charter.presenter.CharterPresenter
import com.caltevan.driver.frame.ui.fragment.BaseFragment
import com.caltevan.driver.databinding.FragmentCharterBinding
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
import com.tbruyelle.rxpermissions2.RxPermissions
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 *  包车
 */
class CharterFragment : BaseFragment<CharterPresenter, FragmentCharterBinding>(),
        CharterPresenter.CharterView {

    /**
     * Attaches the fragment as the presenter's view before handing back the layout id, because the
     * presenter reports every result through this view.
     */
    override fun initLayout(): Int {
        mPresenter.attach(this)
        return R.layout.fragment_charter
    }

    private lateinit var mChoicePopup: ChoicePopup

    /**
     * Selected day as yyyy-MM-dd, starting at today; starting a shift compares it with today's
     * string to decide whether to ask for confirmation.
     */
    private var mData = DateUtil.getFormatDate("yyyy-MM-dd")

    /**
     * mState, mStart and mEnd are set to the empty string when the "all" entry is chosen or the
     * filters are reset, and are passed as they are to getCharterList.
     */
    private var mState = ""

    private var mStart = ""

    private var mEnd = ""

    /**
     * Dispatch number from a push message; notifyCharterData scrolls to the matching shift once
     * and then clears it.
     */
    private var mPushNo: String? = null

    private lateinit var mCharterAdapter: CharterAdapter

    private lateinit var mSelectPopup: WheelPopup

    override fun initView() {
        initSwipeRefresh()
        initList()
        mPresenter.initStateList()

        mBinding?.charterDate?.setCurrentDay(0, 15, -15)
        mBinding?.charterDate?.setOnChoiceListener(object : DateTab.OnChangeDateListener {
            override fun onChange(date: String) {
                clearState(date)
            }
        })

        // The not-null assertions here throw if the binding is not yet inflated when initView
        // runs.
        RxView.clicks(mBinding?.charterLine!!).subscribe {
            mPresenter.getCharterLines(mData)
        }

        RxView.clicks(mBinding?.charterState!!).subscribe {
            // The state names list has an "all" entry at position 0, so choiceItem reads
            // mCharterStates one index lower.
            charterSelectPopup("state", mPresenter.mCharterStateName)
        }

        //从推送消息过来
        if (arguments?.containsKey("message") == true) {
            val message = arguments?.getSerializable("message") as PushMessage
            refresh(message)
        } else {
            initData()
        }
    }

    /**
     * Changing the day drops the line and state filters and resets their labels before reloading,
     * so old filters never apply to a new day.
     */
    fun clearState(date: String) {
        mData = date
        mState = ""
        mStart = ""
        mEnd = ""
        mBinding?.charterLine?.text = resources.getString(R.string.all_line)
        mBinding?.charterState?.text = resources.getString(R.string.all_state)
        initData()
    }

    fun initData() {
        mPresenter.getCharterList(mData, mStart, mEnd, mState)
    }

    /**
     * A null message resets to today just as clearState does, but it also moves the date tab back
     * to today.
     */
    override fun refresh(message: PushMessage?) {
        if (message == null) {
            mBinding?.charterDate?.setCurrentDay(0, 15, -15)
            mData = DateUtil.getFormatDate("yyyy-MM-dd")
            mState = ""
            mStart = ""
            mEnd = ""
            mBinding?.charterLine?.text = resources.getString(R.string.all_line)
            mBinding?.charterState?.text = resources.getString(R.string.all_state)
            mPresenter.getCharterList(mData, mStart, mEnd, mState)
        } else {
            val format = SimpleDateFormat("yyyy.MM.dd HH:mm")
            // bookDate comes as yyyy-MM-dd. Dashes become dots and midnight is appended so it
            // parses with the yyyy.MM.dd HH:mm pattern above. A missing or other date resets the
            // page as a null message does.
            val chooseTime = (message.bookDate ?: "").replace("-", ".") + " 00:00"
            // A parse failure falls back to the null-message reset and leaves the push number
            // unset.
            val chooseDate = try {
                format.parse(chooseTime)
            } catch (e: ParseException) {
                refresh(null)
                return
            }
            val today = Date()

            // The distance between today and the pushed day, as an Int, is passed as the date
            // tab's first argument, where 0 is used for today.
            val timeAll = getTimeDistance(today, chooseDate)

            mBinding?.charterDate?.setCurrentDay(timeAll.toInt(), 15, -15)
            // Cannot be null here, because a null bookDate gives " 00:00", which fails to parse
            // and returns above.
            mData = message.bookDate!!
            // Set before initData so that the callback for this load can scroll to the pushed
            // shift.
            mPushNo = message.dispatchBillNo
            initData()
        }
    }

    private fun initList() {
        mBinding?.charterList?.layoutManager = LinearLayoutManager(mContext)
        mCharterAdapter = CharterAdapter(mContext, mPresenter.mCharterShifts)
        mBinding?.charterList?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Hidden child views are ignored, so a click on an invisible button does nothing.
                if (view.visibility != View.VISIBLE)
                    return
                when (view.id) {
                    R.id.charter_passenger_info -> {//查看位置
                        initMapPermissions(position)
                    }
                    R.id.charter_start_click -> {
                        // A shift on a day other than today first asks the driver to confirm;
                        // confirming runs the same changeState as the today path.
                        if (DateUtil.getFormatDate("yyyy-MM-dd") != mData) {
                            showChoicePopup(resources.getString(R.string.toast_shift_not_today), position)
                        } else {
                            changeState(position)
                        }
                    }
                }
            }

        })
        mCharterAdapter.addFooterView(initFootView())
        mBinding?.charterList?.adapter = mCharterAdapter
    }

    private fun initFootView(): View {
        val footView = LayoutInflater.from(mContext).inflate(R.layout.include_foot_view, null)
        return footView
    }

    @SuppressLint("CheckResult")
    private fun initMapPermissions(position: Int) {
        // Location permission is asked at runtime only from API 23; older versions open the
        // location screen at once.
        if (Build.VERSION.SDK_INT >= 23) {
            val rxPermissions = RxPermissions(mContext as Activity)
            rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe { permission ->
                if (permission.granted) {
                    jumpToLocation(position)
                } else {
                    showTipPopup("未开启位置功能，无法共享位置信息",
                            "请到Android-安全中心-授权管理-应用权限管理-司机端-定位手动打开定位功能",
                            "Android-安全中心-授权管理-应用权限管理-司机端-定位")
                }
            }
        } else {
            jumpToLocation(position)
        }
    }

    fun jumpToLocation(position: Int) {
        val charterShift = mPresenter.mCharterShifts[position]
        // Both the pickup and drop-off latitude must be non-empty; longitudes are not checked.
        if (!TextUtil.isEmptyString(charterShift.upLatitude) && !TextUtil.isEmptyString(charterShift.downLatitude)) {
            val intent = Intent(context, CharterLocation::class.java)
            intent.putExtra("charterInfo", charterShift)
            // The not-null assertion on serviceState throws if the shift has no state.
            intent.putExtra("state", charterShift.serviceState!!.value)
            mContext.startActivity(intent)
        } else {
            toast(resources.getString(R.string.toast_no_passenger_location))
        }
    }

    /**
     * Sends the shift's dispatch number and its current state; the presenter works out the change,
     * and notifyChangeResult then reloads the list.
     */
    fun changeState(position: Int) {
        val orderNo = mPresenter.mCharterShifts[position].orderDisNo!!
        val state = mPresenter.mCharterShifts[position].serviceState
        mPresenter.changeToState(orderNo, state)
    }

    private fun initSwipeRefresh() {
        mBinding?.charterRefresh?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mBinding?.charterRefreshText?.text = resources.getString(R.string.loading)
                // The reload starts 500 ms after the pull; notifyCharterData stops the refresh
                // animation when data arrives.
                Handler().postDelayed({ initData() }, 500)
            }
        })
    }

    override fun notifyLinesData(lines: MutableList<String>) {
        // Lines loaded by getCharterLines for the current day are shown in the wheel popup as the
        // line filter.
        charterSelectPopup("line", lines)
    }

    private fun showChoicePopup(text: String, position: Int) {
        val pView = layoutInflater.inflate(R.layout.popup_choice, null)
        mChoicePopup = ChoicePopup(pView, text)
        mChoicePopup.setOnChoiceListener(object : ChoicePopup.OnChoiceListener {
            override fun onClickEnsure(v: View) {
                changeState(position)
            }

            override fun onClickCancel(v: View) {
                //do nothing
            }
        })

        mChoicePopup.show()
    }

    private fun charterSelectPopup(type: String, list: MutableList<String>) {
        val pView = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        mSelectPopup = WheelPopup(pView, mContext)
        mSelectPopup.setList(list)
        mSelectPopup.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                if (type == "line") {
                    // Position 0 is "all lines" and clears both ends. Position 2, for example,
                    // takes departure and arrival from mCharterLines[1]. The label always shows
                    // list[position].
                    mStart = if (position == 0) "" else mPresenter.mCharterLines[position - 1].departureName!!
                    mEnd = if (position == 0) "" else mPresenter.mCharterLines[position - 1].arrivalName!!
                    mBinding!!.charterLine.text = list[position]
                } else if (type == "state") {
                    mState = if (position == 0) "" else mPresenter.mCharterStates[position - 1].value
                    mBinding!!.charterState.text = list[position]
                }
                // Any choice reloads at once with the current day and the other filter kept.
                initData()
            }
        })
        mSelectPopup.show()
    }

    override fun notifyChangeResult() {
        //重新刷新数据
        initData()
    }

    override fun notifyCharterData() {
        // The not-null assertion throws if the binding is gone when data arrives.
        if (mBinding?.charterRefresh?.isRefreshing!!)
            mBinding?.charterRefresh?.stopRefresh()

        mCharterAdapter.notifyDataSetChanged()
        //有pushNo时，滚动到指定位置
        if (!TextUtil.isEmptyString(mPushNo)) {
            // Scrolls to the first shift whose dispatch number matches. The number is cleared even
            // with no match, so later reloads do not jump.
            for ((i, datas) in mPresenter.mCharterShifts.withIndex()) {
                if (datas.orderDisNo == mPushNo) {
                    mBinding?.charterList?.scrollToPosition(i)
                    break
                }
            }
            mPushNo = null
        }
    }

    override fun showErrorPopup(content: String) {
        // Expects a message of two or more parts split on the full-width "！". The order number
        // sits between "你有一个" (4 characters, hence +4) and "的班次还未". With "你有一个AB的班次还未完成！请处理",
        // start is 4, end is 6, and the tip gets "AB". When the marker is missing, indexOf gives
        // -1, so start is 3 and the code falls back to a toast.
        val msgArr = content.split("！")
        if (msgArr.size > 1) {
            val start = content.indexOf("你有一个", 0, false) + 4
            val end = content.indexOf("的班次还未", 0, false)
            if (start >= 4 && end >= start) {
                val orderNo = content.substring(start, end)
                showTipPopup(msgArr[0], msgArr[1], orderNo)
            } else {
                toast(content)
            }
        } else {
            toast(content)
        }
    }

    /**
     * Presenter passes the visibility to use; when the empty state is shown, its image is set to
     * the no-order icon.
     */
    override fun noData(visibility: Int) {
        mBinding?.charterNoData?.visibility = visibility
        if (visibility == View.VISIBLE) {
            mBinding?.charterNoData?.findViewById<ImageView>(R.id.no_data_image)?.setImageResource(R.mipmap.no_order_icon)
        }
    }

}
