package com.caltevan.driver.expand.quick

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.enmus.getMapByName
import com.caltevan.driver.data.entity.QuickOrderResult
import com.caltevan.driver.databinding.ActivityQuickOrderBinding
import com.caltevan.driver.expand.quick.adapter.QuickOrderAdapter
import com.caltevan.driver.expand.quick.presenter.QuickOrderPresenter
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.MapUtils
import com.caltevan.driver.view.widget.SwipeRefreshLayout
import com.caltevan.driver.view.widget.Title
import com.caltevan.lib.util.LocalCache
import com.caltevan.lib.util.TextUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * Lists the quick orders of a shift. From each order the driver can start
 * map navigation to the pick-up or drop-off address, or call the contact.
 */
class QuickOrderActivity : BaseMVPActivity<QuickOrderPresenter, ActivityQuickOrderBinding>(), QuickOrderPresenter.QuickOrderView {

    /** Shift number whose quick orders are shown on this screen. */
    private var shiftNo: String? = null

    /** Screen title shown in the [Title] bar. */
    private var title: String? = null

    /** Adapter bound to the presenter's quick order list. */
    private lateinit var adapter: QuickOrderAdapter

    companion object {
        /**
         * Start the activity for a specific shift, optionally with a title.
         *
         * @param context caller context used to start the activity.
         * @param shiftNo the shift number whose orders are shown.
         * @param title optional title shown in the [Title] bar.
         */
        fun show(context: Context, shiftNo: String?, title: String? = null) {
            val intent = Intent(context, QuickOrderActivity::class.java)
            val bundle = Bundle()
            // These keys must match the ones read in readExtras. A null shiftNo or title is stored
            // as null and later falls back to an empty string.
            bundle.putString("shiftNo", shiftNo)
            bundle.putString("title", title)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Navigates to the pick-up or drop-off address of an order by delegating
     * to [navigateToMap].
     *
     * @param item The [QuickOrderResult.QuickOrderInfo] containing order details.
     * @param isUpAddress `true` for origin address, `false` for destination.
     */
    private fun navigateToAddress(item: QuickOrderResult.QuickOrderInfo, isUpAddress: Boolean) {
        navigateToMap(item, isUpAddress);
    }

    /**
     * Initializes the [RecyclerView] with a linear layout manager and
     * the [QuickOrderAdapter]. Sets up click listeners for map navigation
     * and phone call actions.
     */
    private fun setupRecyclerView() {
        mBinding.quickOrderList.layoutManager = LinearLayoutManager(this)
        adapter = QuickOrderAdapter(mContext, mPresenter.mQuickOrderList)
        // The listener is attached to the RecyclerView rather than the adapter. Plain row taps do
        // nothing; only the child views matched below act.
        mBinding.quickOrderList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {}

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // The position indexes the presenter's list, the same list the adapter was built
                // on.
                val info = mPresenter.mQuickOrderList[position]
                when (view.id) {
                    R.id.item_quick_order_start -> navigateToAddress(info, true)
                    R.id.item_quick_order_end -> navigateToAddress(info, false)
                    R.id.item_quick_order_phone -> doCall(info.contactPhone)
                }
            }
        })
        mBinding.quickOrderList.adapter = adapter
    }

    /**
     * Reads the `shiftNo` and `title` parameters from the intent extras.
     *
     * @param intent The [Intent] containing the extras.
     */
    private fun readExtras(intent: Intent) {
        intent.extras?.let {
            // An absent key leaves the field null. A present key with a null value also sets null.
            if (it.containsKey("shiftNo")) {
                shiftNo = it.getString("shiftNo")
            }
            if (it.containsKey("title")) {
                title = it.getString("title")
            }
        }
    }

    /**
     * Configures the swipe-to-refresh behavior. On refresh, updates the
     * refresh text and fetches the data after a 500ms delay.
     */
    private fun setupRefresh() {
        mBinding.quickOrderRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mBinding.quickOrderRefreshText.text = resources.getString(R.string.loading)
                // The request is posted to the main looper after 500 ms. The spinner keeps running
                // until notifyOrderList stops it.
                Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                    override fun run() {
                        mPresenter.getQuickOrderList(shiftNo ?: "")
                    }
                }, 500)
            }
        })
    }

    /**
     * Navigates to the specified address using an external map application.
     *
     * Reads the preferred map app from cache, falls back to any available map
     * app when it is not set or not installed, and launches navigation with
     * either the departure or arrival coordinates.
     *
     * @param item The [QuickOrderResult.QuickOrderInfo] containing coordinates
     *             and addresses.
     * @param isUpAddress `true` for departure address, `false` for arrival.
     */
    private fun navigateToMap(item: QuickOrderResult.QuickOrderInfo, isUpAddress: Boolean) {
        val mapName = LocalCache.getSimpleString(mContext, Code.SAVE_MAP)
        // The cached preferred map may be unset or unknown, so its package name can be null or
        // blank.
        var mapPackage: String? = getMapByName(mapName).packageName

        // Fall back to any installed map app when the preferred one is missing or uninstalled.
        if (mapPackage.isNullOrBlank() || !AppUtil.isAppInstalled(this, mapPackage)) {
            mapPackage = MapUtils.getAvailableMapAppPackageName(this)
        }

        // With no map app available at all, navigation cannot start.
        if (TextUtil.isEmptyString(mapPackage)) {
            toast(resources.getString(R.string.need_install_map))
            return
        }

        val latLng: LatLng
        val addressName: String
        if (isUpAddress) {
            latLng = LatLng(DTextUtil.toDouble(item.upLatitude),
                DTextUtil.toDouble(item.upLongitude))
            addressName = item.upAddress ?: ""
        } else {
            latLng = LatLng(DTextUtil.toDouble(item.downLatitude),
                DTextUtil.toDouble(item.downLongitude))
            addressName = item.downAddress ?: ""
        }

        // This null check lets mapPackage be used as a non-null String in the calls below.
        if (mapPackage == null) return

        val mapUri = MapUtils.buildMapAppUriString(mapPackage, latLng, null, addressName)
        // The builder can give no URI for the chosen package, and that case gets the same message
        // as a missing app.
        if (mapUri.isNullOrBlank()) {
            toast(resources.getString(R.string.need_install_map))
            return
        }

        val intent = Uri.parse(mapUri)
        MapUtils.goToMapNavigation(this, intent, mapPackage)
    }

    /**
     * Initializes the view by reading extras, setting the title, configuring
     * refresh and [RecyclerView], and loading the initial data.
     */
    override fun initView() {
        // Order matters here. Extras must be read before the title and request use them.
        // setupRecyclerView must run before the first load, because notifyOrderList uses the
        // lateinit adapter and would throw if it were still uninitialized.
        readExtras(intent)
        mBinding.quickOrderTitle.setTitle(title ?: "")
        setupRefresh()
        setupRecyclerView()
        mPresenter.getQuickOrderList(shiftNo ?: "")
    }

    /**
     * Called when the order list data is refreshed.
     *
     * Stops the refresh indicator and notifies the adapter of data changes.
     */
    override fun notifyOrderList() {
        // The first load in initView also lands here without a pull-to-refresh, so the indicator
        // is only stopped when it is running.
        if (mBinding.quickOrderRefresh.isRefreshing) {
            mBinding.quickOrderRefresh.stopRefresh()
        }
        // The adapter was built on mPresenter.mQuickOrderList, so a full refresh redraws whatever
        // the presenter loaded.
        adapter.notifyDataSetChanged()
    }

    override fun initPresenter(): QuickOrderPresenter {
        return QuickOrderPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_quick_order
    }
}
