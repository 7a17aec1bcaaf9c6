/*
 * Shows statistics for one business type at a time, picked from a dropdown on the title bar.
 * initView reads the default business and the business list from StatisticalPresenter, replaces
 * DRIVING or BUS with the first other business, and calls showFragment. showFragment sets the
 * title and swaps in the page from StatisticalFactory. showBubblePopup lists every business except
 * DRIVING and BUS, and a pick stores it in choice and calls showFragment again.
 */
package com.caltevan.driver.main.personal

import android.view.View
import android.widget.PopupWindow

import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.entity.dao.DbBusinessInfo
import com.caltevan.driver.databinding.ActivityStatisticalBinding
import com.caltevan.driver.main.account.presenter.StatisticalPresenter
import com.caltevan.driver.main.personal.adapter.StatisticalFactory
import com.caltevan.driver.view.popup.BubblePopup
import com.jakewharton.rxbinding.view.RxView

class StatisticalActivity : BaseMVPActivity<StatisticalPresenter, ActivityStatisticalBinding>(), StatisticalPresenter.StatisticalView {

    var mFragmentFactory: StatisticalFactory = StatisticalFactory()
    /**
     * Business number of the page shown now, passed to each new popup as its selected item.
     */
    private var choice: String = ""
    private lateinit var bubblePopup: BubblePopup

    override fun initLayout(): Int {
        return R.layout.activity_statistical
    }

    override fun initPresenter(): StatisticalPresenter {
        return StatisticalPresenter(this)
    }

    override fun initView() {
        choice = mPresenter.getBusinessDefault()
        // A null list counts as zero, which gives no arrow and makes clicks open nothing; the
        // click handler keeps this count from startup.
        val size = mPresenter.getBusinessList()?.size?:0
        if (size > 0) {
            mBinding.statisticalTitle.setTitleIcon(R.mipmap.white_down)
        }
        RxView.clicks(mBinding.statisticalTitle).subscribe {
            if (size > 0) {
                showBubblePopup()
            }
        }
        //网约车与公交不能显示在下拉列表中
        if (choice == BizType.DRIVING.biz || choice == BizType.BUS.biz) {
            // Takes the first business that is neither DRIVING nor BUS; if there is none, choice
            // keeps the default.
            for (info in mPresenter.getBusinessList() ?: ArrayList<DbBusinessInfo>()) {
                if (info.businessNo != BizType.DRIVING.biz && info.businessNo != BizType.BUS.biz) {
                    choice = info.businessNo
                    break
                }
            }
        }
        showFragment(choice)
    }

    /**
     * 展示碎片
     */
    private fun showFragment(page: String) {
        //是否有页面
        if (mPresenter.getBusiness(page) == null) {
            // An unknown business number leaves the title and the current fragment untouched.
            return
        }
        //网约车，公交不展示在下拉列表当中，所以不能显示
        if (page == BizType.DRIVING.biz) {
            // For DRIVING, the title shows the first business other than DRIVING or BUS, while the
            // DRIVING fragment is still loaded below.
            for (info in mPresenter.getBusinessList() ?: ArrayList<DbBusinessInfo>()) {
                if (info.businessNo != BizType.DRIVING.biz && info.businessNo != BizType.BUS.biz) {
                    mBinding.statisticalTitle.setTitle(info.businessName)
                    break
                }
            }
        } else {
            mBinding.statisticalTitle.setTitle(mPresenter.getBusiness(page)?.businessName?:"")
        }
        //加载碎片
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // replace removes the container's previous fragment, so one statistics page is attached at
        // a time.
        transaction.replace(R.id.statistical_layout, mFragmentFactory.getFragment(page))
        transaction.commit()
    }

    /**
     * 展示下拉框
     */
    private fun showBubblePopup() {
        val view = layoutInflater.inflate(R.layout.popup_bubble, null)
        //排除网约车与公交
        val newList = ArrayList<DbBusinessInfo>()
        for (info in mPresenter.getBusinessList() ?: ArrayList<DbBusinessInfo>()) {
            if (info.businessNo != BizType.DRIVING.biz && info.businessNo != BizType.BUS.biz) {
                newList.add(info)
            }
        }
        // A new popup is built on every click, so it marks the current choice.
        bubblePopup = BubblePopup(view, this, newList, choice)
        bubblePopup.setOnChoiceListener(object : BubblePopup.OnChoiceListener {
            override
            fun changeFragment(choice: String) {
                mBinding.statisticalTitle.setTitleIcon(R.mipmap.white_down)
                this@StatisticalActivity.choice = choice
                showFragment(choice)
            }
        })
        bubblePopup.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                mBinding.statisticalTitle.setTitleIcon(R.mipmap.white_down)
            }
        })
        // The up arrow marks the open popup, and both listeners reset it to down.
        mBinding.statisticalTitle.setTitleIcon(R.mipmap.white_up)
        bubblePopup.show()
    }
}
