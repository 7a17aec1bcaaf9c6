/*
 * Drives the quick-sale screen, going through SaleModule and handing every result back through
 * QuickSaleView callbacks. initSaleConfig must succeed first: it stores mSaleConfig, writes the
 * global sale URL and token into Constant, and calls mModule.initSaleApi(). Only after that do the
 * line, shift, end-city, price and order calls run; initLineList and initShiftList refuse to run
 * while mSaleConfig is null. The presenter keeps the cached line list (saleLines), the chosen line
 * and shift (mChoiceLine, mChoiceShift), the pay-type lists and the passengers list that the
 * ticket counters read. Each request's disposable is handed to addDisposable when the module
 * returns one.
 */
package com.caltevan.driver.expand.sale.presenter

import android.content.Context
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.Constant
import com.caltevan.driver.data.enmus.ChoicePointType
import com.caltevan.driver.data.enmus.PayType
import com.caltevan.driver.data.enmus.choicePayTypeOf
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.Passenger
import com.caltevan.driver.data.entity.QueryPriceResult
import com.caltevan.driver.data.entity.SaleConfigResult
import com.caltevan.driver.data.entity.SaleEndCity
import com.caltevan.driver.data.entity.SaleLineArea
import com.caltevan.driver.data.entity.SaleLineResult
import com.caltevan.driver.data.entity.SalePointBean
import com.caltevan.driver.data.entity.SaleShiftResult
import com.caltevan.driver.data.entity.SaleSubmitResult
import com.caltevan.driver.util.AppUtil
import com.caltevan.driver.util.DTextUtil
import com.caltevan.driver.util.DateUtil
import com.caltevan.driver.util.LogCode
import com.caltevan.lib.util.TextUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.util.Locale
import kotlin.math.abs

class QuickSalePresenter : BaseMVPPresenter<QuickSalePresenter.QuickSaleView, SaleModule> {

    /**
     * Null until initSaleConfig succeeds. Its channelNo and providerNo are the parameters for
     * every line query, and it gates initLineList and initShiftList.
     */
    var mSaleConfig: SaleConfigResult? = null
    /**
     * Never assigned in this class; the caller must set it before initShiftList, which reads its
     * lineNo.
     */
    var mChoiceLine: SaleLineResult? = null
    /**
     * Assigned only by the automatic path of loadShifts (manual = false), then announced through
     * notifyCurShiftData.
     */
    var mChoiceShift: SaleShiftResult? = null
    /**
     * Cache of the lines last loaded or set through updateSaleLines. initLineList reuses it
     * instead of calling the network, and getRelationLine searches it.
     */
    val saleLines: MutableList<SaleLineResult> = ArrayList()
    /**
     * Parallel to mPayNames: index i in both lists refers to the same pay type. Both lists are
     * rebuilt together by initPayType.
     */
    var mPayTypes: MutableList<PayType> = ArrayList()
    var mPayNames: MutableList<String> = ArrayList()
    var mChoicePayType = PayType.QR_PAY

    /**
     * Source list for adultTickets, getChildTicketCount, babyTicketCount and ticketCount.
     */
    val passengers = arrayListOf<Passenger>()


    /**
     * Each presenter creates its own SaleModule, so that module's sale API is only set up by this
     * presenter's initSaleConfig.
     */
    constructor(iView: QuickSaleView) : super(iView, SaleModule())

    /**
     * Callbacks the presenter uses to push results to the screen. Label lists are always passed
     * alongside the matching objects, in the same order.
     */
    interface QuickSaleView : BaseMVPView {
        fun onReqSaleConfigSuccess()
        fun onReqSaleCityServiceArea(areas: List<List<LatLng>>, points: MutableList<SaleLineArea.Point>)
        fun onReqSaleCityServiceAreaError(code: String?, error: String?)
        fun onReqLastLineCheckSuccess(lines: List<SaleLineResult>)
        fun notifyLineData(list: MutableList<String>, lines: MutableList<SaleLineResult>)
        fun notifyCurShiftData()
        fun notifyShiftData(list: MutableList<String>, shifts: MutableList<SaleShiftResult>)
        fun notifyEndCities(list: ArrayList<SaleEndCity>)
        fun notifyPriceResult(queryPriceResult: QueryPriceResult?)
        fun notifyPay(submitInfo: SaleSubmitResult, payType: PayType)
        fun showChoiceShift(shift: String)
    }


