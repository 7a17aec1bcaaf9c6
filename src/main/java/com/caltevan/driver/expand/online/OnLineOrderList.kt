/*
 * Shows online orders as horizontally paged tabs, with one tab per entry of the tab_menus string
 * array. Each page is an OnlineOrderTabFragment built from a state string chosen by its position.
 * TabLayoutMediator keeps the tab titles and the pages in step.
 */
package com.caltevan.driver.expand.online

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.caltevan.driver.R
import com.caltevan.driver.databinding.ActivityOnlineListBinding
import com.caltevan.driver.expand.online.presenter.OnLineListPresenter
import com.caltevan.driver.frame.ui.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class OnLineOrderList : BaseActivity<OnLineListPresenter, ActivityOnlineListBinding>() {
    lateinit var tab_menus: Array<String>

    override fun initLayout(): Int {
        return R.layout.activity_online_list
    }

    override fun initView() {
        // This must be loaded before the adapter and mediator read it, because the page count and
        // the tab titles both come from this array and so stay aligned.
        tab_menus = resources.getStringArray(R.array.tab_menus)
        val  vp =mBinding.vpContent
        vp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        vp.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        vp.adapter = object : FragmentStateAdapter(supportFragmentManager,lifecycle){
            override fun getItemCount(): Int = tab_menus.size

            override fun createFragment(position: Int): Fragment {
                // Position 1 maps to service_completed and position 2 to completed. Position 0 and
                // any position past 2 get the same value, so a fourth array entry would repeat the
                // first tab's filter.
                val state = when(position){
                    0->""
                    1->"service_completed"
                    2->"completed"
                    else->""
                }
                return OnlineOrderTabFragment.newInstance(state)
            }
        }
        // attach must come after the adapter is set. The true argument lets the tabs rebuild when
        // the adapter's data changes.
        TabLayoutMediator(mBinding.vTabs,vp,true,object :TabLayoutMediator.TabConfigurationStrategy{
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.text =tab_menus[position]
            }
        }).attach()
    }


}
