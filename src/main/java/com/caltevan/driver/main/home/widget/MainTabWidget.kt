/*
 * Shows one tab per business in a TabLayout, paired with a pager of business fragments, plus back
 * and menu buttons and a tip view. initTab fills the parallel lists businessInfos, fragments and
 * tabs in the order of the given list, so index i in each refers to the same business. position
 * holds the selected index, and the menu click, fragment lookup and getChoiceBizNo all read it. A
 * tab selection notifies the listener, then updates position and the menu icon, then moves the
 * pager and bolds the title.
 */
package com.caltevan.driver.main.home.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.entity.dao.DbBusinessInfo
import com.caltevan.driver.expand.bus.BusFragment
import com.caltevan.driver.expand.charter.CharteredFragment
import com.caltevan.driver.expand.driving.DrivingMapFragment
import com.caltevan.driver.expand.hailing.HailingFragment
import com.caltevan.driver.expand.hire.HireFragment
import com.caltevan.driver.expand.quick.QuickFragment
import com.caltevan.driver.main.BaseFragment
import com.caltevan.driver.main.tips.TipsFragment
import com.caltevan.driver.view.widget.IconText
import com.caltevan.driver.view.widget.ViewPagerCompat
import com.caltevan.lib.adapter.MyPagerAdapter
import com.google.android.material.tabs.TabLayout

class MainTabWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var tabLayout: TabLayout? = null
    private var tabPager: ViewPagerCompat? = null
    private var pagerAdapter: MyPagerAdapter? = null
    /**
     * Lookups by business number take the first match, so a repeated businessNo always resolves to
     * its first index.
     */
    private val businessInfos: MutableList<DbBusinessInfo> = ArrayList()
    /**
     * Cleared only by removeAllTab, not by initTab, so calling initTab again without removeAllTab
     * appends new tabs after the old ones.
     */
    private val tabs: MutableList<TabLayout.Tab> = ArrayList()
    private val fragments: MutableList<BaseFragment<*, *>> = ArrayList()
    private var backButton: ImageView? = null
    private var menuButton: ImageView? = null

    lateinit var mainTip: IconText
        private set

    /**
     * selectBusiness stores this before checking range, so it can point past businessInfos. That
     * is why getChoiceBizNo and the menu click check bounds before indexing.
     */
    var position: Int = 0
    private var tabSelectListener: OnTabSelectListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.widget_driver_tab_layout, this, true)
        tabLayout = findViewById(R.id.tab_widget_layout)
        tabPager = findViewById(R.id.tab_widget_pager)
        backButton = findViewById(R.id.main_title_back)
        menuButton = findViewById(R.id.main_title_menu)
        mainTip = findViewById(R.id.main_tip)
        tabPager?.setOffscreenPageLimit(0)
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                // onSelect runs before selectBusiness, so inside that callback position still
                // holds the previously selected index.
                tabSelectListener?.onSelect(tab.position)
                selectBusiness(tab.position)
                tabPager?.setCurrentItem(tab.position)
                // The custom title view exists only after setTabTitles, so selections made while
                // initTab is still adding tabs skip the bold step.
                if (tab.customView != null) {
                    val title =
                        tab.customView?.findViewById<TextView>(R.id.tab_driver_more_title)
                    title?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tabSelectListener?.onUnSelect(tab.position)
                tab.customView?.findViewById<TextView>(R.id.tab_driver_more_title)
                    ?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        })
        backButton?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                tabSelectListener?.onBack()
            }
        })
        menuButton?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                if (position >= 0 && position < businessInfos.size) {
                    tabSelectListener?.onMenu(businessInfos[position].businessNo)
                }
            }
        })
    }

    private fun setTabTitles() {
        tabLayout?.let {
            for (i in 0 until it.tabCount) {
                val tab = it.getTabAt(i)
                if (tab != null) {
                    val view =
                        LayoutInflater.from(context)
                            .inflate(R.layout.widget_driver_tab_title, null)
                    val titleView: TextView = view.findViewById(R.id.tab_driver_more_title)
                    titleView.text = businessInfos[i].businessName
                    // The first tab is bolded here because TabLayout selects the first tab added
                    // to it before this custom view exists, so onTabSelected had nothing to style.
                    if (i == 0) {
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }
                    tab.customView = view
                }
            }
        }
    }

    fun getChoiceBizNo(): String{
        // Returns an empty string when position is past the end, e.g. position 2 with two
        // businesses.
        return  if(businessInfos.size > position){
            businessInfos[position].businessNo
        }else{
            ""
        }
    }


    fun getCount(): Int{
        return tabs.size
    }

    /**
     * Maps the selected business number back to its index and returns that fragment; with
     * businesses [A, B] and position 1 it returns fragments[1]. When nothing matches, a new
     * TipsFragment is created on every call.
     */
    val fragment: BaseFragment<*, *>
        get() {
            businessInfos.forEachIndexed { index, bean ->
                if (bean.businessNo == getChoiceBizNo()&&fragments.size>index) {
                    return fragments[index]
                }
            }
            return TipsFragment()
        }

    fun getFragment(id: String): BaseFragment<*, *> {
        businessInfos.forEachIndexed { index, bean ->
            if (bean.businessNo == id&&fragments.size>index) {
                return fragments[index]
            }
        }
        return TipsFragment()
    }

    /**
     * Each of the six BizType values gets a new fragment of its own type, and any other number
     * gets a TipsFragment.
     */
    fun initFragment(id:String): BaseFragment<*, *>{
        if (id == BizType.QUICK.biz) {
            return QuickFragment()
        } else if (id == BizType.HIRE.biz) {
            return HireFragment()
        } else if (id == BizType.HAILING.biz) {
            return HailingFragment()
        } else if (id == BizType.CHARTERED.biz) {
            return CharteredFragment()
        } else if (id == BizType.DRIVING.biz) {
            return DrivingMapFragment()
        } else if (id == BizType.BUS.biz) {
            return BusFragment()
        }  else{ return TipsFragment() }
    }
    /**
     * 初始化Tab
     * @param fm
     * @param lab
     */
    fun initTab(fm: FragmentManager?, lab: List<DbBusinessInfo>) {
        businessInfos.clear()
        fragments.clear()
         // Fragments are built first, in list order, so fragments[i] matches lab[i].
         for (info in lab) {
             fragments.add(initFragment(info.businessNo))
         }
        // businessInfos gets each entry only after its tab is added. So when TabLayout
        // auto-selects the first tab of an empty layout, selectBusiness(0) sees an empty list and
        // returns early.
        for (i in 0 until lab.size) {
            val tab = tabLayout?.newTab()?.setText(lab[i].businessName)
            if (tab != null) {
                tabs.add(tab)
                tabLayout?.addTab(tab)
            }
            businessInfos.add(lab[i])
        }
        if (lab.size == 1) {
            tabLayout?.setSelectedTabIndicatorColor(Color.parseColor("#22292f"))
        }
        tabLayout?.setTabMode(TabLayout.MODE_SCROLLABLE)
        tabLayout?.setTabGravity(TabLayout.GRAVITY_FILL)
        // Without a FragmentManager no new adapter is set. Otherwise the adapter gets the current
        // tab count and a copy of fragments.
        if (fm != null) {
            pagerAdapter =
                MyPagerAdapter(
                    fm,
                    tabLayout?.tabCount?:0,
                    fragments.toMutableList()
                )
            tabPager?.setAdapter(pagerAdapter)
        }
        setTabTitles()
    }

    fun removeAllTab() {
        tabLayout?.removeAllTabs()
        tabs.clear()

    }

    fun selectBusiness(position: Int) {
        this.position = position
        if (businessInfos.size <= position)
            return
        val bizNo = businessInfos[position].businessNo
        if (bizNo == BizType.QUICK.biz) {
            menuButton?.setImageResource(R.mipmap.ic_menu_more)
        } else if (bizNo == BizType.DRIVING.biz) {
            menuButton?.setImageResource(R.mipmap.net_menu)
        } else if(bizNo == BizType.HAILING.biz){
            menuButton?.setImageResource(R.mipmap.net_menu)
        }else{
            // Resource 0 clears the menu icon for businesses without a menu, such as BUS.
            menuButton?.setImageResource(0)
        }
    }

    fun setCurrentItem(position: Int) {
        // Selecting through TabLayout fires onTabSelected unless that tab is already selected,
        // which updates position, the menu icon and the pager. Indexes past tabs are ignored.
        if (tabs.size > position) {
            tabLayout?.selectTab(tabs[position])
        }
    }

    fun setOnTabSelected(onTabSelected: OnTabSelectListener?) {
        this.tabSelectListener = onTabSelected
    }

    fun setSelect(position: Int) {
        tabLayout?.run {
            // Moves the indicator straight away, then selects the tab; for an out-of-range index
            // getTabAt gives null and no selection happens.
            setScrollPosition(position,0f,true)
            getTabAt(position)?.select()
        }
    }


    /**
     * The tab listener and button clicks set up in initView call these; onMenu receives the
     * businessNo at position, and only when position is in range.
     */
    interface OnTabSelectListener {
        fun onSelect(position: Int)
        fun onUnSelect(position: Int)
        fun onBack()
        fun onMenu(bizNo: String)
    }
}
