/*
 * Registers each listed activity with dagger-android so it can receive member injection. Every
 * @ContributesAndroidInjector method makes Dagger generate a small subcomponent for the returned
 * activity type and bind its injector factory into a map keyed by that class. The module is
 * installed on ApplicationSub, so these subcomponents are its children and see its @Singleton API
 * bindings. An activity that asks for injection but is missing here has no factory and fails at
 * runtime. Listing the same class twice is a duplicate map key and fails at compile time.
 */
package com.caltevan.driver.base.dagger

import com.caltevan.driver.expand.charter.CharterLocation
import com.caltevan.driver.expand.chartered.CharteredLocation
import com.caltevan.driver.expand.driving.AddrSearchActivity
import com.caltevan.driver.expand.driving.DrivingMapActivity
import com.caltevan.driver.expand.driving.DrivingNewOrderActivity
import com.caltevan.driver.expand.driving.DrivingOrderCancelActivity
import com.caltevan.driver.expand.driving.DrivingOrderDetailActivity
import com.caltevan.driver.expand.driving.DrivingOrderPayActivity
import com.caltevan.driver.expand.driving.DrivingOrdersActivity
import com.caltevan.driver.expand.driving.DrivingPlaceOrderActivity
import com.caltevan.driver.expand.driving.DrivingPreOrderActivity
import com.caltevan.driver.expand.online.HailingFixedPay
import com.caltevan.driver.expand.online.OnLineCancelActivity
import com.caltevan.driver.expand.online.OnLineOrderDetail
import com.caltevan.driver.expand.online.OnLineOrderList
import com.caltevan.driver.expand.online.OnLinePay
import com.caltevan.driver.expand.online.OnLineSet
import com.caltevan.driver.expand.online.TrackMap
import com.caltevan.driver.expand.quick.QuickLocation
import com.caltevan.driver.expand.quick.QuickOrder
import com.caltevan.driver.expand.quick.QuickOrderVerify
import com.caltevan.driver.expand.sale.AddTicketInfo
import com.caltevan.driver.expand.sale.QuickSale
import com.caltevan.driver.expand.sale.SaleCity
import com.caltevan.driver.expand.sale.SaleLocationActivity
import com.caltevan.driver.expand.sale.SalePayQr
import com.caltevan.driver.expand.sale.SalePayResult
import com.caltevan.driver.expand.sale.SaleSearch
import com.caltevan.driver.expand.sale.StatsSaleActivity
import com.caltevan.driver.expand.shift.QuickShiftActivity
import com.caltevan.driver.frame.ui.CalendarActivity
import com.caltevan.driver.frame.ui.DriverCommentActivity
import com.caltevan.driver.frame.ui.MainActivity
import com.caltevan.driver.frame.ui.SplashActivity
import com.caltevan.driver.frame.ui.account.ChangePassword
import com.caltevan.driver.frame.ui.account.ChangePhone
import com.caltevan.driver.frame.ui.account.FindPassword
import com.caltevan.driver.frame.ui.account.LoginActivity
import com.caltevan.driver.frame.ui.account.ProfileActivity
import com.caltevan.driver.frame.ui.account.SetPassword
import com.caltevan.driver.frame.ui.personal.AboutActivity
import com.caltevan.driver.frame.ui.personal.CarActivity
import com.caltevan.driver.frame.ui.personal.ProtocolDetail
import com.caltevan.driver.frame.ui.personal.ProtocolList
import com.caltevan.driver.frame.ui.personal.SetActivity
import com.caltevan.driver.frame.ui.personal.StatisticalActivity
import com.caltevan.driver.frame.ui.personal.SuggestActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * describe :   注册需要用到的Activity  用AndroidInjector
 */
@Module
abstract class ActivityBuildersModule {
    @ContributesAndroidInjector
    internal abstract fun SplashActivityInjector(): SplashActivity


    /**
     * The annotation names no modules, so the generated subcomponent adds no bindings of its own
     * and is unscoped. Anything injected here must come from ApplicationSub's modules.
     */
    @ContributesAndroidInjector
    internal abstract fun MainActivityInjector(): MainActivity

    @ContributesAndroidInjector
    internal abstract fun LoginActivityInjector(): LoginActivity

    @ContributesAndroidInjector
    internal abstract fun SetActivityInjector(): SetActivity

    @ContributesAndroidInjector
    internal abstract fun ChangePhoneInjector(): ChangePhone

    @ContributesAndroidInjector
    internal abstract fun SetPasswordInjector(): SetPassword

    @ContributesAndroidInjector
    internal abstract fun ChangePasswordInjector(): ChangePassword

    @ContributesAndroidInjector
    internal abstract fun FindPasswordInjector(): FindPassword

    /**
     * The function name and the returned type differ here, and the binding follows ProtocolList.
     * Renaming the function is harmless, but changing the return type moves the binding.
     */
    @ContributesAndroidInjector
    internal abstract fun ProtocolActivityInjector(): ProtocolList

    @ContributesAndroidInjector
    internal abstract fun ProtocolDetailInjector(): ProtocolDetail

