/*
 * Runs the driver's main screen, with one tab per business from the presenter and a ViewPager
 * whose pages come from MainFactory, keyed by business number. mChoice holds the selected business
 * number; it sets the title menu icon and action, and it picks which fragment gets push payloads,
 * refreshes and vehicle changes. On startup, initLayout attaches the presenter and initView starts
 * auth, upgrade and config requests, then builds the tabs through refreshBusiness when businesses
 * are already known. The upgrade flow goes through isNeedUpdate, the choice dialog, a progress
 * popup fed by initTotal and downProcess, and finally downSucceed. Push intents, GPS and
 * permission changes and doing-order changes are routed to the matching tab and fragment.
 */
package com.caltevan.driver.frame.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.data.enmus.BizType
import com.caltevan.driver.data.enmus.BooleanType
import com.caltevan.driver.data.enmus.ServiceState
import com.caltevan.driver.data.enmus.UpgradeType
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.PushMessage
import com.caltevan.driver.data.entity.VersionResultBody
import com.caltevan.driver.databinding.ActivityMainBinding
import com.caltevan.driver.expand.driving.DrivingOrdersActivity
import com.caltevan.driver.expand.online.OnLineOrderList
import com.caltevan.driver.expand.sale.QuickSale
import com.caltevan.driver.expand.shift.QuickShiftActivity
import com.caltevan.driver.frame.adapter.MainFactory
import com.caltevan.driver.frame.presenter.MainPresenter
import com.caltevan.driver.frame.ui.personal.PersonalPopup
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.view.popup.ChoiceTitlePopup
import com.caltevan.driver.view.popup.MenuPopup
import com.caltevan.driver.view.popup.ProgressPopup
import com.caltevan.driver.view.popup.WheelPopup
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding.view.RxView
import java.io.File
import java.util.ArrayList
import javax.inject.Inject

class MainActivity : BaseActivity<MainPresenter , ActivityMainBinding>(), MainPresenter.MainView, MapControl {

	/**
	 * Maps a business number to its fragment; the pager, push routing and GPS and order
	 * notifications all look fragments up through getFragment.
	 */
	@Inject
	lateinit var mFragmentFactory: MainFactory
	private lateinit var mSelectPopup: WheelPopup
	/**
	 * Business number of the selected tab, compared against BizType.biz values; it is empty until
	 * initBusiness, a push or a forced hailing jump sets it.
	 */
	private var mChoice = ""
	private lateinit var updatePopup: ChoiceTitlePopup
	/**
	 * Set only when the server reports needUpdate TRUE; the dialog and its ensure handler read it
	 * later.
	 */
	var mVersionInfo: VersionResultBody? = null
	/**
	 * Created in updateProgressDialog only, so initTotal and downProcess must not arrive before
	 * the user confirms the upgrade.
	 */
	private lateinit var progressPopup: ProgressPopup
	/**
	 * Rebuilt by every initPersonal; showPersonalInfo calls it directly and needs it to exist.
	 */
	private lateinit var mPersonalPopup: PersonalPopup
	// 身份证识别库验证返回结果
	private var alertDialog: AlertDialog.Builder? = null

	/**
	 * Kept as a field so cleanMainView can dismiss the bubble menu when a new intent arrives.
	 */
	private var bubblePopup: MenuPopup? = null

	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	lateinit var receiver: MainLocalReceiver
	var isRefresh = true // 是否需要刷新

	/**
	 * Attaches the presenter before returning the layout, so the presenter calls in initView have
	 * a view to report to.
	 */
	override fun initLayout(): Int {
		setRegisterGpsState(true)
		mPresenter.attach(this)
		return R.layout.activity_main
	}

	/**
	 * The first call builds the personal popup, the tabs, the vehicle label and the push routing.
	 * Later calls rebuild the tabs only while none exist, because initBusiness adds tabs without
	 * clearing the old ones; otherwise only the vehicle label is refreshed.
	 */
	override fun refreshBusiness() {
		if (isRefresh) {
			isRefresh = false
			initPersonal()
			initBusiness()
			initVehicle()
			initPushToOrder()
		} else if (mBinding.mainTitleTab.tabCount == 0) {
			initBusiness()
			initVehicle()
		} else {
			initVehicle()
		}
	}

