/*
 * Supplies the login pager with an AccountFragment on page 0 and a CodeFragment on page 1. The
 * page count is fixed by the constructor argument.
 */
package com.caltevan.driver.frame.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.caltevan.driver.frame.ui.fragment.AccountFragment
import com.caltevan.driver.frame.ui.fragment.CodeFragment

/**
 *登录页面切换
 */
class LoginPagerAdapter(fm: FragmentManager, private var mNumOfTabs: Int) :
    FragmentStatePagerAdapter(fm) {

    private var accountFragment: AccountFragment? = null
    private var codeFragment: CodeFragment? = null

    /**
     * Each call builds a new fragment and overwrites the stored field, so the fields hold only the
     * latest instance. Any position other than 0 or 1 gets an empty Fragment.
     */
    override fun getItem(position: Int): Fragment =
        when (position) {
            0 -> {
                accountFragment = AccountFragment()
                accountFragment!!
            }
            1 -> {
                codeFragment = CodeFragment()
                codeFragment!!
            }
            else -> Fragment()
        }

    /**
     * If mNumOfTabs is above 2, the extra pages are blank fragments.
     */
    override fun getCount(): Int = mNumOfTabs
}