    /**
     * Sends an empty parameter map. On a success code it stores the body, writes Constant.saleUrl
     * (with "/" appended) and Constant.saleToken (empty string when null), and only then calls
     * initSaleApi and tells the view. Any other code shows the head's errorMsg.
     */
    fun initSaleConfig() {
        val params = hashMapOf<String, String>()
        mView?.loading()
        addDisposable(
            mModule.getSaleConfig(
                params,
                object : SingleCallBack<BaseResult<SaleConfigResult>>() {
                    override fun onError(e: Throwable) {
                        mView?.netError(e)
                    }

                    override fun onResult(entity: BaseResult<SaleConfigResult>) {
                        mView?.stopLoading()
                        if (Code.SUCCESS == entity.head?.code) {
                            mSaleConfig = entity.body
                            // This runs before mModule.initSaleApi() below, so the global URL and
                            // token are already in place when that call is made.
                            Constant.saleUrl = mSaleConfig?.url + "/"
                            Constant.saleToken = mSaleConfig?.channelToken ?: ""
                            mModule.initSaleApi()
                            mView?.onReqSaleConfigSuccess()
                        } else {
                            mView?.toast(entity.head?.errorMsg)
                        }
                    }
                }
            )
        )
    }


    /**
     * Has three outcomes. With no config it shows a toast, starts initSaleConfig and returns;
     * nothing re-runs this method afterwards, so the caller has to call it again after
     * onReqSaleConfigSuccess. With an empty cache it loads lines from the network. Otherwise it
     * rebuilds the labels from the cache without a request.
     */
    fun initLineList() {
        if (null == mSaleConfig) {
            mView?.toast("正在获取配置...")
            initSaleConfig()
            return
        }
        if (saleLines.isEmpty()) {
            val channelCode = mSaleConfig?.channelNo ?: ""
            val providerNo = mSaleConfig?.providerNo ?: ""
            loadLines(channelCode, providerNo)
        } else {
            val list = ArrayList<String>()
            for (info in saleLines) {
                var lineName = info.lineName ?: ""
                // Shortens the label in two steps. A name split by "—" into 5 or more parts keeps
                // only the first two and last two parts, so "A—B—C—D—E" becomes "A—B……D—E". Any
                // result longer than 18 characters is then cut to 18 characters plus "...".
                // loadLines applies the same rule, so the two must stay in step.
                val array = lineName.split("—")
                if (array.size >= 5) {
                    lineName =
                        "${array[0]}—${array[1]}……${array[array.size - 2]}—${array[array.size - 1]}"
                }
                if (lineName.length > 18) {
                    lineName = lineName.substring(0, 18) + "..."
                }
                list.add(lineName)
            }
            mView?.notifyLineData(list, saleLines)
        }
    }

    /**
     * Replaces the whole cache. After this call, initLineList builds its labels from these lines
     * without a request.
     */
    fun updateSaleLines(lines: List<SaleLineResult>) {
        this.saleLines.clear()
        this.saleLines.addAll(lines)
    }

    /**
     * Two channel codes get QR_PAY only; every other channel gets all PayType values in enum
     * order. mPayNames is then filled from each type's value in that same order, which keeps the
     * two lists index-aligned.
     */
    fun initPayType(context: Context) {
        mPayTypes.clear()
        val channelName = AppUtil.getChannelName(context)
        mPayTypes.apply {
            if (channelName == Code.CHANNEL_WFCX || AppUtil.getChannelName(context) == Code.CHANNEL_NYCX) {
                add(PayType.QR_PAY)
            } else {
                addAll(PayType.values())
            }
        }
        mPayNames.clear()
        for (payType in mPayTypes) {
            mPayNames.add(payType.value)
        }
    }


