/*
 * Shows the tips screen as a fragment built from the fragment_tips layout, with a TipsPresenter
 * created with the fragment as its view; initView and onDestroyView add no behaviour of their own.
 */
package com.caltevan.driver.main.tips

import com.caltevan.driver.R
import com.caltevan.driver.databinding.FragmentTipsBinding
import com.caltevan.driver.main.BaseFragment
import com.caltevan.driver.main.tips.presenter.TipsPresenter

/**
 * 提示界面
 */
class TipsFragment : BaseFragment<TipsPresenter, FragmentTipsBinding>(), TipsPresenter.TipsView {

    override fun initPresenter(): TipsPresenter {
        return TipsPresenter(this)
    }

    override fun initView() {

    }

    override fun initLayout(): Int {
        return R.layout.fragment_tips
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
