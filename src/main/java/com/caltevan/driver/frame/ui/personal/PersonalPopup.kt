/*
 * A full-screen driver profile panel that sets its popup flags and then builds everything in
 * initView. initView binds the child views and wires the click handlers. It then fills the header
 * from the presenter's login and vehicle data, and asks the presenter for the driver's rating and
 * order total, filling those views in callbacks. The presenter's state is shared across the panel:
 * its mPersonal list backs both the adapter and the item clicks, and its vehicle data picks the
 * car row text and decides whether tapping that row opens the vehicle picker. show toggles the
 * panel between shown and hidden.
 */
package com.caltevan.driver.frame.ui.personal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.DriverComment
import com.caltevan.driver.data.entity.TotalResult
import com.caltevan.driver.frame.adapter.PersonalAdapter
import com.caltevan.driver.frame.presenter.MainPresenter
import com.caltevan.driver.frame.ui.DriverCommentActivity
import com.caltevan.driver.frame.ui.account.ProfileActivity
import com.caltevan.driver.util.ImageUtil
import com.caltevan.driver.util.TextUtil
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.driver.view.widget.IconText
import com.caltevan.driver.view.widget.MostRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView
import java.util.Locale

/**
 * The given view is the content, sized to match the parent in both directions.
 */
class PersonalPopup(var view: View, var context: Activity, var mPresenter: MainPresenter, var mChoice: String) : PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    lateinit var personalList: MostRecyclerView
    lateinit var personalInfo: LinearLayout;
    private lateinit var personalBack: ImageView;
    lateinit var personalCar: IconText;
    private lateinit var mAdapter: PersonalAdapter
    private lateinit var personalRoot: LinearLayout
    lateinit var personalLayout: RelativeLayout
    private lateinit var mSelectPopup: WheelPopup

    lateinit var tv_driver_score: TextView
    lateinit var personalName: TextView

    /**
     * Outside touches do not dismiss the window. Dismissal goes through the back button and the
     * root click handler instead, and disabling clipping lets the window extend past the screen
     * bounds.
     */
    init {
        isFocusable = true
        isOutsideTouchable = false
        isClippingEnabled = false
        initView()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        // initData runs before PersonalAdapter is built from mPresenter.mPersonal, so the adapter
        // sees whatever state initData leaves behind.
        mPresenter.initData(context)

        personalList = view.findViewById(R.id.personal_list)
        personalInfo = view.findViewById(R.id.personal_info)
        personalBack = view.findViewById(R.id.personal_back)
        personalCar = view.findViewById(R.id.personal_car)
        personalRoot = view.findViewById(R.id.personal_root)
        personalLayout = view.findViewById(R.id.personal_layout)

        personalName = view.findViewById(R.id.personal_name)
        tv_driver_score = view.findViewById(R.id.tv_driver_score)

        personalList.layoutManager = LinearLayoutManager(context)
        mAdapter = PersonalAdapter(context, mPresenter.mPersonal)
        // The tapped position indexes mPresenter.mPersonal directly, so that list must stay in
        // step with the adapter's rows. Each entry supplies the Activity class to open and an "id"
        // extra.
        personalList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val intent = Intent(context, (mPresenter.mPersonal[position]).cls)
                intent.putExtra("id", (mPresenter.mPersonal[position]).id)
                context.startActivity(intent)
            }
        })
        personalList.adapter = mAdapter

        RxView.clicks(personalInfo).subscribe {
            context.startActivity(Intent(context, ProfileActivity::class.java))
        }

        RxView.clicks(personalBack).subscribe {
            dismiss()
        }

        RxView.clicks(personalCar).subscribe {
            // The vehicle picker opens only when isManyVehicle is true.
            if (mPresenter.isManyVehicle()) {
                selectDialog()
            }
        }

        // personalRoot is the full-screen backdrop, so a tap outside the panel closes the popup.
        RxView.clicks(personalRoot).subscribe {
            dismiss()
        }
        // swallow clicks on the panel itself so the root's dismiss isn't triggered
        RxView.clicks(personalLayout).subscribe { }
        // Fills the name, behaviour score, car row and a placeholder 5-star rating before the
        // async driver request below replaces it.
        showPersonalInfo()

        // The !! throws if loginInfo or its telephone is null, so login data must exist before the
        // popup is built.
        var username = mPresenter.loginInfo?.telephone!!;
        mPresenter.getDriverInfo(username) { commnet: DriverComment ->
            val startValue = view.findViewById<TextView>(R.id.personal_start_value)
            // A score of zero is shown as 5.0. The same substitution is repeated for the star
            // image and the Intent extra, so all three agree; a score of 0 shows five full stars.
            startValue.text = TextUtil.numFormat(if (commnet.body.score.toDouble() == 0.0) 5.0 else commnet.body.score.toDouble(), "#.##")
            val startBar = view.findViewById<ImageView>(R.id.personal_start_bar)
            startBar.setImageBitmap(ImageUtil.getStarImage(if (commnet.body.score.toFloat() == 0.0f) 5.0f else commnet.body.score.toFloat(), 5, context))
            // The comment screen is only reachable after the rating arrives, because the listener
            // is attached inside this callback.
            view.findViewById<LinearLayout>(R.id.personal_star_click).setOnClickListener { v ->
                val intent = Intent(v.context, DriverCommentActivity::class.java)
                intent.putExtra("value", if (commnet.body.score.toDouble() == 0.0) 5.0 else commnet.body.score.toDouble())
                intent.putStringArrayListExtra("libs", commnet.body.labels)
                v.context.startActivity(intent)
            }
        }
        // 获取总单数
        mPresenter.getOrderTotal { entity: TotalResult ->
            var orders = view.findViewById<TextView>(R.id.personal_orders)
            // Appends the order-count unit to historyOrderCount, read through a safe call on body.
            orders.text = "%s单".format(entity.body?.historyOrderCount);
        }
    }

    fun showPersonalInfo() {
        personalName.text = mPresenter.loginInfo?.driverName
        tv_driver_score.text = String.format(Locale.getDefault(), "行为分：%d",
                mPresenter.loginInfo?.assessmentScore)

        // A default vehicle shows its type and plate. Without one, the prompt depends on whether
        // several vehicles exist or none is linked. The icon visibility below follows
        // isManyVehicle on its own, even when a default is set.
        if (mPresenter.isHasDefaultVehicle()) {
            personalCar.setText("${mPresenter.vehicleDefault?.vehicleType}  ${mPresenter.vehicleDefault?.vehicleNum}")
        } else {
            if (mPresenter.isManyVehicle()) {
                personalCar.setText("请选择车辆")
            } else {
                personalCar.setText("您暂未关联车辆")
            }
        }
        if (mPresenter.isManyVehicle()) {
            personalCar.setIconVisibility(View.VISIBLE)
        } else {
            personalCar.setIconVisibility(View.GONE)
        }
        // Resets the rating to five stars each time this runs, until the driver request fills in
        // the real value.
        view.findViewById<ImageView>(R.id.personal_start_bar).setImageBitmap(ImageUtil.getStarImage(5.0f, 5, context))
        view.findViewById<TextView>(R.id.personal_start_value).text = TextUtil.numFormat(5.0, "#.##")
    }


    /**
     * Builds a fresh WheelPopup on every tap and overwrites mSelectPopup. Picking a row closes the
     * picker and passes mChoice with the chosen index to changeState.
     */
    private fun selectDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_choice_item, null)
        mSelectPopup = WheelPopup(view, context)
        mSelectPopup.setTitle("请选择上班车辆")
        mSelectPopup.setList(mPresenter.vehicleNumList)
        mSelectPopup.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                mSelectPopup.dismiss()
                mPresenter.changeState(mChoice, position)
            }
        })
        mSelectPopup.show()
    }

    /**
     * Acts as a toggle: calling it while the panel is visible hides it, otherwise it anchors the
     * panel at the top of the screen.
     */
    fun show() {
        if (isShowing) {
            dismiss()
        } else {
            showAtLocation(view, Gravity.TOP, 0, 0)
        }
    }

}