    /**
     * The cache is cleared as soon as any result arrives, before the code is checked. A failed or
     * empty response therefore leaves saleLines empty, and the next initLineList will request
     * again. The disposable is added only when getLines returns a non-null one.
     */
    private fun loadLines(channelCode: String, providerNo: String) {
        val params = HashMap<String, String>()
        params["channelCode"] = channelCode
        params["providerNo"] = providerNo
        mModule.getLines(
            params,
            object : SingleCallBack<MidResult<ArrayList<SaleLineResult>>>() {
                override fun onError(e: Throwable) {
                    mView?.netError(e)
                }

                override fun onResult(entity: MidResult<ArrayList<SaleLineResult>>) {
                    saleLines.clear()
                    if (Code.SALE_SUCCESS == entity.pubResponse?.code) {
                        val body = entity.body
                        if (body != null && body.size > 0) {
                            saleLines.addAll(body)
                            val lineList = ArrayList<String>()
                            for (info in body) {
                                var lineName = info.lineName ?: ""
                                val array = lineName.split("—")
                                if (array.size >= 5) {
                                    lineName =
                                        "${array[0]}—${array[1]}……${array[array.size - 2]}—${array[array.size - 1]}"
                                }
                                if (lineName.length > 18) {
                                    lineName = lineName.substring(0, 18) + "..."
                                }
                                lineList.add(lineName)
                            }
                            mView?.notifyLineData(lineList, saleLines)
                        } else {
                            mView?.toast("暂无线路")
                        }
                    } else {
                        mView?.toast(entity.pubResponse?.msg)
                    }
                }
            }
        )?.let { addDisposable(it) }
    }


    /**
     * Stops with a toast when there is no config or no chosen line. Unlike initLineList, it does
     * not start a config fetch. With manual true the view receives the showTime labels to choose
     * from; with false a shift is picked automatically.
     */
    fun initShiftList(manual: Boolean = true) {
        if (null == mSaleConfig) {
            mView?.toast("正在获取配置...")
            return
        }
        if (null == mChoiceLine) {
            mView?.toast("请选择线路")
            return
        }
        val lineNo = mChoiceLine?.lineNo ?: ""
        loadShifts(lineNo, manual)
    }

    private fun loadShifts(lineNo: String, manual: Boolean) {
        val params = HashMap<String, String>()
        params["lineNo"] = lineNo
        // viewDate comes from DateUtil.getStamp(); getEndCityList sends the same parameter.
        params["viewDate"] = DateUtil.getStamp()
        mModule.getShift(
            params,
            object : SingleCallBack<MidResult<ArrayList<SaleShiftResult>>>() {
                override fun onError(e: Throwable) {
                    mView?.netError(e)
                }

                override fun onResult(entity: MidResult<ArrayList<SaleShiftResult>>) {
                    if (Code.SALE_SUCCESS == entity.pubResponse?.code) {
                        val body = entity.body
                        if (body != null && body.size > 0) {
                            val shifts = ArrayList<SaleShiftResult>()
                            shifts.addAll(body)
                            // Manual mode leaves mChoiceShift untouched, because the selection is
                            // made by the view. Null showTime values become empty labels so the
                            // label list stays the same length as the shifts.
                            if (manual) {
                                val list = ArrayList<String>()
                                for (info in body) {
                                    list.add(info.showTime ?: "")
                                }
                                mView?.notifyShiftData(list, shifts)
                            } else {
                                // Picks the shift nearest to the current time and falls back to
                                // the first shift when findNearestShift returns null. The body has
                                // at least one element at this point.
                                var releatedShift = findNearestShift(shifts)
                                if (releatedShift == null) {
                                    releatedShift = shifts[0]
                                }
                                mChoiceShift = releatedShift
                                mView?.notifyCurShiftData()
                            }
                        } else {
                            mView?.toast("暂无班次")
                        }
                    } else {
                        mView?.toast(entity.pubResponse?.msg)
                    }
                }
            }
        )?.let { addDisposable(it) }

    }


