/*
 * Shows orders in a tabbed, swipeable pager. Tab titles come from the tab_menus string array, and
 * each page is an order fragment built with a status filter chosen by its position. The mediator
 * links the tabs and the pager, so swiping and tapping stay in sync.
 */
package com.caltevan.driver.expand.hailing

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.databinding.ActivityHailingListBinding
import com.caltevan.driver.main.BlankPresenter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class HailingOrderList : BaseMVPActivity<BlankPresenter, ActivityHailingListBinding>(), BaseMVPView {

    /**
     * Filled at the start of initView. Both the adapter and the mediator read it, so it must be
     * set before they are attached.
     */
    lateinit var tab_menus: Array<String>

    companion object {
        fun show(context: Context) {
            context.startActivity(Intent(context, HailingOrderList::class.java))
        }
    }

    override fun initView() {
        tab_menus = resources.getStringArray(R.array.tab_menus)
        mBinding.vpContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        //设置观察tab的page数量
        mBinding.vpContent.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        mBinding.vpContent.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Position 1 filters "service_completed" and position 2 filters "completed";
                // position 0 and any later position get an empty filter.
                return OnlineOrderTabFragment.newInstance(when (position) {
                    1 -> "service_completed"
                    2 -> "completed"
                    else -> ""
                })
            }

            override fun getItemCount(): Int {
                return tab_menus.size
            }
        }
        // Tab titles use the same index into tab_menus as the pages, so titles and pages stay
        // aligned with the array.
        TabLayoutMediator(mBinding.vTabs, mBinding.vpContent, true,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.text = tab_menus[position]
                }
            }).attach()
    }

    override fun initPresenter(): BlankPresenter {
        return BlankPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_hailing_list
    }
}
