/*
 * Builds a full-screen popup that shows the driver's personal panel: avatar, name, behaviour
 * score, vehicle, star rating, order count and a menu list taken from the presenter. Constructing
 * it runs initView, which binds the views and wires the click handlers, then calls
 * showPersonalInfo. showPersonalInfo fills the panel from the presenter's login and vehicle state
 * and asks for the driver info and the order total. notifyDriverInfo and notifyTotalResult write
 * those results into the panel. Tapping the car label opens a wheel picker when there are several
 * vehicles, and the chosen position goes to the presenter's changeState.
 */
package com.caltevan.driver.main.personal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.data.entity.DriverComment
import com.caltevan.driver.data.entity.TotalResult
import com.caltevan.driver.main.account.ProfileActivity
import com.caltevan.driver.main.home.presenter.MainPresenter
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.DensityTools
import com.caltevan.driver.util.ImageUtil
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.driver.view.widget.IconText
import com.caltevan.driver.view.widget.MostRecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding.view.RxView
import java.util.Locale
import kotlin.math.roundToInt
import rx.functions.Action1

class PersonalPopup(
    var view: View,
    var context: Activity,
    var mPresenter: MainPresenter,
    var mChoice:String
) : PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) {
    private lateinit var personalBack: ImageView
    lateinit var personalCar: IconText
    private lateinit var personalRoot: LinearLayout
    lateinit var personalInfo: LinearLayout
    lateinit var personalList: MostRecyclerView
    lateinit var personalLayout: RelativeLayout
    private lateinit var adapter: PersonalAdapter

    lateinit var personalName:TextView
    lateinit var tv_driver_score:TextView

    /**
     * Only one picker is kept; showVehiclePopup dismisses the previous one before it builds a new
     * one.
     */
    private var vehiclePopup: WheelPopup? = null

    /**
     * vehiclePopup is declared above, so its null initializer has already run when initView
     * executes. Outside touches don't dismiss the popup, and with clipping off the window may
     * extend past the screen bounds.
     */
    init {
        this.isFocusable = true
        this.isOutsideTouchable = false
        this.isClippingEnabled = false
        initView()
    }

    private fun showVehiclePopup(){
        vehiclePopup?.dismiss()
        val v = LayoutInflater.from(context).inflate(R.layout.popup_choice_item,null)
        vehiclePopup = WheelPopup(v,context)
        vehiclePopup?.setTitle("请选择上班车辆")
        vehiclePopup?.setList(mPresenter.vehicleNumList)
        vehiclePopup?.setCallBack(object:WheelPopup.ChoiceCallBack{
            // The picker is dismissed before changeState receives the picked position, together
            // with mChoice.
            override fun choiceItem(position: Int) {
                vehiclePopup?.dismiss()
                mPresenter.changeState(mChoice,position)
            }

        })
        vehiclePopup?.show()
    }

    private fun loadDriverData(){
        // If loginResult or its telephone is null, tel stays an empty string, so getDriverInfo
        // always receives a non-null String.
        var tel = ""
        mPresenter.loginResult?.let {
            tel = it.telephone ?: ""
        }
        mPresenter.getDriverInfo(tel)
        mPresenter.getOrderTotal()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        // Runs before anything below reads mPersonal, loginResult or the vehicle fields.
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
        adapter = PersonalAdapter(context, mPresenter.mPersonal)
        personalList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The position indexes mPersonal directly, so mPersonal must still match what the
                // adapter shows. The entry's cls is the activity that opens, and its id travels as
                // the "id" extra.
                val intent = Intent(context, mPresenter.mPersonal[position].cls)
                intent.putExtra("id", mPresenter.mPersonal[position].id)
                context.startActivity(intent)
            }

        })
        personalList.adapter = adapter

        // The subscriptions here are not stored, so nothing unsubscribes them when the popup is
        // dismissed.
        RxView.clicks(personalInfo).subscribe(object : Action1<Void> {
            override fun call(v: Void?) {
                context.startActivity(Intent(context, ProfileActivity::class.java))
            }

        })
        RxView.clicks(personalBack).subscribe(object : Action1<Void> {
            override fun call(t: Void?) {
                this@PersonalPopup.dismiss()
            }

        })
        RxView.clicks(personalCar).subscribe(object :Action1<Void>{
            override fun call(t: Void?) {
                // When there is only one vehicle or none, a tap on the car label does nothing.
                if (mPresenter.isManyVehicle) {
                    showVehiclePopup()
                }
            }

        })
        RxView.clicks(personalRoot).subscribe(object : Action1<Void> {
            override fun call(v: Void?) {
                this@PersonalPopup.dismiss()
            }

        })
        // Subscribing makes personalLayout handle its own taps. If it sits inside personalRoot,
        // taps on it then don't reach the root's dismiss handler.
        RxView.clicks(personalLayout).subscribe(NoOpClickAction)
        // Called last, because it reads fields that are only bound above.
        showPersonalInfo()
    }

    fun notifyDriverInfo(commnet:DriverComment?){
        // A null comment leaves the default five-star display in place.
        if(commnet == null){
            return
        }
        // A score of zero is shown as 5, for example 0 becomes 5.0. Any other score is shown as it
        // is. The star click listener is replaced on every call, so it always carries the latest
        // comment.
        view.findViewById<TextView>(R.id.personal_start_value).text = DTextUtil.numFormat(if(commnet.score.toDouble() == 0.0) 5.0 else commnet.score.toDouble(), "#.##")
        view.findViewById<ImageView>(R.id.personal_start_bar).setImageBitmap(ImageUtil.getStarImage(if(commnet.score.toFloat() == 0F)5F else commnet.score.toFloat(),5,context))
        view.findViewById<LinearLayout>(R.id.personal_star_click).setOnClickListener( StarClickListener(commnet))
    }

    fun notifyTotalResult(totalResult: TotalResult?){
        // If totalResult or historyOrderCount is null, %s prints "null" before 单.
        view.findViewById<TextView>(R.id.personal_orders).text = String.format("%s单",totalResult?.historyOrderCount)
    }

    fun show() {
        if (isShowing) {
            dismiss()
        } else {
            // The popup is anchored to its own content view at the top. When it is already
            // showing, calling show hides it instead.
            showAtLocation(view, Gravity.TOP, 0, 0)
        }
    }

    fun showPersonalInfo() {
        val headView = view.findViewById<ImageView>(R.id.personal_icon)
        val dp = DensityTools.dp2px(headView.context,24f).roundToInt()
        // The avatar is centre-cropped with 24dp rounded corners, and default_head is used both
        // while loading and on error.
        val options = RequestOptions()
            .transform(CenterCrop(),RoundedCorners(dp))
            .error(R.mipmap.default_head)
            .placeholder(R.mipmap.default_head)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        Glide.with(headView.context).load(mPresenter.loginResult?.driverHead?:"").apply(options).into(headView)

        personalName.text = mPresenter.loginResult?.driverName
        // A null assessmentScore is formatted by %d as the text "null".
        tv_driver_score.text = String.format(Locale.getDefault(),"行为分：%d",mPresenter.loginResult?.assessmentScore)

        // The vehicle label has three cases, tried in order: a default vehicle shows "type
        // number", several vehicles show a prompt, and otherwise it says none is linked. Nullable
        // String plus turns a null type or number into "null".
        if(mPresenter.vehicleDefault != null){
            personalCar.text = mPresenter.vehicleDefault?.vehicleType
                .plus("  ")
                .plus(mPresenter.vehicleDefault?.vehicleNum)
        }else if(mPresenter.isManyVehicle){
            personalCar.text = "请选择车辆"
        }else{
            personalCar.text = "您暂未关联车辆"
        }
        // The picker icon is visible only when a tap can actually open the picker.
        if(mPresenter.isManyVehicle){
            personalCar.setIconVisibility(View.VISIBLE)
        }else{
            personalCar.setIconVisibility(View.GONE)
        }

        // The stars and value are reset to 5 before the new data is requested. notifyDriverInfo
        // then overwrites them with the fetched score.
        view.findViewById<ImageView>(R.id.personal_start_bar).setImageBitmap(ImageUtil.getStarImage(5F,5,context))
        view.findViewById<TextView>(R.id.personal_start_value).text = DTextUtil.numFormat(5.0, "#.##")
        loadDriverData()
    }
}