    @ContributesAndroidInjector
    internal abstract fun CalendarActivityInjector(): CalendarActivity

    @ContributesAndroidInjector
    internal abstract fun SuggestActivityInjector(): SuggestActivity

    @ContributesAndroidInjector
    internal abstract fun AboutActivityInjector(): AboutActivity

    /**
     * Bound to ProfileActivity despite the function name, because the key is the return type.
     */
    @ContributesAndroidInjector
    internal abstract fun DriverActivityInjector(): ProfileActivity

    @ContributesAndroidInjector
    internal abstract fun StatisticalActivityInjector(): StatisticalActivity

    /**
     * Registers QuickSale. The next two entries cover SaleCity and SaleLocationActivity under
     * function names that do not match those types.
     */
    @ContributesAndroidInjector
    internal abstract fun QuickSpotInjector(): QuickSale

    @ContributesAndroidInjector
    internal abstract fun SpotCityInjector(): SaleCity

    @ContributesAndroidInjector
    internal abstract fun SpotLocationInjector(): SaleLocationActivity

    @ContributesAndroidInjector
    internal abstract fun QuickLocationInjector(): QuickLocation

    @ContributesAndroidInjector
    internal abstract fun QuickOrderInjector(): QuickOrder

    /**
     * A function named after the class it returns compiles in Kotlin because function and type
     * names do not clash. The same pattern recurs below.
     */
    @ContributesAndroidInjector
    abstract fun QuickOrderVerify(): QuickOrderVerify


    @ContributesAndroidInjector
    abstract fun QuickShiftActivity(): QuickShiftActivity

    @ContributesAndroidInjector
    internal abstract fun OnLineOrderListInjector(): OnLineOrderList

    @ContributesAndroidInjector
    internal abstract fun OnLineOrderDetailInjector(): OnLineOrderDetail

    /**
     * Bound to OnLinePay, not to a type named after the function.
     */
    @ContributesAndroidInjector
    internal abstract fun OnLineReceivableInjector(): OnLinePay

    @ContributesAndroidInjector
    abstract fun TrackMapActivity(): TrackMap

    @ContributesAndroidInjector
    abstract fun CharteredLocationInjector(): CharteredLocation

    @ContributesAndroidInjector
    internal abstract fun HailingFixedPayInjector(): HailingFixedPay

    @ContributesAndroidInjector
    abstract fun AddTicketInfo(): AddTicketInfo

    /**
     * CharterLocation here and CharteredLocation above are distinct classes from different
     * packages, and each has its own entry.
     */
    @ContributesAndroidInjector
    internal abstract fun CharterLocationInjector(): CharterLocation

    @ContributesAndroidInjector
    abstract fun DrivingMapActivity(): DrivingMapActivity

    @ContributesAndroidInjector
    abstract fun DrivingNewOrderActivity(): DrivingNewOrderActivity

    @ContributesAndroidInjector
    abstract fun DrivingOrdersActivity(): DrivingOrdersActivity

    @ContributesAndroidInjector
    abstract fun DrivingPlaceOrderActivity(): DrivingPlaceOrderActivity

    @ContributesAndroidInjector
    abstract fun DrivingPreOrderActivity(): DrivingPreOrderActivity

    @ContributesAndroidInjector
    abstract fun AddrSearchActivity(): AddrSearchActivity

    /**
     * Bound to CarActivity; the function name is not used for lookup.
     */
    @ContributesAndroidInjector
    internal abstract fun CarInfoActivityInjector(): CarActivity

    /**
     * This entry and the next two register SaleSearch, SalePayResult and SalePayQr under function
     * names that use a different prefix.
     */
    @ContributesAndroidInjector
    internal abstract fun SpotSearchInjector(): SaleSearch

    @ContributesAndroidInjector
    internal abstract fun SpotPayResultInjector(): SalePayResult

    @ContributesAndroidInjector
    internal abstract fun SpotPayQrInjector(): SalePayQr

    /**
     * Only activities belong here. Fragments are listed in SupportFragmentModule and the heartbeat
     * service in SupportServiceModule, and all three modules are installed on ApplicationSub.
     */
    @ContributesAndroidInjector
    abstract fun SpotStatsSaleActivity(): StatsSaleActivity


    /**
     * The Driving* activities each need their own method, since one method yields one subcomponent
     * for one type.
     */
    @ContributesAndroidInjector
    abstract fun DrivingOrderPayActivity(): DrivingOrderPayActivity
    @ContributesAndroidInjector
    abstract fun DrivingOrderCancelActivity(): DrivingOrderCancelActivity

    @ContributesAndroidInjector
    abstract fun DrivingOrderDetailActivity(): DrivingOrderDetailActivity

    @ContributesAndroidInjector
    abstract fun OnLineCancelActivity(): OnLineCancelActivity

    @ContributesAndroidInjector
    abstract fun DriverCommentActivity(): DriverCommentActivity

    /**
     * The last entry binds OnLineSet. A new activity needs a method like this one before its
     * injection call can succeed.
     */
    @ContributesAndroidInjector
    abstract fun AddOnLineSet(): OnLineSet

}