    fun checkLastSaleLine() {
        // Drops every disposable registered so far before starting its own request, so earlier
        // requests of this presenter are no longer tracked.
        clearDisposables()
        mView?.loading()
        val params = HashMap<String, String>()
        // Does not check mSaleConfig for null; the line query then falls back to empty channel and
        // provider values.
        params["channelCode"] = mSaleConfig?.channelNo ?: ""
        params["providerNo"] = mSaleConfig?.providerNo ?: ""
        mModule.getLines(
            params,
            object : SingleCallBack<MidResult<ArrayList<SaleLineResult>>>() {
                // Failures stay silent here: an error only stops loading. A non-success code or an
                // empty list gives no callback at all. The saleLines cache is not touched.
                override fun onError(e: Throwable) {
                    mView?.stopLoading()
                }

                override fun onResult(entity: MidResult<ArrayList<SaleLineResult>>) {
                    mView?.stopLoading()
                    if (Code.SALE_SUCCESS == entity.pubResponse?.code) {
                        entity.body?.let {
                            if (it.isNotEmpty()) {
                                entity.body?.let { lines ->
                                    mView?.onReqLastLineCheckSuccess(lines)
                                }
                            }
                        }
                    }
                }
            }
        )?.let { addDisposable(it) }
    }


    /**
     * Always requests the departure area type for the given city. Transport errors are reported
     * with the code "0" and the text from LogCode.errorCode(e).
     */
    fun initServiceArea(cityNo: String) {
        val params = HashMap<String, String>()
        params["cityNo"] = cityNo
        params["areaType"] = ChoicePointType.DEPARTURE.type
        mModule.initServiceArea(
            params,
            object : SingleCallBack<MidResult<SaleLineArea>>() {
                override fun onError(e: Throwable) {
                    mView?.stopLoading()
                    mView?.onReqSaleCityServiceAreaError(
                        "0",
                        LogCode.errorCode(e)
                    )
                }

                override fun onResult(entity: MidResult<SaleLineArea>) {
                    mView?.stopLoading()
                    handleServiceAreaResult(entity)
                }
            }
        )?.let { addDisposable(it) }

    }

    private fun handleServiceAreaResult(entity: MidResult<SaleLineArea>) {
        if (Code.success(entity.pubResponse?.code)) {
            val pointList = ArrayList<SaleLineArea.Point>()
            val areaList = ArrayList<List<LatLng>>()
            entity.body?.let {
                it.areas?.let { list ->
                    for (info in list) {
                        info.point?.let {
                            pointList.addAll(it)
                        }
                        info.area?.let {
                            val polygon = ArrayList<LatLng>()
                            for (point in it) {
                                polygon.add(
                                    LatLng(
                                        DTextUtil.toDouble(point.latitude),
                                        DTextUtil.toDouble(point.longitude)
                                    )
                                )
                            }
                            if (polygon.isNotEmpty()) {
                                areaList.add(polygon)
                            }
                        }
                    }
                }
            }
            mView?.onReqSaleCityServiceArea(areaList, pointList)
        } else {
            mView?.onReqSaleCityServiceAreaError(
                entity.head?.code,
                entity.head?.msg
            )
        }

    }

