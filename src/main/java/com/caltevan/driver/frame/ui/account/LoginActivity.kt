/*
 * Shows the login screen as two tabs, account login and code login, backed by LoginPagerAdapter
 * pages in a ViewPager. Swiping is turned off, so only selecting a tab changes the page. Selecting
 * a tab also swaps the backgrounds of the two tab views. A protocol link opens ProtocolDetail; it
 * is hidden when the channel name is CHANNEL_YNWS.
 */
package com.caltevan.driver.frame.ui.account

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.BlankPresenter
import com.caltevan.driver.data.Code
import com.caltevan.driver.databinding.ActivityLoginBinding
import com.caltevan.driver.frame.adapter.LoginPagerAdapter
import com.caltevan.driver.frame.ui.BaseActivity
import com.caltevan.driver.frame.ui.personal.ProtocolDetail
import com.caltevan.driver.util.AppUtil
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding.view.RxView

class LoginActivity : BaseActivity<BlankPresenter, ActivityLoginBinding>(), BaseMVPView {
    override fun initLayout(): Int {
        mTranslucentStatusBar = true
        mStartHeart = false
        mPresenter.attach(this)
        return R.layout.activity_login
    }

    override fun initView() {
        // When this view is hidden, the click subscription added later for it never fires.
        if (AppUtil.getChannelName(mContext) == Code.CHANNEL_YNWS)
            mBinding!!.loginProtocol.visibility = View.GONE

        mBinding!!.loginTabLayout.addTab(mBinding!!.loginTabLayout.newTab()
            .setText(resources.getString(R.string.account_login)))
        mBinding!!.loginTabLayout.addTab(mBinding!!.loginTabLayout.newTab()
            .setText(resources.getString(R.string.code_login)))
        mBinding!!.loginTabLayout.tabGravity = TabLayout.GRAVITY_CENTER

        // The page count of 2 matches the two tabs, because each tab's position is used as the
        // page index.
        val pageAdapter = LoginPagerAdapter(supportFragmentManager, 2)
        mBinding!!.loginViewPager.adapter = pageAdapter

        // With swiping off, the pager and tabs stay in step only through onTabSelected.
        mBinding!!.loginViewPager.setNoScroll(true)

        mBinding!!.loginTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding!!.loginViewPager.currentItem = tab.position
                // Position 0 gives the account half the _pass background, and position 1 gives it
                // to the code half.
                when (tab.position) {
                    0 -> {
                        mBinding!!.loginTabAccount.background =
                            ContextCompat.getDrawable(mContext, R.drawable.shape_half_left_pass)
                        mBinding!!.loginTabCode.background =
                            ContextCompat.getDrawable(mContext, R.drawable.shape_half_right)
                    }
                    1 -> {
                        mBinding!!.loginTabAccount.background =
                            ContextCompat.getDrawable(mContext, R.drawable.shape_half_left)
                        mBinding!!.loginTabCode.background =
                            ContextCompat.getDrawable(mContext, R.drawable.shape_half_right_pass)
                    }
                    else -> {
                    }
                }
            }

            // Nothing is needed here, because onTabSelected sets both backgrounds every time.
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        RxView.clicks(mBinding!!.loginProtocol).subscribe {
            val intent = Intent(this, ProtocolDetail::class.java)
            // ProtocolDetail receives the protocol code and the heart extra as the string "0".
            intent.putExtra("code", Code.SECRET_PROTOCAL)
            intent.putExtra("heart", "0")
            startActivity(intent)
        }
    }
}
