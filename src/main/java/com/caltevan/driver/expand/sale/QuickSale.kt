/*
 * Sells tickets on the spot through a fixed chain of choices: line, shift, boarding point,
 * drop-off point, ticket count or named passengers, phone, pay type, then submission. Each entry
 * point is gated by validateStep with a step number, and each new choice calls resetFromStep so
 * that every later choice and the price are cleared first. The presenter holds the chosen line,
 * shift, pay type and passenger list and calls back into the view methods here, while this
 * activity holds the chosen points, their cities and the last price query. A location fix is
 * matched against the shift's departure cities and the drawn service-area polygons to prefill the
 * boarding point, and updatePrice recomputes the total from the price result, the discount field
 * and each passenger's ticket type.
 */
package com.caltevan.driver.expand.sale

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.base.location.OnLocationListener
import com.caltevan.driver.data.enmus.ChoicePointType
import com.caltevan.driver.data.enmus.PayType
import com.caltevan.driver.data.entity.Passenger
import com.caltevan.driver.data.entity.QueryPriceResult
import com.caltevan.driver.data.entity.SaleCityResult
import com.caltevan.driver.data.entity.SaleEndCity
import com.caltevan.driver.data.entity.SaleLineArea
import com.caltevan.driver.data.entity.SaleLineResult
import com.caltevan.driver.data.entity.SalePointBean
import com.caltevan.driver.data.entity.SaleShiftResult
import com.caltevan.driver.data.entity.SaleSubmitResult
import com.caltevan.driver.databinding.ActivitySaleQuickBinding
import com.caltevan.driver.expand.sale.adapter.PassengerAdapter
import com.caltevan.driver.expand.sale.presenter.QuickSalePresenter
import com.caltevan.driver.util.ConfigUtils
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.DecimalUtils
import com.caltevan.driver.util.IMUtils
import com.caltevan.driver.util.IntentUtil
import com.caltevan.driver.util.Log.LogF
import com.caltevan.driver.view.popup.AdultChoicePopup
import com.caltevan.driver.view.popup.SelectCountPopup
import com.caltevan.driver.view.popup.WheelPopup
import com.caltevan.driver.view.widget.edit.MoneyFilter
import com.caltevan.driver.view.widget.tencentMap.TTrackMap
import com.caltevan.lib.util.SoftInput
import com.caltevan.lib.util.TextUtil
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.tencent.map.geolocation.TencentLocation
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import java.math.BigDecimal
import java.util.Locale
import rx.android.schedulers.AndroidSchedulers

/**
 * 快速售票
 */
class QuickSale : BaseMVPActivity<QuickSalePresenter, ActivitySaleQuickBinding>(), QuickSalePresenter.QuickSaleView, OnLocationListener {

    /**
     * One picker is shared by the line, shift and pay-type choices; each opener dismisses the
     * previous one before building a new one.
     */
    private var wheelPopup: WheelPopup? = null
    /**
     * Rebuilt from the chosen shift's departure cities in showChoiceShift. It is handed to the
     * boarding-point chooser and searched by region-code prefix when a location fix arrives.
     */
    private val departureCities = ArrayList<SaleCityResult>()
    /**
     * Polygons currently drawn on the map. clearPolygons removes them from the map and empties
     * this list, and it runs on every boarding or drop-off reset.
     */
    private val servicePolygonList = ArrayList<Polygon>()
    /**
     * Set either from the chooser result under "cityInfo" or by matching a location fix. The city
     * number feeds the end-city and service-area requests.
     */
    private var departureCity: SaleCityResult? = null
    /**
     * Set from the drop-off chooser result. Its productNo is used for both the price query and the
     * submitted order.
     */
    private var arrivalCity: SaleCityResult? = null

    /**
     * Last price query answer. Its block (remaining tickets), freeTicketBlock, price and
     * childPriceRule drive every ticket limit and the total, so each reset of the drop-off point
     * or the order sets it back to null.
     */
    private var priceResult: QueryPriceResult? = null
    private var departurePoint: SalePointBean? = null
    private var arrivalPoint: SalePointBean? = null


    private var passengerAdapter: PassengerAdapter? = null

    /**
     * Last accepted fix, or null when the fix reported an error or lacked a city code or name.
     * onReqSaleCityServiceArea reads it when the service area arrives.
     */
    private var currentLocation: TencentLocation? = null
    private var tencentMap: TencentMap? = null
    private var adultPopup: AdultChoicePopup? = null
    private var countPopup: SelectCountPopup? = null
    /**
     * Formatted total from the last updatePrice run, passed on to the web payment page.
     */
    private var totalPrice = "0"

    /**
     * After the sale config loads, the remembered line is checked only if one was saved by
     * saveLastSaleLine.
     */
    override fun onReqSaleConfigSuccess() {
        val lastLine = ConfigUtils.getLastSaleLineCode(this)
        if (!lastLine.isNullOrBlank()) {
            mPresenter.checkLastSaleLine()
        }
    }

    /**
     * Runs asynchronously, so it returns early if the user already picked a line meanwhile.
     * Otherwise it loads the returned lines, looks up the saved code and selects that line through
     * the same reset-and-refresh path as a manual choice.
     */
    override fun onReqLastLineCheckSuccess(result: List<SaleLineResult>) {
        if (mPresenter.mChoiceLine != null) {
            return
        }
        val lastLine = ConfigUtils.getLastSaleLineCode(this)
        if (lastLine.isNullOrBlank()) {
            return
        }
        wheelPopup?.dismiss()
        mPresenter.updateSaleLines(result)
        val saleLine = mPresenter.getRelationLine(lastLine)
        if (saleLine != null) {
            selectLine(saleLine)
        }
    }