    /**
     * Each shift's distance from the recommended time is the smaller of its gaps to departureTime
     * and to takeTime (takeTime falls back to departureTime when empty; a null time counts as
     * "00:00"). The first pass considers only shifts at or after the recommended value. The second
     * pass looks at earlier shifts only when the first found none. A tie keeps the shift found
     * first (strict <). Example with values, takeTime empty: recommended 600, departures 590, 630
     * and 660. The first pass keeps 630 (gap 30) over 660 (gap 60), and 590 is never considered,
     * even though its gap is 10.
     */
    private fun findNearestShift(
        shifts: List<SaleShiftResult>,
        recommendTime: String = DateUtil.formatDatetime(System.currentTimeMillis(), "HH:mm")
    ): SaleShiftResult? {
        var resultShift: SaleShiftResult? = null
        val recommendTimeValue = DateUtil.minToTime(recommendTime)
        for (shift in shifts) {
            val departureTimeValue = DateUtil.minToTime(shift.departureTime ?: "00:00")
            val takeTimeValue =
                DateUtil.minToTime((if (TextUtil.isEmptyString(shift.takeTime)) shift.departureTime else shift.takeTime) ?: "00:00")
            // Only departureTime decides whether a shift counts as not yet departed. takeTime only
            // affects the gap, which is why abs is needed on both sides.
            if (recommendTimeValue <= departureTimeValue) {
                if (resultShift != null) {
                    // 取时间差更小的
                    val minTime = Math.min(
                        abs(recommendTimeValue - departureTimeValue),
                        abs(recommendTimeValue - takeTimeValue)
                    )
                    val resultDepartureTimeValue =
                        DateUtil.minToTime(resultShift.departureTime ?: "00:00")
                    val resultTakeTimeValue =
                        DateUtil.minToTime((if (TextUtil.isEmptyString(resultShift.takeTime)) resultShift.departureTime else resultShift.takeTime) ?: "00:00")
                    val resultMinTime = Math.min(
                        abs(recommendTimeValue - resultDepartureTimeValue),
                        abs(recommendTimeValue - resultTakeTimeValue)
                    )
                    if (minTime < resultMinTime) {
                        resultShift = shift
                    }
                } else {
                    resultShift = shift
                }
            }
        }
        // 班次比推荐时间更小的，取大的离推荐时间更近的
        if (resultShift == null) {
            for (shift in shifts) {
                val departureTimeValue = DateUtil.minToTime(shift.departureTime ?: "00:00")
                val takeTimeValue =
                    DateUtil.minToTime((if (TextUtil.isEmptyString(shift.takeTime)) shift.departureTime else shift.takeTime) ?: "00:00")
                // Every shift failed the first pass's test, so here each one is before the
                // recommended value, and the one with the smallest gap wins.
                if (recommendTimeValue > departureTimeValue) {
                    if (resultShift != null) {
                        // 取时间差更小的
                        val minTime = Math.min(
                            abs(recommendTimeValue - departureTimeValue),
                            abs(recommendTimeValue - takeTimeValue)
                        )
                        val resultDepartureTimeValue =
                            DateUtil.minToTime(resultShift.departureTime ?: "00:00")
                        val resultTakeTimeValue =
                            DateUtil.minToTime((if (TextUtil.isEmptyString(resultShift.takeTime)) resultShift.departureTime else resultShift.takeTime) ?: "00:00")
                        val resultMinTime = Math.min(
                            abs(recommendTimeValue - resultDepartureTimeValue),
                            abs(recommendTimeValue - resultTakeTimeValue)
                        )
                        if (minTime < resultMinTime) {
                            resultShift = shift
                        }
                    } else {
                        resultShift = shift
                    }
                }
            }
        }
        return resultShift
    }


    /**
     * Lists each passenger whose ticketType is not exactly "1" (a null type included), as the
     * result of clone() rather than the stored object.
     */
    val adultTickets: List<Passenger> get() {
        val list = arrayListOf<Passenger>()
        for (info in passengers) {
            if (info.ticketType != "1") {
                list.add(info.clone())
            }
        }
        return list
    }

    /**
     * Counts ticketType exactly "1", the complement of adultTickets, so adultTickets.size plus
     * this count equals ticketCount.
     */
    fun getChildTicketCount(): Int {
        var count = 0
        for (info in passengers) {
            if (info.ticketType == "1") {
                count++
            }
        }
        return count
    }

    /**
     * Counts the isAddBaby flag on its own, apart from ticketType, so one passenger can be counted
     * here and in adultTickets too.
     */
    val babyTicketCount: Int get() {
        var count = 0
        for (info in passengers) {
            if (info.isAddBaby) {
                count++
            }
        }
        return count
    }

    val ticketCount: Int get() {
        return passengers.size
    }

