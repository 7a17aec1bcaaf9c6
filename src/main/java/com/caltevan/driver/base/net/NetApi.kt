/*
 * Declares the Retrofit service the driver app uses to reach its backend: login and verification,
 * ride-hailing order steps, intercity tickets and seats, charter, bus, settlement, config and file
 * upload. Each method only describes a request; Retrofit builds the implementation. The returned
 * Observable performs the POST when subscribed and emits the parsed BaseResult once, or an error.
 * Most methods share a handful of paths and take an opaque RequestBody, so the server's choice of
 * operation comes from what the caller writes into that body. Only the two upload methods send
 * multipart form data instead.
 */
package com.caltevan.driver.base.net

import com.caltevan.driver.data.entity.AuthenticateResult
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.BusLineResult
import com.caltevan.driver.data.entity.BusOrderResult
import com.caltevan.driver.data.entity.BusPointResult
import com.caltevan.driver.data.entity.BusShiftResult
import com.caltevan.driver.data.entity.CarpoolResult
import com.caltevan.driver.data.entity.CharterLinesResult
import com.caltevan.driver.data.entity.CharterShiftsResult
import com.caltevan.driver.data.entity.CharterStatsResult
import com.caltevan.driver.data.entity.CharteredShiftsResult
import com.caltevan.driver.data.entity.CityResult
import com.caltevan.driver.data.entity.ConfigFront
import com.caltevan.driver.data.entity.ConfigResult
import com.caltevan.driver.data.entity.DriverRankResult
import com.caltevan.driver.data.entity.HailingWorkStateResult
import com.caltevan.driver.data.entity.HeartBeatResult
import com.caltevan.driver.data.entity.LockedSeatResult
import com.caltevan.driver.data.entity.MapResult
import com.caltevan.driver.data.entity.NetOrderList
import com.caltevan.driver.data.entity.NetOrderResult
import com.caltevan.driver.data.entity.NewOrderResult
import com.caltevan.driver.data.entity.OnlineSetResult
import com.caltevan.driver.data.entity.ProtocolDetailResult
import com.caltevan.driver.data.entity.ProtocolListResult
import com.caltevan.driver.data.entity.QuickLineResult
import com.caltevan.driver.data.entity.QuickOrderResult
import com.caltevan.driver.data.entity.QuickPointResult
import com.caltevan.driver.data.entity.QuickShiftResult
import com.caltevan.driver.data.entity.QuickShiftStatsResult
import com.caltevan.driver.data.entity.QuickStatsResult
import com.caltevan.driver.data.entity.RejectOrderResult
import com.caltevan.driver.data.entity.SaleConfigResult
import com.caltevan.driver.data.entity.SaleStatsResult
import com.caltevan.driver.data.entity.SettlementResult
import com.caltevan.driver.data.entity.SettlementRuleResult
import com.caltevan.driver.data.entity.ShiftRecordResult
import com.caltevan.driver.data.entity.ShiftResult
import com.caltevan.driver.data.entity.ShiftStatsLineResult
import com.caltevan.driver.data.entity.SuggestResult
import com.caltevan.driver.data.entity.TicketExtensionResult
import com.caltevan.driver.data.entity.TicketResult
import com.caltevan.driver.data.entity.TotalResult
import com.caltevan.driver.data.entity.UpLoadResult
import com.caltevan.driver.data.entity.VersionResult
import com.caltevan.driver.data.entity.WorkStateResult
import com.caltevan.driver.data.entity.dao.DbLoginResult

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Paths have no leading slash, so Retrofit appends them to the path of the base URL given when the
 * interface is created rather than replacing it. Methods that post to the same path differ here
 * only in their declared response type. The caller must build a body that matches the method it
 * calls, since the converter will try to read whatever comes back into that type and decides how a
 * reply of another shape is handled.
 */
interface NetApi {