    /**
     * Shows the line picker with the current line's shortened name as the preselected entry. The
     * picked index is read from lineList, so saleLines and lineList must have the same order and
     * length.
     */
    override fun notifyLineData(saleLines: MutableList<String>, lineList: MutableList<SaleLineResult>) {
        wheelPopup?.dismiss()
        val mChoiceLine = mPresenter.mChoiceLine
        var showLine: String? = null
        if (mChoiceLine != null) {
            showLine = mChoiceLine.lineName ?: ""
            // Names with five or more dash-separated stops keep the first two and last two. For
            // example, "A—B—C—D—E" becomes "A—B……D—E", and anything still over 18 characters is
            // cut to 18 plus "...". updateLineName applies the same rule.
            val strings = showLine.split("—")
            if (strings.size >= 5) {
                showLine = strings[0] + "—" + strings[1] + "……" + strings[strings.size - 2] + "—" + strings[strings.size - 1]
            }
            if (showLine.length > 18) {
                showLine = showLine.substring(0, 18) + "..."
            }
        }
        val popView = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        wheelPopup = WheelPopup(popView, mContext)
        wheelPopup?.setList(saleLines, showLine)
        wheelPopup?.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                selectLine(lineList[position])
            }
        })
        wheelPopup?.show()
    }

    /**
     * resetFromStep(1) runs while the old line is still set, which clears the shift, points, price
     * and passengers. onLineChanged then redraws the panels for the newly assigned line.
     */
    private fun selectLine(selectLine: SaleLineResult) {
        resetFromStep(1)
        mPresenter.mChoiceLine = selectLine
        onLineChanged()
    }

    /**
     * refreshDiscount shows the discount field only for lines with supportDriverPrice "1", clears
     * it and returns to the discount tab. The line code is saved before the presenter is asked for
     * the new line's shifts.
     */
    private fun onLineChanged() {
        updateLineName()
        refreshDiscount()
        refreshTicketPanel()
        saveLastSaleLine()
        mPresenter.initShiftList(false)
    }

    /**
     * Same picker pattern as the line list. The picked shift is stored in the presenter, and
     * notifyCurShiftData then resets everything after it.
     */
    override fun notifyShiftData(showShift: MutableList<String>, mShiftList: MutableList<SaleShiftResult>) {
        wheelPopup?.dismiss()
        val showTime = mPresenter.mChoiceShift?.showTime
        val popView = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        wheelPopup = WheelPopup(popView, mContext)
        wheelPopup?.setList(showShift, showTime)
        wheelPopup?.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                mPresenter.mChoiceShift = mShiftList[position]
                notifyCurShiftData()
            }
        })
        wheelPopup?.show()
    }

    /**
     * Clears the points and the order first. When no shift is set, "--" is shown, and because that
     * text is not empty showChoiceShift still rebuilds an empty departure list and sets the hint.
     */
    override fun notifyCurShiftData() {
        resetFromStep(2)
        val showTime = mPresenter.mChoiceShift?.showTime ?: "--"
        showChoiceShift(showTime)
    }

    /**
     * Needs a line and a shift. The current point and city are passed so the chooser can preselect
     * them.
     */
    private fun chooseDeparturePoint() {
        if (!validateStep(2)) {
            return
        }
        openLocationChooser(ChoicePointType.DEPARTURE, departureCities, departurePoint)
    }

    /**
     * End cities are converted to SaleCityResult so the drop-off chooser gets the same type as the
     * boarding one, with the current drop-off point preselected.
     */
    override fun notifyEndCities(endCities: ArrayList<SaleEndCity>) {
        val resultList = ArrayList<SaleCityResult>()
        for (tmp in endCities) {
            resultList.add(toCityResult(tmp))
        }
        openLocationChooser(ChoicePointType.ARRIVAL, resultList, arrivalPoint)
    }

    /**
     * handlePriceResult rebuilds the passenger list or count first, so that updatePrice sums over
     * the new list.
     */
    @SuppressLint("SetTextI18n")
    override fun notifyPriceResult(result: QueryPriceResult?) {
        priceResult = result
        handlePriceResult()
        updatePrice()
    }

    /**
     * Needs a line, a shift and a boarding point. The end-city request is keyed by the boarding
     * city, the line and the shift's departure time.
     */
    private fun requestEndCities() {
        if (!validateStep(3)) {
            return
        }
        val startCity = if (departurePoint == null) "" else departureCity?.cityNo ?: ""
        val lineNo = mPresenter.mChoiceLine?.lineNo ?: ""
        val departureTime = mPresenter.mChoiceShift?.departureTime ?: ""
        mPresenter.getEndCityList(startCity, lineNo, departureTime)
    }

    /**
     * 打开定位选择地址选择器
     */
    private fun openLocationChooser(type: ChoicePointType, cityResults: ArrayList<SaleCityResult>, selPoint: SalePointBean?) {
        // Request code 0 marks the result as a point choice; onActivityResult handles it in its
        // requestCode == 0 branch.
        val cityInfo = if (type == ChoicePointType.DEPARTURE) departureCity else arrivalCity
        SaleLocationActivity.show(this, cityResults, selPoint, cityInfo, type, 0)
    }


    /**
     * 显示当前选择的购票张数并且更新乘客信息
     */
    private fun setTicketCount(count: Int) {
        // Replaces the passenger list with count blank passengers, as used on lines without
        // real-name tickets. For example, count 3 shows "3张" and three entries priced as adults.
        mBinding.quickSaleCount.setText(String.format("%d张", count))
        val datas = ArrayList<Passenger>()
        for (i in 0 until count) {
            datas.add(Passenger("", "", "", "0", false, false))
        }
        setPassengers(datas)
    }

    /**
     * The presenter's list is the single store: it is refilled in place and handed to the adapter,
     * then the add controls and the total are refreshed.
     */
    private fun setPassengers(data: ArrayList<Passenger>) {
        mPresenter.passengers.clear()
        mPresenter.passengers.addAll(data)
        passengerAdapter?.setNewData(mPresenter.passengers)
        updateAddControls()
        updatePrice()
    }


    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_INFO) {
            if (resultCode == RESULT_OK) {
                val bundle: Bundle? = data?.extras
                if (bundle != null && bundle.containsKey("arg.data")) {
                    try {
                        val data: ArrayList<Passenger> = bundle.getParcelableArrayList<Passenger>("arg.data") ?: ArrayList()
                        setPassengers(data)
                    } catch (e: Exception) {
                    }
                }
            }
        } else if (requestCode == 0) {
            if (data != null) {
                val extras = data.extras ?: return
                val type = extras.getString("choiceType")
                LogF.e("sale", "result：$type")
                // A new drop-off point clears the order before storing the point. The price is
                // then queried only when a city came back, with any missing coordinate sent as
                // 0.0.
                if (type == ChoicePointType.ARRIVAL.type) {
                    resetFromStep(4)
                    arrivalPoint = extras.getParcelable("choicePoint")
                    arrivalCity = extras.getParcelable("cityInfo")
                    mBinding.quickSaleOffPoint.setText(arrivalPoint?.name ?: "")
                    priceResult = null
                    if (arrivalCity != null) {
                        val productNo = arrivalCity?.productNo ?: ""
                        val departureLat = departurePoint?.lagLng?.latitude ?: 0.0
                        val departureLng = departurePoint?.lagLng?.longitude ?: 0.0
                        val arrivalLat = arrivalPoint?.lagLng?.latitude ?: 0.0
                        val arrivalLng = arrivalPoint?.lagLng?.longitude ?: 0.0
                        mPresenter.getQueryPrice(productNo, departureLat, departureLng, arrivalLat, arrivalLng)
                    }
                } else if (type == ChoicePointType.DEPARTURE.type) {
                    // A new boarding point invalidates the drop-off point and the price, since the
                    // price query uses both points.
                    resetFromStep(3)
                    departurePoint = extras.getParcelable("choicePoint")
                    departureCity = extras.getParcelable("cityInfo")
                    mBinding.quickSaleOnPoint.setText(departurePoint?.name ?: "")
                }
            }
        }
    }

    /**
     * Branches on the presenter's chosen pay type: QR code or the web payment page.
     */
    override fun notifyPay(submitInfo: SaleSubmitResult, payType: PayType) {
        if (mPresenter.mChoicePayType == PayType.QR_PAY) {
            openQrPay(submitInfo)
        } else {
            openWebPay(submitInfo)
        }
    }

    /**
     * 扫码支付
     */
    private fun openQrPay(result: SaleSubmitResult) {
        // The ticket count is the number of passenger entries, sent as a string extra.
        val all = mPresenter.passengers.size
        val intent = Intent(mContext, SalePayQr::class.java)
        intent.putExtra("submit", result)
        intent.putExtra("phone", mBinding.quickSalePhone.text.toString())
        intent.putExtra("count", "" + all)
        startActivity(intent)
    }

    /**
     * Wap支付
     */
    private fun openWebPay(result: SaleSubmitResult) {
        // Builds the payment URL as payUrl?businessNo=<orderNo>&userToken=<token>, then appends
        // the back URL, the manual back URL (payBackUrl plus "##backToNative"), the quit URL
        // (payBackUrl plus "##quickUrl") and the channel token.
        val config = mPresenter.mSaleConfig
        val manualBackUrl: String = config?.payBackUrl.toString() + "##backToNative"
        val backUrl = config?.payBackUrl
        val quickUrl: String = config?.payBackUrl.toString() + "##quickUrl"
        val url = config?.payUrl.toString() + "?businessNo=" + result.orderNo + "&userToken=" + result.userToken
        val ext = "&backUrl=$backUrl&manualBackUrl=$manualBackUrl&quitUrl=$quickUrl&UVtoken=${config?.channelToken}"
        LogF.e("payUrl", config?.payUrl.toString() + "?businessNo=" + result.orderNo)
        IntentUtil.startWeb(this, "", url + ext, backUrl, totalPrice)
    }

    /**
     * Requires all checks through step 7. The line is saved again so a completed sale is
     * remembered, and each passenger goes through clone() into a new list for the request.
     */
    private fun submitOrder() {
        if (!validateStep(7)) {
            return
        }
        saveLastSaleLine()
        val phone = mBinding.quickSalePhone.text.toString()
        val passengers = ArrayList<Passenger>()
        mPresenter.passengers.forEach {
            passengers.add(it.clone())
        }
        val discountText = mBinding.etDiscount.text
        val discount = if (mBinding.vDiscount.visibility == View.VISIBLE) DecimalUtils.format(discountText.toString()) else BigDecimal.ZERO
        // The discount is sent as a signed per-ticket adjustment. For example, 5 on the discount
        // tab is sent as -5, and 5 on the add tab as 5.
        val realDiscount = if (mBinding.tvPriceDiscount.isSelected) {
            discount.negate()
        } else {
            discount
        }
        val departure = departurePoint
        val arrival = arrivalPoint
        // Local copies let the non-null points be passed directly; validateStep(7) has already
        // required both.
        if (departure != null && arrival != null) {
            val productNo = arrivalCity?.productNo ?: ""
            val coordinateNo = mPresenter.mSaleConfig?.coordinateNo ?: ""
            mPresenter.submitOrder(productNo,
                    phone,
                    departure,
                    arrival,
                    passengers,
                    coordinateNo,
                    mPresenter.mChoicePayType.type,
                    DecimalUtils.toString(realDiscount))
        }
    }

    /**
     * Selects the subtract tab; setPriceTab recomputes the total.
     */
    private fun selectDiscountTab() {
        setPriceTab(true)
    }

    /**
     * Selects the add tab; setPriceTab recomputes the total.
     */
    private fun selectAddTab() {
        setPriceTab(false)
    }

    /**
     * Single entry point for recomputing the total after tab or discount edits.
     */
    private fun refreshPrice() {
        updatePrice()
    }

    /**
     * 更新价格
     */
    private fun updatePrice() {
        // Per-ticket price is the base minus or plus the discount, and the total sums it over
        // passengers. For example, base 30 with discount 5 on the discount tab gives 25, and the
        // add tab gives 35. A discount of 35 is clamped by min to 30, so the price is 0 rather
        // than negative. The discount counts only while vDiscount is visible.
        val discountText = mBinding.etDiscount.text
        val discount = if (mBinding.vDiscount.visibility == View.VISIBLE) DecimalUtils.format(discountText.toString()) else BigDecimal.ZERO
        val basePrice = DecimalUtils.format(priceResult?.price)
        // BigDecimal.ONE is supplied as the second argument, so a missing rule prices children
        // like adults.
        val childPriceRule = DecimalUtils.format(priceResult?.childPriceRule, BigDecimal.ONE)
        val price = if (mBinding.tvPriceDiscount.isSelected) {
            basePrice.subtract(basePrice.min(discount))
        } else {
            basePrice.add(discount)
        }
        // The child multiplier applies only when the line has supportChildTicket "1", rounded up
        // to one decimal. For example, 25 × 0.33 = 8.25 becomes 8.3. Passengers with ticketType
        // "1" pay this price and all others pay the full price.
        val possibleChildPrice = if (mPresenter.mChoiceLine?.supportChildTicket == "1") {
            price.multiply(childPriceRule).setScale(1, BigDecimal.ROUND_UP)
        } else {
            price
        }
        var totalPrice = BigDecimal.ZERO
        mPresenter.passengers.forEach { passenger ->
            totalPrice = if (passenger.ticketType == "1") {
                totalPrice.add(possibleChildPrice)
            } else {
                totalPrice.add(price)
            }
        }
        // Stored for the web payment page as well as shown in the label.
        this.totalPrice = DecimalUtils.toString(totalPrice, 2, 0)
        mBinding.quickSalePrice.text = String.format(Locale.getDefault(), "￥%s", this.totalPrice)
    }

    /**
     * Removing an adult also removes child-card entries tied to that adult, so several rows may
     * disappear and the whole adapter is refreshed.
     */
    private fun removePassenger(position: Int) {
        try {
            val remove = mPresenter.passengers.removeAt(position)
            if (Passenger.isAdultTicket(remove.ticketType)) {
                removeLinkedChildren(remove)
            }
        } catch (e: Exception) {
        }
        passengerAdapter?.notifyDataSetChanged()
        updateAddControls()
        updatePrice()
    }

    /**
     * Works only on lines with supportFreeTicket "1" and only on adults. Turning a baby on checks
     * babyTicketCount + 1 against freeTicketBlock; for example, with 2 free slots and 2 babies
     * already added it is refused. Turning it off is never checked.
     */
    private fun toggleBabyTicket(position: Int) {
        val choiceLine = mPresenter.mChoiceLine
        if (choiceLine?.supportFreeTicket != "1") {
            return
        }
        try {
            val passenger = mPresenter.passengers[position]
            if (Passenger.isAdultTicket(passenger.ticketType)) {
                if (!passenger.isAddBaby) {
                    val babyCount = DTextUtil.toInt(priceResult?.freeTicketBlock)
                    if (mPresenter.babyTicketCount + 1 > babyCount) {
                        toast("携童余票不足")
                        return
                    }
                }
                passenger.isAddBaby = !passenger.isAddBaby
            }
            passengerAdapter?.notifyDataSetChanged()
            updatePrice()
        } catch (e: Exception) {
        }
    }

    /**
     * Long press adds a child card only when the line has supportChildCard "1".
     */
    private fun onPassengerLongPress(position: Int) {
        val choiceLine = mPresenter.mChoiceLine
        if (choiceLine?.supportChildCard == "1") {
            try {
                val passenger = mPresenter.passengers[position]
                addChildCard(passenger)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 添加子卡
     */
    private fun addChildCard(passenger: Passenger) {
        // Child tickets (ticketType "1") cannot carry a further child card. The remaining-ticket
        // check uses ticketCount + 1 against block; for example, with block 3 and 3 tickets
        // already taken the add is refused.
        if (passenger.ticketType == "1") {
            return
        }
        val totalTicket = DTextUtil.toInt(priceResult?.block)
        if (mPresenter.ticketCount + 1 > totalTicket) {
            toast("余票不足")
            return
        }
        val newPassenger = Passenger.buildChildCard(passenger)
        mPresenter.passengers.add(newPassenger)
        passengerAdapter?.notifyDataSetChanged()
        updateAddControls()
        updatePrice()
    }

    /**
     * At least one adult is needed. With exactly one adult the child is added to that adult
     * directly, and with several the user picks one from a popup.
     */
    private fun addChildFromAdult(isChildTicket: Boolean) {
        val adultPassengers = mPresenter.adultTickets
        if (adultPassengers.isEmpty()) {
            toast("请先添加一位成人信息")
            return
        }
        val totalTicket = DTextUtil.toInt(priceResult?.block)
        if (mPresenter.ticketCount + 1 > totalTicket) {
            toast("余票不足")
            return
        }
        if (adultPassengers.size == 1) {
            addChildCard(adultPassengers[0])
            return
        }
        showAdultPopup(adultPassengers)
    }

    /**
     * 显示成人选择菜单
     */
    private fun showAdultPopup(adultPassengers: List<Passenger>) {
        // Any earlier adult popup is dismissed before a new one replaces it.
        adultPopup?.dismiss()
        adultPopup = AdultChoicePopup(this)
        adultPopup?.setTitle("请选择成人证件为随行儿童购票")
        adultPopup?.setData(adultPassengers)
        adultPopup?.setOnItemSelectedListener(object : AdultChoicePopup.OnItemSelectedListener {
            override fun onItemSelected(passenger: Passenger) {
                addChildCard(passenger)
            }
        })
        adultPopup?.showAsDropDown(mBinding.root, Gravity.CENTER, 0, 0)
    }

    /**
     * Uses iterator.remove so entries can be deleted while walking the presenter's list. Only
     * entries with the parent's cardNo and useParentCard set are removed; the parent was already
     * taken out by removePassenger.
     */
    private fun removeLinkedChildren(parent: Passenger) {
        val all = mPresenter.passengers
        val iterator = all.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.cardNo == parent.cardNo && next.useParentCard) {
                iterator.remove()
            }
        }
    }

    /**
     * Needs a drop-off point. The popup gets the remaining block and the current passenger count,
     * and a pick rebuilds the list through setTicketCount.
     */
    private fun showCountPopup() {
        if (!validateStep(4)) {
            return
        }
        countPopup?.dismiss()
        val block = DTextUtil.toInt(priceResult?.block)
        countPopup = SelectCountPopup(this)
        countPopup?.choiceCallBack = object : SelectCountPopup.ChoiceCallBack {
            override fun choiceCount(count: Int) {
                countPopup?.dismiss()
                setTicketCount(count)
            }
        }
        countPopup?.setTitle("请选择购票张数")?.setTotal(block, mPresenter.passengers.size)?.show(mBinding.root)
    }

    /**
     * Needs a drop-off point and at least one remaining ticket. The editor gets the current list
     * and returns the edited one under REQUEST_CODE_INFO.
     */
    private fun openAddPassenger() {
        if (!validateStep(4)) {
            return
        }
        val totalTicket = DTextUtil.toInt(priceResult?.block)
        if (mPresenter.ticketCount + 1 > totalTicket) {
            toast("余票不足")
            return
        }
        AddTicketInfo.show(this, REQUEST_CODE_INFO, mPresenter.passengers)
    }

    /**
     * resetPriceTab runs before any price is read, so the discount tab is selected from the start.
     * initSaleConfig leads to onReqSaleConfigSuccess and the remembered-line check.
     */
    override fun initView() {
        initMap()
        resetPriceTab()
        mPresenter.initSaleConfig()
        mPresenter.initPayType(mContext)
        bindClickListeners()
        initPassengerList()
    }

    private fun initMap() {
        tencentMap = mBinding.mapView.map
        val editText = mBinding.etDiscount.editableText
        // MoneyFilter(2) is installed on the discount field here, alongside the map setup.
        editText.filters = arrayOf<InputFilter>(MoneyFilter(2))
    }

    /**
     * The adapter shares the presenter's list object. Child clicks are routed by view id to delete
     * or to the baby toggle, and the long-click listener returns true to consume the event.
     */
    private fun initPassengerList() {
        passengerAdapter = PassengerAdapter()
        passengerAdapter?.setNewData(mPresenter.passengers)
        passengerAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view?.id == R.id.iv_delete) {
                removePassenger(position)
            }
            if (view?.id == R.id.v_baby) {
                toggleBabyTicket(position)
            }
        }
        passengerAdapter?.setOnItemLongClickListener { _, _, position ->
            onPassengerLongPress(position)
            true
        }
        mBinding.rvContent.adapter = passengerAdapter
        mBinding.rvContent.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Most pickers hide the soft keyboard before opening. The phone and discount fields are
     * watched as text streams on the main thread.
     */
    private fun bindClickListeners() {
        RxView.clicks(mBinding.quickSaleLine).subscribe({
            IMUtils.hideKeyboard(this, currentFocus)
            mPresenter.initLineList()
        })
        RxView.clicks(mBinding.vLineTag).subscribe {
            IMUtils.hideKeyboard(this, currentFocus)
            switchToRelatedLine()
        }
        RxView.clicks(mBinding.quickSaleShift).subscribe({
            IMUtils.hideKeyboard(this, currentFocus)
            mPresenter.initShiftList()
        })
        RxView.clicks(mBinding.quickSaleOnPoint).subscribe({
            IMUtils.hideKeyboard(this, currentFocus)
            chooseDeparturePoint()
        })
        RxView.clicks(mBinding.quickSaleOffPoint).subscribe({
            IMUtils.hideKeyboard(this, currentFocus)
            requestEndCities()
        })
        RxView.clicks(mBinding.quickSaleCount).subscribe({
            IMUtils.hideKeyboard(this, currentFocus)
            showCountPopup()
        })
        RxView.clicks(mBinding.tvAddMenu).subscribe({
            IMUtils.hideKeyboard(this, currentFocus)
            openAddPassenger()
        })

        RxView.clicks(mBinding.tvAddPassenger).subscribe({
            openAddPassenger()
        })
        RxView.clicks(mBinding.tvAddChild).subscribe({
            addChildFromAdult(true)
        })

        RxView.clicks(mBinding.quickSaleSubmit).subscribe({
            submitOrder()
        })
        RxView.clicks(mBinding.quickSaleWay).subscribe({
            IMUtils.hideKeyboard(this, currentFocus)
            showPayTypePopup()
        })

        RxTextView.textChanges(mBinding.quickSalePhone).map { it.toString() }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // The keyboard is dismissed once 11 characters are typed.
            if (it.length == 11) {
                SoftInput.hideSoftInput(this, mBinding.quickSalePhone)
            }
        }

        RxView.clicks(mBinding.tvPriceAdd).subscribe({
            selectAddTab()
        })
        RxView.clicks(mBinding.tvPriceDiscount).subscribe({
            selectDiscountTab()
        })
        RxTextView.textChanges(mBinding.etDiscount).map { it.toString() }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            onDiscountTextChanged(it)
        }
        initPassengerList()
    }

    /**
     * Shown through vLineTag only when the line has a relatedLineNo. The related line is looked up
     * in the presenter's loaded lines, and a toast is shown when it is absent.
     */
    private fun switchToRelatedLine() {
        val saleLine = mPresenter.mChoiceLine ?: return
        val relatedLineNo = saleLine.relatedLineNo ?: return
        val relatedLine = mPresenter.getRelationLine(relatedLineNo)
        if (relatedLine == null) {
            toast("未找到往返线路信息")
            return
        }
        selectLine(relatedLine)
    }

    /**
     * Every edit of the discount field recomputes the total; the text itself is read again inside
     * updatePrice.
     */
    private fun onDiscountTextChanged(text: String) {
        refreshPrice()
    }

    /**
     * true selects the subtract (discount) tab and false the add tab, and the total is recomputed
     * afterwards.
     */
    private fun setPriceTab(isCoupon: Boolean) {
        // updatePrice, validateStep and submitOrder read isSelected on tvPriceDiscount; the
        // backgrounds and colors only mirror it.
        mBinding.tvPriceDiscount.isSelected = isCoupon
        if (isCoupon) {
            mBinding.tvPriceAdd.setBackgroundResource(R.drawable.ic_tab_left_normal_background)
            mBinding.tvPriceDiscount.setBackgroundResource(R.drawable.ic_tab_right_pressed_background)
            mBinding.tvPriceAdd.setTextColor(Color.parseColor("#AB5F22"))
            mBinding.tvPriceDiscount.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            mBinding.tvPriceAdd.setBackgroundResource(R.drawable.ic_tab_left_pressed_background)
            mBinding.tvPriceDiscount.setBackgroundResource(R.drawable.ic_tab_right_normal_background)
            mBinding.tvPriceAdd.setTextColor(Color.parseColor("#FFFFFF"))
            mBinding.tvPriceDiscount.setTextColor(Color.parseColor("#AB5F22"))
        }
        refreshPrice()
    }

    private fun updateLineName() {
        val choiceLine = mPresenter.mChoiceLine
        // The round-trip tag appears only when the line names a related line, which is what
        // switchToRelatedLine needs.
        if (choiceLine?.relatedLineNo.isNullOrBlank()) {
            mBinding.vLineTag.visibility = View.GONE
        } else {
            mBinding.vLineTag.visibility = View.VISIBLE
        }
        val tvLine = mBinding.tvLine
        if (mPresenter.mChoiceLine == null) {
            tvLine.text = getString(R.string.choice_line)
            tvLine.setTextColor(ContextCompat.getColor(this, R.color.text_gray))
        } else {
            var name = mPresenter.mChoiceLine?.lineName ?: ""
            val strings = name.split("—")
            if (strings.size >= 5) {
                name = strings[0] + "—" + strings[1] + "……" + strings[strings.size - 2] + "—" + strings[strings.size - 1]
            }
            if (name.length > 18) {
                name = name.substring(0, 18) + "..."
            }
            tvLine.text = name
            tvLine.setTextColor(ContextCompat.getColor(this, R.color.black))
        }
    }

    /**
     * An empty string clears the shift. Any other text rebuilds departureCities from the chosen
     * shift before trying to prefill the boarding point.
     */
    override fun showChoiceShift(shift: String) {
        if (TextUtil.isEmptyString(shift)) {
            clearShift()
        } else {
            departureCities.clear()
            val departureList = mPresenter.mChoiceShift?.departureCities ?: ArrayList()
            departureList.forEach { tmp -> departureCities.add(toDepartureCity(tmp)) }
            mBinding.quickSaleShift.setText(shift)
            initDefaultDeparture()
        }
    }

    /**
     * Location is requested only when the shift has departure cities to match against; otherwise
     * the boarding point just shows its hint.
     */
    private fun initDefaultDeparture() {
        LogF.e("sale", "initDefaultLocation")
        val saleDepartureInfos = mPresenter.mChoiceShift?.departureCities
        val size = saleDepartureInfos?.size ?: 0
        if (size > 0) {
            requestLocationPermission()
        } else {
            mBinding.quickSaleOnPoint.setHint(resources.getString(R.string.please_choice))
        }
    }

    /**
     * The permission subscription is tracked with addDisposable, and location is requested only
     * when both permissions are granted.
     */
    private fun requestLocationPermission() {
        val disposable = buildReqPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { granted ->
                    if (granted) {
                        requestLocation()
                    }
                }
        addDisposable(disposable)
    }

    /**
     * Steps cascade: each one clears its own choice and everything after it. 1 clears the discount
     * field, shift, points and order; 2 clears points and order; 3 clears the drop-off point and
     * order; 4 clears only the order. Other values do nothing.
     */
    private fun resetFromStep(judge: Int) {
        when (judge) {
            1 -> {//线路变化
                hideDiscount()
                clearShift()
                resetDeparture()
                resetEndPoint()
                resetOrder()
            }

            2 -> {//班次变化：重置上车点、下车点与订单
                resetDeparture()
                resetEndPoint()
                resetOrder()
            }
            3 -> {//上车点变化：重置下车点与订单
                resetEndPoint()
                resetOrder()
            }

            4 -> {
                resetOrder()
            }
        }
    }

    /**
     * Acts only when a shift is set, so repeated resets leave the field text untouched.
     */
    private fun clearShift() {
        if (mPresenter.mChoiceShift != null) {
            mPresenter.mChoiceShift = null
            mBinding.quickSaleShift.setHint(resources.getString(R.string.choice_shift))
        }
    }

    /**
     * Polygons belong to the boarding city's service area, so they go with the boarding point.
     */
    private fun resetDeparture() {
        clearPolygons()
        departureCity = null
        departurePoint = null
        mBinding.quickSaleOnPoint.setHint(resources.getString(R.string.please_choice))
    }

    /**
     * The drop-off point, its city and the price are cleared together, since the price depends on
     * both points.
     */
    private fun resetEndPoint() {
        clearPolygons()
        arrivalCity = null
        arrivalPoint = null
        mBinding.quickSaleOffPoint.setHint(resources.getString(R.string.please_choice))
        priceResult = null
    }

    /**
     * Clears the price and passengers, resets the ticket panel, then recomputes, so the label
     * shows a zero total.
     */
    private fun resetOrder() {
        priceResult = null
        clearPassengers()
        refreshTicketPanel()
        updatePrice()
    }

    /**
     * Checks are cumulative, and judge says how far to go: 1 line, 2 shift, 3 boarding point, 4
     * drop-off point, 5 remaining tickets and passengers, 6 phone, 7 discount. The callers here
     * pass 2, 3, 4 and 7.
     */
    private fun validateStep(judge: Int): Boolean {
        // 验证线路是否有效
        if (mPresenter.mChoiceLine == null) {
            toast(resources.getString(R.string.choice_line_first))
            return false
        }
        if (judge == 1) {
            return true
        }
        if (mPresenter.mChoiceShift == null) {
            toast(resources.getString(R.string.choice_shift))
            return false
        }
        if (judge == 2) {
            return true
        }
        if (departurePoint == null) {
            toast(resources.getString(R.string.choice_up_point))
            return false
        }
        if (judge == 3) {
            return true
        }
        if (arrivalPoint == null) {
            toast(resources.getString(R.string.choice_down_point))
            return false
        }
        if (judge == 4) {
            return true
        }
        // Zero remaining tickets blocks submission even if passengers are listed.
        if (DTextUtil.toInt(priceResult?.block) == 0) {
            toast(resources.getString(R.string.not_more_ticket))
            return false
        }
        if (mPresenter.passengers.isEmpty()) {
            toast(resources.getString(R.string.msg_add_passenger))
            return false
        }
        if (judge == 5) {
            return true
        }
        if (!TextUtil.isMobileNum(mBinding.quickSalePhone.text.toString())) {
            toast(resources.getString(R.string.please_input_phone))
            return false
        }
        if (judge == 6) {
            return true
        }
        // Same discount rule as in updatePrice and submitOrder: the field only counts while
        // vDiscount is visible. The price label clamps an oversized discount, but here it blocks
        // submission. For example, a discount of 35 on a base price of 30 is refused.
        val discountText = mBinding.etDiscount.text
        val discount = if (mBinding.vDiscount.visibility == View.VISIBLE) DecimalUtils.format(discountText.toString()) else BigDecimal.ZERO
        val basePrice = DecimalUtils.format(priceResult?.price)
        if (mBinding.tvPriceDiscount.isSelected && discount.compareTo(basePrice) > 0) {
            toast(resources.getString(R.string.hint_ticket_discount_warn))
            return false
        }
        return true
    }

    /**
     * onLocationChanged detaches the listener on the first callback, so each request uses a single
     * fix.
     */
    private fun requestLocation() {
        TTrackMap.getInstance().attachLocationListener(this)
    }

    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        TTrackMap.getInstance().detachLocationListener(this)
        handleLocation(location, error, reason)
    }

    /**
     * A fix is accepted only with error 0 and a non-empty city code and city name. It is used only
     * when departure cities exist and no boarding point has been chosen yet.
     */
    private fun handleLocation(location: TencentLocation?, error: Int, reason: String?) {
        LogF.d2f("LBS", "${Thread.currentThread()}-onLocationChanged($location,$error,$reason)")
        val loc = if (error == 0 && location != null && !location.cityCode.isNullOrEmpty() && !location.city.isNullOrEmpty()) {
            location
        } else {
            null
        }
        currentLocation = loc
        if (loc != null) {
            if (departureCities.size > 0 && departurePoint == null) {
                var locationCityCode = ""
                try {
                    // The first four characters of the city code are matched as a prefix of
                    // cityRegionNo. For example, "123456" gives "1234", which matches "123400". A
                    // shorter code throws, leaving the code empty and matching nothing.
                    locationCityCode = loc.cityCode.substring(0, 4)
                } catch (e: Exception) {
                }
                if (!locationCityCode.isNullOrBlank()) {
                    val result = departureCities.firstOrNull { city ->
                        city.cityRegionNo?.startsWith(locationCityCode) ?: false
                    }
                    if (result != null) {
                        departureCity = result
                    }
                }
                // The service area is requested only when some departure city is set, either from
                // this match or from an earlier choice.
                if (departureCity != null) {
                    mPresenter.initServiceArea(departureCity?.cityNo ?: "")
                }
            }
        }
    }

    /**
     * Draws the service area and stores the polygons for later removal. If the stored fix lies
     * inside any polygon, or exactly equals a main-area point, it becomes the boarding point,
     * shown by name or by address when the name is blank.
     */
    override fun onReqSaleCityServiceArea(serviceAreaList: List<List<LatLng>>, mainAreas: MutableList<SaleLineArea.Point>) {
        clearPolygons()
        val polygonList = buildPolygons(serviceAreaList)
        servicePolygonList.addAll(polygonList)

        // 判断当前位置是否在覆盖区
        val loc = currentLocation
        if (loc == null) {
            return
        }
        val lat = loc.latitude
        val lng = loc.longitude
        val location = LatLng(lat, lng)
        if (isInServiceArea(location, polygonList, mainAreas)) {
            // 在服务区域内，显示当前位置信息
            var name = loc.name
            name = if (name.isNullOrBlank()) {
                loc.address
            } else {
                name
            }
            mBinding.quickSaleOnPoint.setText(name)

            // The point keeps the raw name and address, and its city is matched again by the same
            // four-character prefix rule.
            departurePoint = SalePointBean(location, loc.name, loc.address)
            try {
                val locCityCode = loc.cityCode.substring(0, 4)
                if (!locCityCode.isNullOrBlank()) {
                    val result = departureCities.firstOrNull { city ->
                        city.cityRegionNo?.startsWith(locCityCode) ?: false
                    }
                    if (result != null) {
                        departureCity = result
                    }
                }
            } catch (ex: Exception) {
            }
        } else {
            mBinding.quickSaleOnPoint.setHint(resources.getString(R.string.please_choice))
        }
    }

    /**
     * Each polygon is tagged with its index in the area list. The result is null while the map is
     * not set, so buildPolygons skips it.
     */
    private fun drawPolygon(context: Context, vertexList: List<LatLng>, tag: Int): Polygon? {
        val polygonOptions = PolygonOptions()
        polygonOptions
                .strokeWidth(2f)
                .strokeColor(ContextCompat.getColor(context, R.color.map_line))
                .fillColor(ContextCompat.getColor(context, R.color.map_area))
        polygonOptions.addAll(vertexList)
        val polygon = tencentMap?.addPolygon(polygonOptions)
        polygon?.tag = tag
        return polygon
    }

    private fun buildPolygons(serviceAreaList: List<List<LatLng>>): List<Polygon> {
        val polygonList = ArrayList<Polygon>()
        for (index in serviceAreaList.indices) {
            val vertexList = serviceAreaList[index]
            val polygon = drawPolygon(this, vertexList, index)
            if (polygon != null) {
                polygonList.add(polygon)
            }
        }
        return polygonList
    }

    /**
     * Polygon containment is checked first, and only then the exact main-area points.
     */
    private fun isInServiceArea(location: LatLng,
                                polygonList: List<Polygon>,
                                mainAreas: MutableList<SaleLineArea.Point>): Boolean {
        polygonList.forEach { polygon ->
            if (polygon.contains(location)) {
                return true
            }
        }
        return containsPoint(location, mainAreas)
    }

    /**
     * Matches only coordinates exactly equal to a point's parsed latitude and longitude.
     */
    private fun containsPoint(location: LatLng, mainAreas: MutableList<SaleLineArea.Point>): Boolean {
        for (point in mainAreas) {
            if (DTextUtil.toDouble(point.latitude) == location.latitude && DTextUtil.toDouble(point.longitude) == location.longitude) {
                return true
            }
        }
        return false
    }

    /**
     * On failure the old polygons are removed, and the boarding point is left as it was.
     */
    override fun onReqSaleCityServiceAreaError(code: String?, msg: String?) {
        clearPolygons()
    }

    private fun clearPolygons() {
        for (tmp in servicePolygonList) {
            tmp.remove()
        }
        servicePolygonList.clear()
    }

    /**
     * On real-name lines, an empty list shows the single add menu and a non-empty list shows the
     * add/child action bar. On other lines the action bar stays hidden because the count panel is
     * used instead.
     */
    private fun updateAddControls() {
        val choiceLine = mPresenter.mChoiceLine
        if (choiceLine?.realName == "1") {
            if (mPresenter.passengers.isEmpty()) {
                showAddMenu()
                hideAddActions()
            } else {
                showAddActions()
                hideAddMenu()
            }
        } else {
            hideAddActions()
        }
    }

    /**
     * 根据余票刷新购票区域
     */
    private fun handlePriceResult() {
        val blockCount = DTextUtil.toInt(priceResult?.block)
        if (blockCount > 0) {
            refreshTicketPanel()
            if (mPresenter.mChoiceLine?.realName == "1") {
                setPassengers(ArrayList())
            } else {
                setTicketCount(1)
            }
        } else {
            showNoTicketState()
        }
    }

    /**
     * On real-name lines the add menu shows the no-ticket text in gray. A transparent 60×60
     * drawable replaces the add icon so the text keeps its place. Other lines show the same text
     * as the count field's hint.
     */
    private fun showNoTicketState() {
        val choiceLine = mPresenter.mChoiceLine
        if (choiceLine?.realName == "1") {
            showTicketInfo()
            mBinding.tvAddMenu.text = resources.getString(R.string.not_more_ticket)
            mBinding.tvAddMenu.setTextColor(ContextCompat.getColor(this, R.color.text_gray))
            val d = ColorDrawable(Color.TRANSPARENT)
            d.setBounds(0, 0, 60, 60)
            mBinding.tvAddMenu.setCompoundDrawables(null, null, d, null)
        } else {
            showCountPanel()
            mBinding.quickSaleCount.setHint(resources.getString(R.string.not_more_ticket))
            mBinding.quickSaleCount.setNextHide()
        }
    }

    private fun resetCountHint() {
        mBinding.quickSaleCount.setHint(resources.getString(R.string.please_choice))
    }

    /**
     * Chooses between the named-passenger panel and the count panel by the line's realName flag.
     */
    private fun refreshTicketPanel() {
        val choiceLine = mPresenter.mChoiceLine
        if (choiceLine?.realName == "1") {
            showTicketInfo()
            setupAddMenu()
        } else {
            showCountPanel()
            resetCountHint()
        }
    }

    private fun setupAddMenu() {
        val choiceLine = mPresenter.mChoiceLine
        // INVISIBLE rather than GONE keeps the tip's space in the layout, and the adapter's baby
        // toggle follows the same supportFreeTicket flag.
        mBinding.tvAddTips.visibility = if (choiceLine?.supportFreeTicket == "1") View.VISIBLE else View.INVISIBLE
        passengerAdapter?.supportBaby = mPresenter.mChoiceLine?.supportFreeTicket == "1"
        mBinding.tvAddMenu.text = "添加乘客"
        mBinding.tvAddMenu.setTextColor(ContextCompat.getColor(this, R.color.blue_point))
        val drawable = ContextCompat.getDrawable(this, R.mipmap.ic_add)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        mBinding.tvAddMenu.setCompoundDrawables(null, null, drawable, null)
        showAddMenu()
        hideAddActions()
    }

    /**
     * The discount field is shown only for lines with supportDriverPrice "1" and is emptied on
     * each line change.
     */
    private fun refreshDiscount() {
        val choiceLine = mPresenter.mChoiceLine
        mBinding.vDiscount.visibility = if (choiceLine?.supportDriverPrice == "1") View.VISIBLE else View.GONE
        mBinding.etDiscount.text.clear()
        resetPriceTab()
    }

    private fun resetPriceTab() {
        setPriceTab(true)
    }

    /**
     * onReqSaleConfigSuccess reads this code back on the next launch to restore the line.
     */
    private fun saveLastSaleLine() {
        val lineCode = mPresenter.mChoiceLine?.lineNo
        if (lineCode != null) {
            ConfigUtils.confLastSaleLineCode(this, lineCode)
        }
    }

    /**
     * Copies an end city into the chooser's city type, including its product number, block and
     * price.
     */
    private fun toCityResult(tmp: SaleEndCity): SaleCityResult {
        val cityResult = SaleCityResult()
        cityResult.cityName = tmp.cityName
        cityResult.cityNo = tmp.cityNo
        cityResult.cityRegionNo = tmp.cityRegionNo
        cityResult.productNo = tmp.productNo
        cityResult.block = tmp.block
        cityResult.price = tmp.price
        return cityResult
    }

    /**
     * Shift departure entries carry no product, block or price, so those fields are filled with
     * empty strings.
     */
    private fun toDepartureCity(tmp: SaleShiftResult.SaleDepartureInfo): SaleCityResult {
        val cityResult = SaleCityResult()
        cityResult.cityName = tmp.cityName
        cityResult.cityNo = tmp.cityNo
        cityResult.cityRegionNo = tmp.cityRegionNo
        cityResult.productNo = ""
        cityResult.block = ""
        cityResult.price = ""
        return cityResult
    }

    private fun showPayTypePopup() {
        wheelPopup?.dismiss()
        val popView = LayoutInflater.from(mContext).inflate(R.layout.popup_choice_item, null)
        wheelPopup = WheelPopup(popView, mContext)
        // mPayNames and mPayTypes are read by the same index, so they must stay aligned.
        wheelPopup?.setList(mPresenter.mPayNames)
        wheelPopup?.setCallBack(object : WheelPopup.ChoiceCallBack {
            override fun choiceItem(position: Int) {
                mBinding.quickSaleWay.setText(mPresenter.mPayNames[position])
                mPresenter.mChoicePayType = mPresenter.mPayTypes[position]
            }
        })
        wheelPopup?.show()
    }

    /**
     * Only clears the list and the adapter; resetOrder recomputes the total afterwards.
     */
    private fun clearPassengers() {
        mPresenter.passengers.clear()
        passengerAdapter?.setNewData(mPresenter.passengers)
    }

    private fun hideAddMenu() {
        mBinding.tvAddMenu.visibility = View.GONE
    }

    private fun hideAddActions() {
        mBinding.vSplitBar.visibility = View.GONE
        mBinding.vAddAction.visibility = View.GONE
    }

    private fun hideDiscount() {
        mBinding.vDiscount.visibility = View.GONE
        mBinding.etDiscount.text.clear()
    }

    private fun showTicketInfo() {
        mBinding.quickSaleCount.visibility = View.GONE
        mBinding.vTicketInfo.visibility = View.VISIBLE
    }

    private fun showCountPanel() {
        mBinding.vTicketInfo.visibility = View.GONE
        mBinding.quickSaleCount.visibility = View.VISIBLE
    }

    private fun showAddActions() {
        val choiceLine = mPresenter.mChoiceLine
        if (choiceLine?.supportChildCard == "1") {
            mBinding.vSplitAction.visibility = View.VISIBLE
            mBinding.tvAddChild.visibility = View.VISIBLE
        } else {
            mBinding.vSplitAction.visibility = View.GONE
            mBinding.tvAddChild.visibility = View.GONE
        }
        mBinding.vSplitBar.visibility = View.VISIBLE
        mBinding.vAddAction.visibility = View.VISIBLE
    }

    private fun showAddMenu() {
        mBinding.tvAddMenu.visibility = View.VISIBLE
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
    }


    /**
     * The map view gets the activity's lifecycle calls forwarded.
     */
    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        mBinding.mapView.onStop()
    }

    /**
     * The location listener is also detached here in case no fix ever arrived, and any open popups
     * are dismissed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
        TTrackMap.getInstance().detachLocationListener(this)
        adultPopup?.dismiss()
        countPopup?.dismiss()
        wheelPopup?.dismiss()
    }

    override fun initPresenter(): QuickSalePresenter {
        return QuickSalePresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_sale_quick
    }

    companion object {
        /**
         * Request code for the passenger editor, kept apart from 0, which is used by the point
         * chooser.
         */
        const val REQUEST_CODE_INFO = 1001
    }

}
