/*
 * Shows a per-business statistics screen whose title bar also works as a business picker. initView
 * picks a starting business from the presenter, and jumpToFragment sets the title and swaps in
 * that business's fragment from the injected factory. When the presenter reports several
 * businesses, tapping the title opens a bubble popup of every business except DRIVING. A pick
 * there updates mChoice and calls jumpToFragment again, and the title arrow points up only while
 * the popup is open.
 */
package com.caltevan.driver.frame.ui.personal

import android.widget.PopupWindow

import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.entity.dao.BusinessInfo
import com.caltevan.driver.databinding.ActivityStatisticalBinding
import com.caltevan.driver.frame.adapter.StatisticalFactory
import com.caltevan.driver.frame.presenter.MainPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.view.popup.BubblePopup
import com.jakewharton.rxbinding.view.RxView

import javax.inject.Inject

import rx.functions.Action1

class StatisticalActivity : BaseActivity<MainPresenter, ActivityStatisticalBinding>(), MainPresenter.MainView {

    @Inject
    lateinit var mFragmentFactory: StatisticalFactory

    /**
     * Business number of the page being shown, also handed to the popup as its preselected entry.
     */
    private var mChoice : String = ""
    private var mBubblePopup : BubblePopup? = null

    override fun initLayout(): Int {
        mPresenter!!.attach(this)
        return R.layout.activity_statistical
    }

    override fun initView() {
        mChoice = mPresenter!!.getBusinessDefault()
        if (mPresenter!!.isManyBusiness()) {
            mBinding!!.statisticalTitle.setTitleIcon(R.mipmap.white_down)
        }
        RxView.clicks(mBinding!!.statisticalTitle).subscribe(object : Action1<Void> {
            override fun call(v : Void?) {
                if (mPresenter!!.isManyBusiness()) {
                    selectStatsDialog()
                }
            }
        })
        // A DRIVING default is never shown directly; the first non-DRIVING business in list order
        // replaces it, e.g. [DRIVING, A, B] gives A. If every entry is DRIVING, mChoice stays
        // DRIVING.
        if (mChoice == BizType.DRIVING.biz) {
            for (business in mPresenter!!.businessList!!) {
                if (business.businessNo == BizType.DRIVING.biz) continue
                mChoice = business.businessNo
                break
            }
        }
        jumpToFragment(mChoice)
    }

    private fun jumpToFragment(page: String?) {
        // When the presenter has no business for this page, neither the title nor the fragment
        // changes.
        mPresenter!!.getBusiness(page) ?: return
        // A DRIVING page takes the name of the first non-DRIVING business as its title, or keeps
        // the old title if there is none.
        if (page == BizType.DRIVING.biz) {
            for (business in mPresenter!!.businessList!!) {
                if (business.businessNo == BizType.DRIVING.biz) continue
                mBinding!!.statisticalTitle.setTitle(business.businessName)
                break
            }
        } else {
            mBinding!!.statisticalTitle.setTitle(mPresenter!!.getBusiness(page)?.businessName ?: "")
        }
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes whatever fragment held the container, so repeated picks leave only one
        // statistics fragment.
        transaction.replace(R.id.statistical_layout, mFragmentFactory.getFragment(page))
        transaction.commit()
    }

    private fun selectStatsDialog() {
        mPresenter!!.businessList ?: return
        val view = layoutInflater.inflate(R.layout.popup_bubble, null)
        val bizList = arrayListOf<BusinessInfo>()
        for (business in mPresenter!!.businessList!!) {
            if (business.businessNo == BizType.DRIVING.biz) continue
            bizList.add(business)
        }
        // A new popup is built each time the list opens, replacing the earlier reference.
        mBubblePopup = BubblePopup(view, this, bizList, mChoice)
        mBubblePopup!!.setOnChoiceListener(object : BubblePopup.OnChoiceListener {
            override fun changeFragment(choice: String) {
                mBinding!!.statisticalTitle.setTitleIcon(R.mipmap.white_down)
                mChoice = choice
                jumpToFragment(choice)
            }
        })
        //当点击屏幕的时候,界面恢复原状
        mBubblePopup!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                mBinding!!.statisticalTitle.setTitleIcon(R.mipmap.white_down)
            }
        })
        // The up arrow marks the open popup, and both listeners above turn it back down.
        mBinding!!.statisticalTitle.setTitleIcon(R.mipmap.white_up)
        mBubblePopup!!.show()
    }
}