    /**
     * 发送验证码
     */
    @POST("driver_app/driver")
    fun sendVerify(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 验证码校验
     */
    @POST("driver_app/driver")
    fun checkVerify(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 重置密码
     */
    @POST("driver_app/driver")
    fun resetPassword(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 司机登录（密码）
     */
    @POST("driver_app/driver")
    fun driverLogin(@Body body: RequestBody): Observable<BaseResult<DbLoginResult>>

    /**
     * 司机登录（动态码）
     */
    @POST("driver_app/driver")
    fun dynamicCodeLogin(@Body body: RequestBody): Observable<BaseResult<DbLoginResult>>

    /**
     * 司机认证
     */
    @POST("driver_app/driver")
    fun driverAuthenticate(@Body body: RequestBody): Observable<BaseResult<AuthenticateResult>>

    /**
     * 设置网约车默认接单业务
     */
    @POST("driver_app/driver")
    fun updateDefaultBusiness(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 网约车工作状态修改
     */
    @POST("driver_app/driver")
    fun netCarWork(@Body body: RequestBody): Observable<BaseResult<HailingWorkStateResult>>

    /**
     * 网约车收工
     */
    @POST("driver_app/driver")
    fun netCarOffWork(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 修改密码
     */
    @POST("driver_app/driver")
    fun changePassword(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 修改手机号
     */
    @POST("driver_app/driver")
    fun phoneChange(@Body body: RequestBody): Observable<BaseResult<Any>>


    /**
     * 司机登出
     */
    @POST("driver_app/driver")
    fun driverLoginOut(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 司机上下班设置
     */
    @POST("driver_app/driver")
    fun changeWorkState(@Body body: RequestBody): Observable<BaseResult<WorkStateResult>>

    /**
     * 司乘信息查询（派单调度）
     */
    @POST("driver_app/driver")
    fun customerMap(@Body body: RequestBody): Observable<BaseResult<List<MapResult>>>

    /**
     * 网约车-接驾点到达
     */
    @POST("driver_app/order/hailing")
    fun arriveBoardingPoint(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 网约车-等待计费开始
     */
    @POST("driver_app/order/hailing")
    fun startOff(@Body body: RequestBody): Observable<BaseResult<Any>>
    
    /**
     * 网约车-等候计费
     */
    @POST("driver_app/order/hailing")
    fun pickUp(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 网约车-目的地到达(包含正向到达和反向到达)
     */
    @POST("driver_app/order/hailing")
    fun arriveDestination(@Body body: RequestBody): Observable<BaseResult<NetOrderResult>>

    /**
     * 网约车-做单开票
     */
    @POST("driver_app/order/hailing")
    fun makeReceipt(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 网约车-改单
     */
    @POST("driver_app/hailing/order")
    fun modifyDestination(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 网约车-派单拒绝
     */
    @POST("driver_app/hailing/order")
    fun relayOrder(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 网约车-我的积分
     */
    @POST("driver_app/order/hailing")
    fun total(@Body body: RequestBody): Observable<BaseResult<TotalResult>>

    /**
     * 网约车-通知付款
     */
    @POST("driver_app/order/hailing")
    fun reqNoticePay(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 网约车-排行榜
     */
    @POST("driver_app/order/hailing")
    fun rank(@Body body: RequestBody): Observable<BaseResult<DriverRankResult>>

    /**
     * 网约车-抢单
     */
    @POST("driver_app/order/hailing")
    fun grabOrder(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 网约车-拒单
     */
    @POST("driver_app/order/hailing")
    fun rejectOrder(@Body body: RequestBody): Observable<BaseResult<RejectOrderResult>>

    /**
     * 网约车-我的订单列表
     */
    @POST("driver_app/order/hailing")
    fun netCarOrderList(@Body body: RequestBody): Observable<BaseResult<NetOrderList>>

    /**
     * 网约车-拼车订单统计
     */
    @POST("driver_app/order/carpool")
    fun reqCarpoolOrders(@Body body: RequestBody): Observable<BaseResult<CarpoolResult>>

    /**
     * 网约车-订单接待
     */
    @POST("driver_app/order/carpool")
    fun changeDoingOrder(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 网约车-获取待接驾订单
     */
    @POST("driver_app/hailing/order")
    fun reqPendingOrders(@Body body: RequestBody): Observable<BaseResult<CarpoolResult>>

    /**
     * 版本更新
     */
    @POST("driver_app/driver")
    fun VersionChecking(@Body body: RequestBody): Observable<BaseResult<VersionResult>>

    /**
     * 意见反馈
     */
    @POST("driver_app/driver")
    fun feedbackBug(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 问题建议列表
     */
    @POST("driver_app/base")
    fun contentList(@Body body: RequestBody): Observable<BaseResult<ProtocolListResult>>

    /**
     * 问题建议详情
     */
    @POST("driver_app/base")
    fun contentDetail(@Body body: RequestBody): Observable<BaseResult<ProtocolDetailResult>>

    /**
     * 心跳
     */
    @POST("driver_app/driver")
    fun heartbeat(@Body body: RequestBody): Observable<BaseResult<HeartBeatResult>>

    /**
     * 锁座列表
     */
    @POST("driver_app/order/intercity")
    fun reqLockedSeat(@Body body: RequestBody): Observable<BaseResult<LockedSeatResult>>

    /**
     * 获取在线接单设置
     */
    @POST("driver_app/driver")
    fun netGetOrderSetting(@Body body: RequestBody): Observable<BaseResult<OnlineSetResult>>

    /**
     * 网约车-在线接单设置
     */
    @POST("driver_app/driver")
    fun netOrderSetting(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 公共接口-区域管理
     */
    @POST("driver_app/hailing")
    fun cities(@Body body: RequestBody): Observable<BaseResult<List<CityResult>>>

    /**
     * 公共接口-区域管理
     */
    @POST("driver_app/hailing/")
    fun serviceCities(@Body body: RequestBody): Observable<BaseResult<List<CityResult>>>

    /**
     * 车票校验
     */
    @POST("driver_app/order/intercity")
    fun verifyTicket(@Body body: RequestBody): Observable<BaseResult<TicketResult>>

    /**
     * 获取锁座配置信息
     */
    @POST("driver_app/order/intercity")
    fun saleConfig(@Body body: RequestBody): Observable<BaseResult<SaleConfigResult>>

    /**
     * 售票统计
     */
    @POST("driver_app/order/intercity")
    fun saleStatistics(@Body body: RequestBody): Observable<BaseResult<SaleStatsResult>>

    /**
     * 请求锁座
     */
    @POST("driver_app/order/intercity")
    fun reqLockSeat(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 配置信息
     */
    @POST("driver_app/base")
    fun getConfig(@Body body: RequestBody): Observable<BaseResult<ConfigResult>>

    /**
     * 首页配置
     */
    @POST("driver_app/base")
    fun getConfigFront(@Body body: RequestBody): Observable<BaseResult<ConfigFront>>

    /**
     * 网约车-今日新单
     */
    @POST("driver_app/order/hailing")
    fun netCarNews(@Body body: RequestBody): Observable<BaseResult<NewOrderResult>>

    /**
     * 网约车-今日订单
     */
    @POST("driver_app/order/hailing")
    fun netCarDetail(@Body body: RequestBody): Observable<BaseResult<NetOrderResult>>

    /**
     * 公共接口-文件上传
     */
    @Multipart
    @POST("file/fileUpload")
    fun upload(@Part file: MultipartBody.Part): Observable<BaseResult<UpLoadResult>>

    /**
     * 公共接口-批量文件上传
     */
    @Multipart
    @POST("file/batchFileUpload")
    fun uploadFiles(@Part files: List<MultipartBody.Part>): Observable<BaseResult<UpLoadResult>>

    /**
     * 获取结算信息
     */
    @POST("driver_app/acc")
    fun querySettlement(@Body body: RequestBody): Observable<BaseResult<SettlementResult>>

    /**
     * 获取结算规则信息
     */
    @POST("driver_app/acc")
    fun querySettlementRule(@Body body: RequestBody): Observable<BaseResult<SettlementRuleResult>>

    /**
     * 申请结算
     */
    @POST("driver_app/acc")
    fun applySettlement(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 组合包车订单列表
     */
    @POST("driver_app/order/charter")
    fun charteredOrders(@Body body: RequestBody): Observable<BaseResult<CharteredShiftsResult>>

    /**
     * 组合包车订单状态统计
     */
    @POST("driver_app/order/charter")
    fun charteredOrderStates(@Body body: RequestBody): Observable<BaseResult<CharterStatsResult>>

    /**
     * 组合包车订单统计
     */
    @POST("driver_app/order/charter")
    fun charteredStatistics(@Body body: RequestBody): Observable<BaseResult<CharterStatsResult>>

    /**
     * 包车订单线路
     */
    @POST("driver_app/order/charter")
    fun charteredLines(@Body body: RequestBody): Observable<BaseResult<CharterLinesResult>>

    /**
     * 改变包车订单状态
     */
    @POST("driver_app/order/charter")
    fun changeCharteredState(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 包车订单线路统计
     */
    @POST("driver_app/order/hire")
    fun charterStatistics(@Body body: RequestBody): Observable<BaseResult<CharterStatsResult>>

    /**
     * 包车订单线路
     */
    @POST("driver_app/order/hire")
    fun charterLines(@Body body: RequestBody): Observable<BaseResult<CharterLinesResult>>

    /**
     * 包车订单用户线路选择(包车订单状态统计)
     */
    @POST("driver_app/order/hire")
    fun orderStateSelect(@Body body: RequestBody): Observable<BaseResult<CharterStatsResult>>

    /**
     * 包车订单列表
     */
    @POST("driver_app/order/hire")
    fun charterOrders(@Body body: RequestBody): Observable<BaseResult<CharterShiftsResult>>

    /**
     * 改变包车订单状态
     */
    @POST("driver_app/order/hire")
    fun changeCharterState(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 获取车票验证记录
     */
    @POST("driver_app/order/intercity")
    fun shiftRecords(@Body body: RequestBody): Observable<BaseResult<ShiftRecordResult>>

    /**
     * 车票改签
     */
    @POST("driver_app/order/intercity")
    fun ticketExtension(@Body body: RequestBody): Observable<BaseResult<TicketExtensionResult>>

    /**
     * 客运班次列表
     */
    @POST("driver_app/order/bus")
    fun busShifts(@Body body: RequestBody): Observable<BaseResult<ArrayList<BusShiftResult>>>

    /**
     * 班次线路
     */
    @POST("driver_app/order/bus")
    fun busLines(@Body body: RequestBody): Observable<BaseResult<List<BusLineResult>>>

    /**
     * 班次站点
     */
    @POST("driver_app/order/bus")
    fun busPlaces(@Body body: RequestBody): Observable<BaseResult<BusPointResult>>

    /**
     * 班次线路订单
     */
    @POST("driver_app/order/bus")
    fun busOrders(@Body body: RequestBody): Observable<BaseResult<List<BusOrderResult>>>

    /**
     * 班次统计
     */
    @POST("driver_app/order/bus")
    fun busStatistics(@Body body: RequestBody): Observable<BaseResult<QuickStatsResult>>

    /**
     * 修改班次订单状态
     */
    @POST("driver_app/order/bus")
    fun busChangeOrderState(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * 意见提交
     */
    @POST("driver_app/base")
    fun suggestionAdd(@Body body: RequestBody): Observable<BaseResult<SuggestResult>>

    /**
     * Posts to the same intercity order path as the ticket, seat and sale-config calls above but
     * reads the reply as QuickStatsResult. This is the same type busStatistics expects from the
     * bus path, so both replies can be handled by one code path for that type. Like its neighbours
     * it has no path of its own, so the body alone chooses what is counted.
     */
    @POST("driver_app/order/intercity")
    fun statistics(@Body body: RequestBody): Observable<BaseResult<QuickStatsResult>>

    /**
     * Expects one QuickLineResult object as the data rather than a list. A reply whose data is a
     * JSON array would not fit this declared type. Compare busLines, which declares
     * BaseResult<List<BusLineResult>> for the bus path, so callers switching between the two must
     * handle different shapes.
     */
    @POST("driver_app/order/intercity")
    fun lines(@Body body: RequestBody): Observable<BaseResult<QuickLineResult>>

    /**
     * Pairs with busPlaces, which reads BusPointResult from the bus path, while this call reads
     * QuickPointResult from the intercity path. Each subscription to the returned Observable sends
     * a fresh POST, so a retry operator or a second subscriber repeats the request instead of
     * sharing one reply.
     */
    @POST("driver_app/order/intercity")
    fun places(@Body body: RequestBody): Observable<BaseResult<QuickPointResult>>

    /**
     * Declares a single QuickOrderResult as the data, whereas busOrders declares a
     * List<BusOrderResult>. Any list of orders here must therefore sit inside that result type.
     * Nothing in this declaration limits or pages the result; that is left to fields the caller
     * puts in the body.
     */
    @POST("driver_app/order/intercity")
    fun orders(@Body body: RequestBody): Observable<BaseResult<QuickOrderResult>>

    /**
     * Reads the reply as QuickShiftResult, a single object, unlike busShifts, which declares an
     * ArrayList<BusShiftResult>. The request is not sent until the returned Observable is
     * subscribed, so building the call without subscribing has no effect on the server.
     */
    @POST("driver_app/order/intercity")
    fun shifts(@Body body: RequestBody): Observable<BaseResult<QuickShiftResult>>

    /**
     * Declared as BaseResult<Any>, so the payload gets only the converter's generic mapping and
     * callers can rely on nothing but the wrapper. Because each subscription sends a new POST,
     * retrying or resubscribing after an error sends the change request again.
     */
    @POST("driver_app/order/intercity")
    fun quickChangeState(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * Declares the data as a list of QuickShiftStatsResult, while statistics on the same path
     * expects one QuickStatsResult. The body therefore has to select the per-shift variant for the
     * reply to fit. A reply carrying no shifts fits as an empty list.
     */
    @POST("driver_app/order/intercity")
    fun shiftStats(@Body body: RequestBody): Observable<BaseResult<List<QuickShiftStatsResult>>>

    /**
     * Also declares a list, here of ShiftStatsLineResult, from the same intercity path. The body
     * the caller builds is the only thing that separates this request from shiftStats just above.
     * Callers should iterate the data rather than index into it, since the declaration fixes no
     * count.
     */
    @POST("driver_app/order/intercity")
    fun shiftStatsLine(@Body body: RequestBody): Observable<BaseResult<List<ShiftStatsLineResult>>>

    /**
     * The single form returns BaseResult<Any>, so success can only be judged from the wrapper's
     * own fields. The body carries which shift is meant, as this declaration has no parameter
     * other than the RequestBody.
     */
    @POST("driver_app/order/intercity")
    fun acceptShift(@Body body: RequestBody): Observable<BaseResult<Any>>

    /**
     * Unlike acceptShift above, this plural call reads its data as a ShiftResult. Callers that
     * move from one to the other must change how they handle the reply, even though both post to
     * the same path with the same parameter type.
     */
    @POST("driver_app/order/intercity")
    fun acceptShifts(@Body body: RequestBody): Observable<BaseResult<ShiftResult>>

}
