/*
 * Declares the gateway service's Retrofit endpoints as RxJava Observables. They cover login,
 * cities, bank cards, balances, payments, electronic protocols, comments, content and face
 * comparison. Every result except drivingFaceUpload's is wrapped in MidResult, so callers unwrap
 * those responses the same way. Several calls share a path, such as gateway/users for sendCode and
 * login, or gateway/base/driver for the three bank calls. For those calls, the request body is the
 * only part of the request that separates them.
 */
package com.caltevan.driver.base.net

import com.caltevan.driver.data.entity.BalanceListResult
import com.caltevan.driver.data.entity.BankCardInfoResult
import com.caltevan.driver.data.entity.BankCheckRuleResult
import com.caltevan.driver.data.entity.BankListResult
import com.caltevan.driver.data.entity.BindCardResult
import com.caltevan.driver.data.entity.CityResult
import com.caltevan.driver.data.entity.DriverComment
import com.caltevan.driver.data.entity.DrivingFaceUploadResult
import com.caltevan.driver.data.entity.EleProtocolDetal
import com.caltevan.driver.data.entity.EleProtocolTag
import com.caltevan.driver.data.entity.MidResult
import com.caltevan.driver.data.entity.PayH5Result
import com.caltevan.driver.data.entity.PayInfoResult
import com.caltevan.driver.data.entity.ProtocolListResult
import com.caltevan.driver.data.entity.ProtocolMidResult
import com.caltevan.driver.data.entity.User
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths here start with gateway rather than driver_app. Both are relative, so each one resolves
 * against the base URL of the Retrofit instance that creates the interface.
 */
interface MidApi {

    //获取验证码
    @POST("gateway/users")
    fun sendCode(@Body body: RequestBody): Observable<MidResult<Any>>

    //用户注册
    @POST("gateway/users")
    fun login(@Body body: RequestBody): Observable<MidResult<User>>

    //代驾城市
    @POST("gateway/designate")
    fun serviceCities(@Body body: RequestBody): Observable<MidResult<MutableList<CityResult>>>

    //电召城市
    @POST("gateway/designate")
    fun cities(@Body body: RequestBody): Observable<MidResult<MutableList<CityResult>>>

    //绑卡
    @POST("gateway/base/driver")
    fun bindCard(@Body body: RequestBody): Observable<MidResult<BindCardResult>>

    //查询绑定司机银行卡银行
    @POST("gateway/base/driver")
    fun getBankList(@Body body: RequestBody): Observable<MidResult<MutableList<BankListResult>>>

    //查询司机绑定的银行卡信息
    @POST("gateway/base/driver")
    fun getBankCardInfo(@Body body: RequestBody): Observable<MidResult<BankCardInfoResult>>

    //查询司机余额流水信息
    @POST("gateway/acc-display/balanceTurnover")
    fun getBalanceList(@Body body: RequestBody): Observable<MidResult<MutableList<BalanceListResult>>>

    //查询银行卡校验规则
    @POST("gateway/acc-display/newcar/driverBankInfo")
    fun getBankCheckRule(@Body body: RequestBody): Observable<MidResult<MutableList<BankCheckRuleResult>>>

    //查询支付信息
    @POST("gateway/payment")
    fun payInfo(@Body body: RequestBody): Observable<MidResult<PayInfoResult>>


    //确认电子协议
    @POST("gateway/content/electronProtocol")
    fun clickEnsure(@Body body: RequestBody): Observable<MidResult<EleProtocolTag>>

    //获取电子协议
    @POST("gateway/content/electronProtocol")
    fun getEleProtocol(@Body body: RequestBody): Observable<MidResult<EleProtocolDetal>>

    //我的评价
    @POST("gateway/comment")
    fun comments(@Body body: RequestBody): Observable<MidResult<DriverComment>>

    /**
     * Has the same path and result type as comments, so the two calls differ only in the body the
     * caller sends.
     */
    @POST("gateway/comment")
    fun getTargetCommentOverview(@Body body: RequestBody): Observable<MidResult<DriverComment>>

    //获取协议列表
    @POST("gateway/content")
    fun findContentList(@Body body: RequestBody?): Observable<MidResult<ProtocolListResult>>

    //获取协议详情
    @POST("gateway/content")
    fun findUniqueContent(@Body body: RequestBody?): Observable<MidResult<ProtocolMidResult>>

    /**
     * Returns DrivingFaceUploadResult itself, not wrapped in MidResult, so unwrapping code written
     * for the other calls doesn't apply here. The nullable multipart body is sent as the whole
     * request body.
     */
    @POST("gateway/face/faceComparison")
    fun drivingFaceUpload(@Body body: MultipartBody ?): Observable<DrivingFaceUploadResult>

    /**
     * Shares gateway/payment with payInfo and differs only in the body it is sent with and in
     * parsing the response as PayH5Result.
     */
    @POST("gateway/payment")
    fun reqH5PayInfo(@Body body: RequestBody): Observable<MidResult<PayH5Result>>

}