	/**
	 * 初始化控件
	 */
	override fun initView() {
		// The builder must exist before the OCR init starts, because the OCR error callback shows
		// its message through it.
		alertDialog = AlertDialog.Builder(this@MainActivity)
		initIdCardEngineAccessToken()
		loading()
		/* 鉴权 */
		mPresenter.getAuthenticate()
		/* 检测升级 */
		mPresenter.getUpgrade(mContext)
		/* 检测 关键配置项 */
		mPresenter.getConfig(this@MainActivity)
		/* 获取前台配置参数 */
		mPresenter.getConfigFront(this@MainActivity)
		// Tabs are built here only when the presenter reports a non-empty business list; otherwise
		// the screen stays without tabs until refreshBusiness runs again.
		if (mPresenter.isExitsBusiness() && mPresenter.getBusinessList() != null &&
			mPresenter.getBusinessList()!!.isNotEmpty()) {
			LogF.e("business", "${mPresenter.getBusinessList()}")
			refreshBusiness()
		}
		mBinding.mainTitleBack.setOnClickListener {
			jumpToPersonal()
		}
		// The menu action follows mChoice: QUICK opens the sale/shift bubble, HAILING opens the
		// online order list and DRIVING opens driving orders. Any other business does nothing,
		// which matches jumpToFragment clearing the icon.
		mBinding.mainTitleMenu.setOnClickListener {
			if (mChoice == BizType.QUICK.biz) {
				showActionBubble()
			} else if (mChoice == BizType.HAILING.biz) {
				startActivity(Intent(mContext, OnLineOrderList::class.java))
			} else if (mChoice == BizType.DRIVING.biz) {
				val context = mBinding.mainTitleMenu.context
				DrivingOrdersActivity.show(context)
			}
		}
		// The tip opens the vehicle picker only when the driver has more than one vehicle.
		RxView.clicks(mBinding.mainTip).subscribe {
			if (mPresenter.isManyVehicle()) {
				selectDialog()
			}
		}
	}

	/**
	 * A "Msg" extra takes precedence over "OnLine". Both payloads go to the target fragment under
	 * the same "message" key, after its tab has been selected. A push message without biz is
	 * ignored here.
	 */
	private fun initPushToOrder() {
		if (intent.extras != null) {
			if (intent.extras!!.containsKey("Msg")) {
				val message = intent.extras!!.getSerializable("Msg") as PushMessage
				mChoice = (message.biz ?: return).biz
				jumpToTab()
				val bundle = Bundle()
				bundle.putSerializable("message", message)
				// Arguments are set on the factory's fragment for mChoice even when jumpToTab
				// found no tab with that number.
				mFragmentFactory.getFragment(mChoice).arguments = bundle
			} else if (intent.extras!!.containsKey("OnLine")) {
				val order = intent.extras!!.getSerializable("OnLine") as NetOrderResult.NetCarOrder
				// The tab jump is skipped when hailing is already selected; the order still goes
				// to the hailing fragment.
				if (mChoice != BizType.HAILING.biz) {
					mChoice = BizType.HAILING.biz
					jumpToTab()
				}
				val bundle = Bundle()
				bundle.putSerializable("message", order)
				mFragmentFactory.getFragment(mChoice).arguments = bundle
			}
		}
	}

	/**
	 * Applies the same routing as the no-argument version, but reads the given intent instead of
	 * the activity's own intent.
	 */
	private fun initPushToOrder(intent: Intent) {
		if (intent.extras != null) {
			if (intent.extras!!.containsKey("Msg")) {
				val message = intent.extras!!.getSerializable("Msg") as PushMessage
				mChoice = (message.biz ?: return).biz
				jumpToTab()
				val bundle = Bundle()
				bundle.putSerializable("message", message)
				mFragmentFactory.getFragment(mChoice).arguments = bundle
			} else if (intent.extras!!.containsKey("OnLine")) {
				val order = intent.extras!!.getSerializable("OnLine") as NetOrderResult.NetCarOrder
				if (mChoice != BizType.HAILING.biz) {
					mChoice = BizType.HAILING.biz
					jumpToTab()
				}
				val bundle = Bundle()
				bundle.putSerializable("message", order)
				mFragmentFactory.getFragment(mChoice).arguments = bundle
			}
		}
	}

