/*
 * Supplies the pages of a login pager: position 0 yields an AccountFragment, position 1 a
 * CodeFragment, and the page count comes from the constructor.
 */
package com.caltevan.driver.main.account.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.caltevan.driver.main.account.AccountFragment
import com.caltevan.driver.main.account.CodeFragment

class LoginPagerAdapter(fm: FragmentManager,private var mNumOfTabs:Int) : FragmentStatePagerAdapter(fm) {
    private var accountFragment:AccountFragment?=null
    private var codeFragment:CodeFragment?=null
    /**
     * Positions beyond 1 get a bare Fragment; for example, with mNumOfTabs set to 3, position 2
     * shows an empty page.
     */
    override fun getItem(position: Int): Fragment {
        return when(position){
            0->{
                accountFragment?:AccountFragment()
            }
            1->{
                codeFragment?:CodeFragment()
            }

            else->{
                Fragment()
            }
        }
    }

    override fun getCount(): Int {
        return mNumOfTabs
    }
}