    /**
     * A success code with a null body produces no callback. Other codes show pubResponse.msg.
     */
    fun getEndCityList(
        departureCityNo: String,
        lineNo: String,
        departureTime: String
    ) {
        val params = HashMap<String, String>()
        params["departureCityNo"] = departureCityNo
        params["lineNo"] = lineNo
        params["viewDate"] = DateUtil.getStamp()
        params["departureTime"] = departureTime
        mModule.findArriveCities(
            params,
            object : SingleCallBack<MidResult<ArrayList<SaleEndCity>>>() {
                override fun onError(e: Throwable) {
                    mView?.netError(e)
                }

                override fun onResult(entity: MidResult<ArrayList<SaleEndCity>>) {
                    if (Code.SALE_SUCCESS == entity.pubResponse?.code) {
                        entity.body?.let {
                            mView?.notifyEndCities(it)
                        }
                    } else {
                        mView?.toast(entity.pubResponse?.msg)
                    }
                }
            }
        )?.let { addDisposable(it) }
    }

    /**
     * Linear search of the cached saleLines that returns the first line whose lineNo matches. It
     * returns null when the line is not cached, for example before any lines were loaded.
     */
    fun getRelationLine(lineNo: String): SaleLineResult? {
        for (info in saleLines) {
            if (lineNo == info.lineNo) {
                return info
            }
        }
        return null
    }

    /**
     * The coordinates are sent through Double.toString, unlike submitOrder, which formats them. On
     * success the body goes to the view even when it is null.
     */
    fun getQueryPrice(productNo: String, upLat: Double, upLng: Double, downLat: Double, downLng: Double) {
        val params = HashMap<String, String>()
        params["productNo"] = productNo
        params["upLng"] = upLng.toString()
        params["upLat"] = upLat.toString()
        params["downLng"] = downLng.toString()
        params["downLat"] = downLat.toString()
        mModule.getQueryPrice(
            params,
            object : SingleCallBack<MidResult<QueryPriceResult>>() {
                override fun onError(e: Throwable) {
                    mView?.netError(e)
                }

                override fun onResult(entity: MidResult<QueryPriceResult>) {
                    if (Code.SALE_SUCCESS == entity.pubResponse?.code) {
                        mView?.notifyPriceResult(entity.body)
                    } else {
                        mView?.toast(entity.pubResponse?.msg)
                    }
                }
            }
        )?.let { addDisposable(it) }
    }

    /**
     * 提交订单
     */
    fun submitOrder(
        productNo: String,
        contactPhone: String,
        startPointBean: SalePointBean,
        endPointBean: SalePointBean,
        passengerNum: Int,
        coordinateNo: String,
        payType: String,
        discount: String
    ) {
        // Anonymous variant: it sends passengerNum identical tickets with an empty name, card type
        // and card number, and no passengerType key. A passengerNum of 0 sends an empty ticket
        // list.
        val params = hashMapOf<String, Any>()
        params["productNo"] = productNo
        params["contactPhone"] = contactPhone
        params["fromAddress"] = "" + startPointBean.name
        // Formats to ten decimals with Locale.US, so the decimal separator is "." whatever the
        // device locale; for example 113.5 is sent as "113.5000000000".
        params["fromLongitude"] = "%.10f".format(Locale.US, startPointBean.lagLng.longitude)
        params["fromLatitude"] = "%.10f".format(Locale.US, startPointBean.lagLng.latitude)
        params["toAddress"] = "" + endPointBean.name
        params["toLongitude"] = "%.10f".format(Locale.US, endPointBean.lagLng.longitude)
        params["toLatitude"] = "%.10f".format(Locale.US, endPointBean.lagLng.latitude)
        params["driverAdjustPrice"] = discount
        params["passengerNum"] = "" + passengerNum
        val ticketList = arrayListOf<HashMap<String, String>>()
        for (i in 0 until passengerNum) {
            val map = HashMap<String, String>()
            map["productNo"] = productNo
            map["passengerName"] = ""
            map["passengerCardType"] = ""
            map["passengerCardNo"] = ""
            map["coordinateNo"] = coordinateNo
            ticketList.add(map)
        }
        params["tickets"] = ticketList
        // The coupon is sent as an empty map and every insurance field as an empty string. The
        // same fixed values appear in the other submitOrder.
        params["coupon"] = hashMapOf<String, Any>()
        params["insuranced"] = ""
        params["insuranceNum"] = ""
        params["insuranceAmount"] = ""
        params["insuranceTotalAmount"] = ""
        params["insuranceDescription"] = ""
        params["payType"] = payType
        mModule.submitOrder(
            params,
            object : SingleCallBack<MidResult<SaleSubmitResult>>() {
                override fun onError(e: Throwable) {
                    mView?.netError(e)
                }

                override fun onResult(entity: MidResult<SaleSubmitResult>) {
                    if (Code.SALE_SUCCESS == entity.pubResponse?.code) {
                        entity.body?.let {
                            // choicePayTypeOf turns the submitted payType string back into a
                            // PayType for the view. A success code with a null body triggers
                            // nothing.
                            mView?.notifyPay(it, choicePayTypeOf(payType))
                        }
                    } else {
                        mView?.toast(entity.pubResponse?.msg)
                    }
                }
            }
        )?.let { addDisposable(it) }
    }