	/**
	 * 刷新工作状态
	 */
	override fun refreshWorkState() {
		// Only the hailing fragment reacts to a work-state change, and only while it is the
		// selected tab.
		if (mChoice == BizType.HAILING.biz) {
			mFragmentFactory.getFragment(mChoice).refresh(null)
		}
	}

	/**
	 * 初始化车辆
	 */
	@SuppressLint("SetTextI18n")
	private fun initVehicle() {
		/* 是否多车牌 */
		if (mPresenter.isManyVehicle()) {
			mBinding.mainTip.visibility = View.VISIBLE
			if (mPresenter.isHasDefaultVehicle()) {
				// The vehicle type and number are joined with no separator after the localized
				// prefix and a colon.
				mBinding.mainTip.text = resources.getString(R.string.now_car) + ":" +
						"${mPresenter.getVehicleDefault()?.vehicleType}" + "${mPresenter.getVehicleDefault()?.vehicleNum}"
			} else {
				mBinding.mainTip.text = resources.getString(R.string.please_choice_out_car)
				// With no default vehicle, the label prompts for a choice and the picker opens
				// after 200 ms; onDestroy cancels it if it is still pending.
				showSelectDialog(200)
			}
		} else {
			mBinding.mainTip.visibility = View.GONE
		}
	}