    /**
     * 提交订单
     */
    fun submitOrder(
        productNo: String,
        contactPhone: String,
        startPointBean: SalePointBean,
        endPointBean: SalePointBean,
        passengers: List<Passenger>,
        coordinateNo: String,
        payType: String,
        discount: String
    ) {
        // Named variant: the passengers parameter shadows the presenter's field, so only the list
        // passed in is sent. passengerNum equals its size, with one ticket for each passenger
        // carrying that passenger's name and card data.
        val params = hashMapOf<String, Any>()
        params["productNo"] = productNo
        params["contactPhone"] = contactPhone
        params["fromAddress"] = "" + startPointBean.name
        params["fromLongitude"] = "%.10f".format(Locale.US, startPointBean.lagLng.longitude)
        params["fromLatitude"] = "%.10f".format(Locale.US, startPointBean.lagLng.latitude)
        params["toAddress"] = "" + endPointBean.name
        params["toLongitude"] = "%.10f".format(Locale.US, endPointBean.lagLng.longitude)
        params["toLatitude"] = "%.10f".format(Locale.US, endPointBean.lagLng.latitude)
        params["driverAdjustPrice"] = discount
        params["passengerNum"] = "" + passengers.size
        val ticketList = arrayListOf<HashMap<String, String>>()
        for (passenger in passengers) {
            // isAddBaby takes precedence over ticketType. A passenger with ticketType "1" and
            // isAddBaby true is sent as "2", and a null ticketType without a baby is sent as "0".
            val ticketType = if (passenger.isAddBaby) "2" else passenger.ticketType ?: "0"
            val map = HashMap<String, String>()
            map["productNo"] = productNo
            map["passengerName"] = passenger.name ?: ""
            map["passengerCardType"] = passenger.cardType ?: ""
            map["passengerType"] = ticketType
            map["passengerCardNo"] = passenger.cardNo ?: ""
            map["coordinateNo"] = coordinateNo
            ticketList.add(map)
        }
        params["tickets"] = ticketList
        params["coupon"] = hashMapOf<String, Any>()
        params["insuranced"] = ""
        params["insuranceNum"] = ""
        params["insuranceAmount"] = ""
        params["insuranceTotalAmount"] = ""
        params["insuranceDescription"] = ""
        params["payType"] = payType
        mModule.submitOrder(
            params,
            object : SingleCallBack<MidResult<SaleSubmitResult>>() {
                override fun onError(e: Throwable) {
                    mView?.netError(e)
                }

                override fun onResult(entity: MidResult<SaleSubmitResult>) {
                    if (Code.SALE_SUCCESS == entity.pubResponse?.code) {
                        entity.body?.let {
                            mView?.notifyPay(it, choicePayTypeOf(payType))
                        }
                    } else {
                        mView?.toast(entity.pubResponse?.msg)
                    }
                }
            }
        )?.let { addDisposable(it) }
    }

}