	/**
	 * 初始化业务
	 */
	private fun initBusiness() {
		if (mPresenter.getBusinessList() == null) return
		val businessList = mPresenter.getBusinessList()!!
		if (businessList.size == 1) {
			// With a single business the indicator is made transparent, since there is nothing to
			// tell apart.
			mBinding.mainTitleTab.setSelectedTabIndicatorColor(ContextCompat.getColor(this@MainActivity, R.color.transparent))
		}
		// For example, four businesses give a scrollable strip, while three or fewer share the
		// width in fixed mode.
		if (mPresenter.getBusinessList()!!.size > 3) {
			mBinding.mainTitleTab.tabMode = TabLayout.MODE_SCROLLABLE
		} else {
			mBinding.mainTitleTab.tabMode = TabLayout.MODE_FIXED
		}
		for (info in mPresenter.getBusinessList()!!) {
			mBinding.mainTitleTab.addTab(mBinding.mainTitleTab.newTab().setText(info.businessName))
		}
		val fragmentManager = supportFragmentManager
		// The page count is fixed to the tab count at this moment, and getItem indexes the
		// business list by position, so the list must keep this order and size.
		val adapter = PagerAdapter(fragmentManager, mBinding.mainTitleTab.tabCount)
		mBinding.mainLayout.adapter = adapter
		// Pager swipes move the tab, and tab selections move the pager through jumpToFragment,
		// which keeps the two in step.
		mBinding.mainLayout.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mBinding.mainTitleTab))
		mBinding.mainTitleTab.tabGravity = TabLayout.GRAVITY_FILL
		mBinding.mainTitleTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab) {
				// A tab's position is used as an index into the business list; this works because
				// the tabs were added in list order just above.
				mChoice = mPresenter.getBusinessList()!![tab.position].businessNo
				jumpToFragment(mChoice, tab.position)
			}

			override fun onTabUnselected(tab: TabLayout.Tab) {}
			override fun onTabReselected(tab: TabLayout.Tab) {}
		})
		// A "Tab" extra picks the starting business; without it, the presenter's default business
		// is used.
		mChoice = if (intent.extras != null) {
			if (intent.extras!!.containsKey("Tab")) {
				intent.extras!!.getString("Tab")!!
			} else {
				mPresenter.getBusinessDefault()
			}
		} else {
			mPresenter.getBusinessDefault()
		}
		jumpToTab()
	}

	/**
	 * Takes the first business whose number equals mChoice, then scrolls to it, selects it and
	 * moves the pager. If nothing matches, the tabs and pager stay unchanged. When select()
	 * changes the tab, the listener calls jumpToFragment again.
	 */
	private fun jumpToTab() {
		val listBusiness = mPresenter.getBusinessList()
		if (listBusiness != null) {
			for ((n, info) in listBusiness.withIndex()) {
				if (info.businessNo == mChoice) {
					mBinding.mainTitleTab.setScrollPosition(n, 0f, true)
					val tab = mBinding.mainTitleTab.getTabAt(n)!!
					tab.select()
					jumpToFragment(mChoice, n)
					break
				}
			}
		}
	}

	/**
	 * Does a linear search of the business list and returns false when the list is null;
	 * hasHailing and hasDriving do the same for fixed types.
	 */
	private fun hasBiz(bizType: BizType): Boolean {
		val listBusiness = mPresenter.getBusinessList()
		if (listBusiness != null) {
			for (info in listBusiness) {
				if (info.businessNo == bizType.biz) {
					return true
				}
			}
		}
		return false
	}

	private fun hasHailing(): Boolean {
		val listBusiness = mPresenter.getBusinessList()
		if (listBusiness != null) {
			for (info in listBusiness) {
				if (info.businessNo == BizType.HAILING.biz) {
					return true
				}
			}
		}
		return false
	}

	private fun hasDriving(): Boolean {
		val listBusiness = mPresenter.getBusinessList()
		if (listBusiness != null) {
			for (info in listBusiness) {
				if (info.businessNo == BizType.DRIVING.biz) {
					return true
				}
			}
		}
		return false
	}

	inner class PagerAdapter(fm: FragmentManager, private val nNumOfTabs: Int) : FragmentStatePagerAdapter(fm) {
		override fun getItem(position: Int): Fragment {
			// The page fragment comes from the factory, keyed by the business number at the same
			// index as the tab.
			return mFragmentFactory.getFragment(mPresenter.getBusinessList()!![position].businessNo)
		}

		override fun getCount(): Int {
			return nNumOfTabs
		}
	}

	private fun jumpToFragment(page: String, index: Int) {
		// Returns early when the presenter has no business for this number, leaving the icon and
		// the current page as they are.
		if (mPresenter.getBusiness(page) == null) return
		if (page == BizType.QUICK.biz) {
			mBinding.mainTitleMenu.setImageResource(R.mipmap.ic_menu_more)
		} else if (page == BizType.DRIVING.biz || page == BizType.HAILING.biz) {
			// 网约车菜单
			mBinding.mainTitleMenu.setImageResource(R.mipmap.net_menu)
		} else {
			// Resource id 0 clears the menu icon for businesses that have no menu.
			mBinding.mainTitleMenu.setImageResource(0)
		}
		mBinding.mainLayout.currentItem = index
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back finishes the activity and returns false instead of passing the key to the
			// default handling.
			finish()
			return false
		}
		return super.onKeyDown(keyCode, event)
	}

	override fun isNeedUpdate(versionResultBody: VersionResultBody) {
		// Any other needUpdate value leaves mVersionInfo as it was and shows nothing.
		if (versionResultBody.needUpdate == BooleanType.TRUE) {
			mVersionInfo = versionResultBody
			updateGradeDialog()
		}
	}

	private fun updateGradeDialog() {
		if (mVersionInfo != null) {
			// Both of these levels skip the dialog entirely. PROMPT_UPGRADE passes an empty cancel
			// label below and a mustUpgrade of true to the progress popup.
			if (mVersionInfo!!.updateLevel === UpgradeType.NO_PROMPT_NO_UPGRADE)
				return
			if (mVersionInfo!!.updateLevel === UpgradeType.HIDE_PROMPT_UPGRADE)
				return
			val view =
				LayoutInflater.from(this@MainActivity).inflate(R.layout.popup_choice_with_title, null)
			updatePopup = ChoiceTitlePopup(
				view, "有新版本，更新功能如下:", mVersionInfo!!.updateContent, resources.getString(R.string.grade),
				if (mVersionInfo!!.updateLevel === UpgradeType.PROMPT_UPGRADE) ""
				else resources.getString(R.string.cancel)
			)
			updatePopup.setOnChoiceListener(object : ChoiceTitlePopup.OnChoiceListener {
				override fun onClickCancel(view: View) {
					updatePopup.dismiss()
				}

				// The steps run in order: set the download URL, create the progress popup, then
				// start the update, because the download callbacks write into progressPopup.
				override fun onClickEnsure(view: View) {
					updatePopup.dismiss()
					mPresenter.setDownApkUrl(mVersionInfo!!.setupUrl)
					updateProgressDialog(mVersionInfo!!.updateLevel === UpgradeType.PROMPT_UPGRADE)
					mPresenter.initUpdate(this@MainActivity)
				}
			})
			if (!updatePopup.isShowing) {
				updatePopup.show()
			}
		}
	}

	private fun updateProgressDialog(mustUpgrade: Boolean) {
		val view =
			LayoutInflater.from(this@MainActivity).inflate(R.layout.popup_update_progress, null)
		progressPopup = ProgressPopup(this@MainActivity, view, mustUpgrade)
		// Cancelling stops the presenter's download before the popup closes.
		progressPopup.setOnCancelListener {
			mPresenter.stopDownLoad()
			progressPopup.dismiss()
		}
		if (!progressPopup.isShowing) {
			progressPopup.show()
		}
	}

	override fun initTotal(total: Long) {
		progressPopup.setTotal(total)
	}

	override fun downProcess(process: Int, speed: Long) {
		// The progress value is set on the calling thread, while only the speed update is posted
		// to the UI thread.
		progressPopup.setProgress(process)
		runOnUiThread {
			progressPopup.setSpeed(speed)
		}
	}

	override fun downSucceed(file: File) {
		// Hands the downloaded file to AppUtil.openFile; mContext!! throws if the context is null.
		AppUtil.openFile(mContext!!, file)
	}

	private fun initPersonal() {
		val view =
			layoutInflater.inflate(R.layout.activity_personal, null)
		// The popup takes mChoice as it is at creation time, so jumpToPersonal rebuilds the popup
		// before each show.
		mPersonalPopup = PersonalPopup(
			view,
			this@MainActivity ,
			mPresenter ,
			mChoice)
	}

	private fun jumpToPersonal() {
		initPersonal()
		mPersonalPopup.show()
	}

	/* 显示选择车辆对话框 */
	private fun showSelectDialog(time: Long) {
		mHandler.postDelayed(mRunnable, time)
	}

	private fun selectDialog() {
		val view = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
		// A new picker is built for each call; the chosen wheel position goes to
		// presenter.changeState together with the current business.
		mSelectPopup = WheelPopup(view, mContext!!)
		mSelectPopup.setTitle(resources.getString(R.string.please_choice_car))
		mSelectPopup.setList(mPresenter.getVehicleNumList())
		mSelectPopup.setCallBack(object : WheelPopup.ChoiceCallBack {
			override fun choiceItem(position: Int) {
				mSelectPopup.dismiss()
				mPresenter.changeState(mChoice, position)
			}
		})
		mSelectPopup.show()
	}

	/**
	 * These property initializers run while the activity is constructed, so both exist before any
	 * method that posts or removes the runnable.
	 */
	private val mRunnable = Runnable { selectDialog() }
	private val mHandler = Handler()

	override fun showPersonalInfo() {
		initVehicle()
		mPersonalPopup.showPersonalInfo()
		// Refreshes the vehicle label, the personal popup and the selected business's fragment, in
		// that order.
		mFragmentFactory.getFragment(mChoice).refresh(null)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Returning from the unknown-app-install request retries the download whatever the
		// resultCode is.
		if (requestCode == mPresenter.REQUEST_CODE_UNKNOWN_APP) {
			mPresenter.downApk() //重新打开下载
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		receiver = MainLocalReceiver()
		val intentFilter = IntentFilter()
		// Only broadcasts whose action is this exact literal string reach the receiver.
		intentFilter.addAction("OnLineFragment.javaClass.name") // 只有持有相同的action才能接受此广播
		LocalBroadcastManager.getInstance(this@MainActivity).registerReceiver(receiver, intentFilter)
	}

	override fun onDestroy() {
		super.onDestroy()
		// Removes a pending picker post so it cannot open after the activity is destroyed.
		mHandler.removeCallbacks(mRunnable)
		releaseMapTrack()
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
	}

	private fun showActionBubble() {
		val view = layoutInflater.inflate(R.layout.popup_bubble_right, null)
		val list: MutableList<String> = ArrayList()
		list.add(getString(R.string.menu_sale))
		list.add(getString(R.string.menu_shift))
		bubblePopup = MenuPopup(view, this, list)
		bubblePopup?.setOnChoiceListener(object : MenuPopup.OnChoiceListener {
			override fun onChoice(choice: String) {
				// Menu entries are matched by their label text, so these strings must equal the
				// ones added to the list above.
				if (getString(R.string.menu_sale) == choice) {
					startActivity(Intent(mContext, QuickSale::class.java))
				} else if (getString(R.string.menu_shift) == choice) {
					startActivity(Intent(mContext, QuickShiftActivity::class.java))
				}
			}
		})
		bubblePopup?.setOnDismissListener { }
		bubblePopup?.show()
	}

	override fun onRequestPermissions(result: Boolean) {
		super.onRequestPermissions(result)
		checkWorkingPermissions()
	}

	override fun onGPSStateChanged() {
		super.onGPSStateChanged()
		checkWorkingPermissions()
	}

	fun checkWorkingPermissions() {
		if (hasHailing()) {
			// With GPS off while hailing work is active, the hailing tab is forced forward; the
			// hailing fragment is told about the change whenever hailing exists.
			if (!AppUtil.isGPSOpened(mContext!!) && MyApplication.getInstancex().isHailingWorking) {
				checkJumpHailingTab()
			}
			mFragmentFactory.getFragment(BizType.HAILING.biz).onGPSStateChanged()
		}
	}

	fun checkJumpHailingTab() {
		if (mChoice != BizType.HAILING.biz) {
			mChoice = BizType.HAILING.biz
			jumpToTab()
		}
	}

	override fun onDoingOrderChanged() {
		super.onDoingOrderChanged()
		val order = MyApplication.getInstancex().doingOrder
		if(order != null) {
			// reserved!! throws if the doing order has no reserved value. An order still in
			// service switches from listening to serving its business; otherwise listening resumes
			// for the working business.
			if(ServiceState.isDoingOrder(order.reserved!!.value, order.serviceState)) {
				stopListening(false)
				startServing(MyApplication.getInstancex().doingOrderBiz)
			} else {
				startListening(MyApplication.getInstancex().workingBizType)
			}
		}

		// Each business fragment present in the list is told about the order change, whichever tab
		// is selected.
		if (hasHailing()) {
			mFragmentFactory.getFragment(BizType.HAILING.biz).onDoingOrderChanged()
		}
		if (hasDriving()) {
			mFragmentFactory.getFragment(BizType.DRIVING.biz).onDoingOrderChanged()
		}
	}

	inner class MainLocalReceiver : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			// Any matching broadcast resets the tip to the choose-vehicle prompt without opening
			// the picker.
			mBinding.mainTip.text = resources.getString(R.string.please_choice_out_car)
		}
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// Popups are closed first so the routed tab is not hidden behind them. The activity's own
		// intent is not replaced here, so later reads of intent still see the launch intent.
		cleanMainView()
		checkPushToOrder(intent)
	}

	/**
	 * Closes each popup that may be open over the main view.
	 */
	private fun cleanMainView() {
		mPushPopup?.dismiss()
		// 个人信息弹窗可能尚未创建
		if (::mPersonalPopup.isInitialized) {
			mPersonalPopup.dismiss()
		}
		bubblePopup?.dismiss()
		mPushPopup?.dismiss()
	}

	/**
	 * 检查是否需要推送订单
	 */
	private fun checkPushToOrder(intent: Intent) {
		if (intent.extras != null && intent.extras!!.containsKey("Msg")) {
			val message = intent.extras!!.getSerializable("Msg") as PushMessage
			val bizType = message.biz
			// Unlike initPushToOrder, this requires the business to be in the list and delivers
			// the message through refresh, so a fragment that already exists receives it.
			if (bizType != null && hasBiz(bizType)) {
				mChoice = bizType.biz
				jumpToTab()
				mFragmentFactory.getFragment(mChoice).refresh(message)
			}
		}
	}

	/**
	 * 初始化身份证识别的 accessToken
	 */
	private fun initIdCardEngineAccessToken() {
		// The access token is requested with the application context; failures surface as an alert
		// dialog.
		OCR.getInstance(this@MainActivity).initAccessToken(object : OnResultListener<AccessToken> {
			override fun onResult(accessToken: AccessToken) {
				accessToken.accessToken
			}

			override fun onError(error: OCRError) {
				error.printStackTrace()
				alertText("身份识别引擎认证失败", error.message)
			}
		}, applicationContext)
	}

	private fun alertText(title: String, msg: String?) {
		// Posted to the UI thread because the OCR callback may arrive on another thread; if the
		// builder has not been created, nothing is shown.
		runOnUiThread {
			alertDialog?.setTitle(title)
				?.setMessage(msg)
				?.setPositiveButton("确定", null)?.show()
		}
	}
}
