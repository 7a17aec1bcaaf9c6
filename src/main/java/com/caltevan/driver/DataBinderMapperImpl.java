/*
 * Turns Android layout resource ids and root-view tag strings into binding objects for the 99
 * layouts of this module. A caller passes a layout id to getDataBinder. The static layoutIds table
 * turns that id into a local number from 1 to 99. A switch on that number checks that the root
 * view carries the expected tag string, then constructs the matching binding class over that view.
 * getLayoutId goes the other way, from tag string to layout id, through a nested lookup table, and
 * convertBrIdToString maps binding variable ids to names. All tables are static, filled once
 * during class initialization and only read in the code shown.
 */
package com.caltevan.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevan.driver.databinding.ActivityAboutBindingImpl;
import com.caltevan.driver.databinding.ActivityAddTicketInfoBindingImpl;
import com.caltevan.driver.databinding.ActivityAddrSearchBindingImpl;
import com.caltevan.driver.databinding.ActivityBusLocationBindingImpl;
import com.caltevan.driver.databinding.ActivityBusOrderBindingImpl;
import com.caltevan.driver.databinding.ActivityCalendarBindingImpl;
import com.caltevan.driver.databinding.ActivityCarBindingImpl;
import com.caltevan.driver.databinding.ActivityCarpoolPayFixedBindingImpl;
import com.caltevan.driver.databinding.ActivityChangeCarpoolOrderBindingImpl;
import com.caltevan.driver.databinding.ActivityChangePasswordBindingImpl;
import com.caltevan.driver.databinding.ActivityChangePhoneBindingImpl;
import com.caltevan.driver.databinding.ActivityCharterLocationBindingImpl;
import com.caltevan.driver.databinding.ActivityCharteredLocationBindingImpl;
import com.caltevan.driver.databinding.ActivityCheckBalanceactivityBindingImpl;
import com.caltevan.driver.databinding.ActivityCheckVerifyBindingImpl;
import com.caltevan.driver.databinding.ActivityDriverBindingImpl;
import com.caltevan.driver.databinding.ActivityDrivingCameraBindingImpl;
import com.caltevan.driver.databinding.ActivityDrivingFaceBindingImpl;
import com.caltevan.driver.databinding.ActivityDrivingInspectHistoryBindingImpl;
import com.caltevan.driver.databinding.ActivityDrivingInspectImageBindingImpl;
import com.caltevan.driver.databinding.ActivityDrivingMapBindingImpl;
import com.caltevan.driver.databinding.ActivityDrivingNewOrderBindingImpl;
import com.caltevan.driver.databinding.ActivityDrivingOfflinePayBindingImpl;
import com.caltevan.driver.databinding.ActivityDrivingOrderCancelBindingImpl;
import com.caltevan.driver.databinding.ActivityDrivingOrderDetailBindingImpl;
import com.caltevan.driver.databinding.ActivityDrivingOrderPayBindingImpl;
import com.caltevan.driver.databinding.ActivityDrivingOrdersBindingImpl;
import com.caltevan.driver.databinding.ActivityDrivingPaySuccessBindingImpl;
import com.caltevan.driver.databinding.ActivityDrivingPlaceOrderBindingImpl;
import com.caltevan.driver.databinding.ActivityDrivingPreOrderBindingImpl;
import com.caltevan.driver.databinding.ActivityDrivingUploadBindingImpl;
import com.caltevan.driver.databinding.ActivityFindPasswordBindingImpl;
import com.caltevan.driver.databinding.ActivityHailingAddressSearchBindingImpl;
import com.caltevan.driver.databinding.ActivityHailingCancelBindingImpl;
import com.caltevan.driver.databinding.ActivityHailingDetailBindingImpl;
import com.caltevan.driver.databinding.ActivityHailingListBindingImpl;
import com.caltevan.driver.databinding.ActivityHailingMapBindingImpl;
import com.caltevan.driver.databinding.ActivityHailingSetBindingImpl;
import com.caltevan.driver.databinding.ActivityHireLocationBindingImpl;
import com.caltevan.driver.databinding.ActivityLoginBindingImpl;
import com.caltevan.driver.databinding.ActivityMainBindingImpl;
import com.caltevan.driver.databinding.ActivityOnlineCancelBindingImpl;
import com.caltevan.driver.databinding.ActivityOnlineDetailBindingImpl;
import com.caltevan.driver.databinding.ActivityOnlineListBindingImpl;
import com.caltevan.driver.databinding.ActivityOnlineMapBindingImpl;
import com.caltevan.driver.databinding.ActivityOnlineSetBindingImpl;
import com.caltevan.driver.databinding.ActivityPayFixedBindingImpl;
import com.caltevan.driver.databinding.ActivityPayOnlineBindingImpl;
import com.caltevan.driver.databinding.ActivityPayQrBindingImpl;
import com.caltevan.driver.databinding.ActivityPayResultBindingImpl;
import com.caltevan.driver.databinding.ActivityPersonalBindingImpl;
import com.caltevan.driver.databinding.ActivityProtocolBindingImpl;
import com.caltevan.driver.databinding.ActivityProtocolDetailBindingImpl;
import com.caltevan.driver.databinding.ActivityQuickLocationBindingImpl;
import com.caltevan.driver.databinding.ActivityQuickOrderBindingImpl;
import com.caltevan.driver.databinding.ActivityQuickOrderVerifyBindingImpl;
import com.caltevan.driver.databinding.ActivityQuickShiftBindingImpl;
import com.caltevan.driver.databinding.ActivitySaleCityBindingImpl;
import com.caltevan.driver.databinding.ActivitySaleLocationBindingImpl;
import com.caltevan.driver.databinding.ActivitySaleQuickBindingImpl;
import com.caltevan.driver.databinding.ActivitySaleSearch2BindingImpl;
import com.caltevan.driver.databinding.ActivitySaleSearchBindingImpl;
import com.caltevan.driver.databinding.ActivitySaleStatsBindingImpl;
import com.caltevan.driver.databinding.ActivitySetBindingImpl;
import com.caltevan.driver.databinding.ActivitySetPasswordBindingImpl;
import com.caltevan.driver.databinding.ActivityShiftStatsBindingImpl;
import com.caltevan.driver.databinding.ActivitySimpleWebBindingImpl;
import com.caltevan.driver.databinding.ActivitySplashBindingImpl;
import com.caltevan.driver.databinding.ActivitySpotCityBindingImpl;
import com.caltevan.driver.databinding.ActivityStatisticalBindingImpl;
import com.caltevan.driver.databinding.ActivitySuggestBindingImpl;
import com.caltevan.driver.databinding.ActivityTieCardBindingImpl;
import com.caltevan.driver.databinding.ActivityTrackTestBindingImpl;
import com.caltevan.driver.databinding.ActivityWebBindingImpl;
import com.caltevan.driver.databinding.FragmentAccountBindingImpl;
import com.caltevan.driver.databinding.FragmentCharterBindingImpl;
import com.caltevan.driver.databinding.FragmentCharterCountBindingImpl;
import com.caltevan.driver.databinding.FragmentCharteredBindingImpl;
import com.caltevan.driver.databinding.FragmentCharteredStatsBindingImpl;
import com.caltevan.driver.databinding.FragmentCodeBindingImpl;
import com.caltevan.driver.databinding.FragmentDrivingBindingImpl;
import com.caltevan.driver.databinding.FragmentHailingBindingImpl;
import com.caltevan.driver.databinding.FragmentHailingOrderTabBindingImpl;
import com.caltevan.driver.databinding.FragmentHailingStatsBindingImpl;
import com.caltevan.driver.databinding.FragmentHireBindingImpl;
import com.caltevan.driver.databinding.FragmentHireCountBindingImpl;
import com.caltevan.driver.databinding.FragmentOnlineBindingImpl;
import com.caltevan.driver.databinding.FragmentOnlineOrderTabBindingImpl;
import com.caltevan.driver.databinding.FragmentQuickBindingImpl;
import com.caltevan.driver.databinding.FragmentQuickCountBindingImpl;
import com.caltevan.driver.databinding.FragmentTipsBindingImpl;
import com.caltevan.driver.databinding.LayoutBaseBindingImpl;
import com.caltevan.driver.databinding.PopupCarQrcodeBindingImpl;
import com.caltevan.driver.databinding.PopupProtocolBindingImpl;
import com.caltevan.driver.databinding.PopupProtocolConfrimBindingImpl;
import com.caltevan.driver.databinding.ViewAddressChoiceBindingImpl;
import com.caltevan.driver.databinding.ViewAddressConfirmBindingImpl;
import com.caltevan.driver.databinding.ViewDriverContentBindingImpl;
import com.caltevan.driver.databinding.WidgetTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances have no fields of their own, so one instance can serve any number of inflations. Each
 * layout must appear once in each of three places: layoutIds, InnerLayoutIdLookup.sKeys and the
 * switch in getDataBinder. A missing or mismatched entry sends that layout to null or to an
 * exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "no entry for this layout". No layout may therefore be
   * given 0. Each constant serves only as a switch label. Its number is repeated as a literal in
   * the layoutIds block below, and the two must agree.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  private static final int LAYOUT_ACTIVITYADDTICKETINFO = 2;
  private static final int LAYOUT_ACTIVITYADDRSEARCH = 3;
  private static final int LAYOUT_ACTIVITYBUSLOCATION = 4;
  private static final int LAYOUT_ACTIVITYBUSORDER = 5;
  /**
   * Worked case of why the literals must match: activity_car is stored in layoutIds with 6 and so
   * reaches this label. Were it stored with 7 instead, getDataBinder would land on
   * LAYOUT_ACTIVITYCARPOOLPAYFIXED and compare the tag "layout/activity_car_0" against
   * "layout/activity_carpool_pay_fixed_0". That comparison fails, so a valid view would get an
   * IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYCAR = 6;
  private static final int LAYOUT_ACTIVITYCARPOOLPAYFIXED = 7;
  private static final int LAYOUT_ACTIVITYCHANGECARPOOLORDER = 8;
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 9;
  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 10;
  private static final int LAYOUT_ACTIVITYCHARTEREDLOCATION = 11;
  private static final int LAYOUT_ACTIVITYCHECKBALANCEACTIVITY = 12;
  private static final int LAYOUT_ACTIVITYCHECKVERIFY = 13;
  private static final int LAYOUT_ACTIVITYDRIVER = 14;
  private static final int LAYOUT_ACTIVITYDRIVINGCAMERA = 15;
  private static final int LAYOUT_ACTIVITYDRIVINGFACE = 16;
  private static final int LAYOUT_ACTIVITYDRIVINGINSPECTHISTORY = 17;
  private static final int LAYOUT_ACTIVITYDRIVINGINSPECTIMAGE = 18;
  private static final int LAYOUT_ACTIVITYDRIVINGMAP = 19;
  private static final int LAYOUT_ACTIVITYDRIVINGNEWORDER = 20;
  private static final int LAYOUT_ACTIVITYDRIVINGOFFLINEPAY = 21;
  private static final int LAYOUT_ACTIVITYDRIVINGORDERCANCEL = 22;
  private static final int LAYOUT_ACTIVITYDRIVINGORDERDETAIL = 23;
  private static final int LAYOUT_ACTIVITYDRIVINGORDERPAY = 24;
  private static final int LAYOUT_ACTIVITYDRIVINGORDERS = 25;
  private static final int LAYOUT_ACTIVITYDRIVINGPAYSUCCESS = 26;
  private static final int LAYOUT_ACTIVITYDRIVINGPLACEORDER = 27;
  private static final int LAYOUT_ACTIVITYDRIVINGPREORDER = 28;
  private static final int LAYOUT_ACTIVITYDRIVINGUPLOAD = 29;
  private static final int LAYOUT_ACTIVITYFINDPASSWORD = 30;
  private static final int LAYOUT_ACTIVITYHAILINGADDRESSSEARCH = 31;
  private static final int LAYOUT_ACTIVITYHAILINGCANCEL = 32;
  private static final int LAYOUT_ACTIVITYHAILINGDETAIL = 33;
  private static final int LAYOUT_ACTIVITYHAILINGLIST = 34;
  private static final int LAYOUT_ACTIVITYHAILINGMAP = 35;
  private static final int LAYOUT_ACTIVITYHAILINGSET = 36;
  private static final int LAYOUT_ACTIVITYHIRELOCATION = 37;
  private static final int LAYOUT_ACTIVITYLOGIN = 38;
  private static final int LAYOUT_ACTIVITYMAIN = 39;
  private static final int LAYOUT_ACTIVITYPAYFIXED = 40;
  private static final int LAYOUT_ACTIVITYPAYONLINE = 41;
  private static final int LAYOUT_ACTIVITYPAYQR = 42;
  private static final int LAYOUT_ACTIVITYPAYRESULT = 43;
  private static final int LAYOUT_ACTIVITYPERSONAL = 44;
  private static final int LAYOUT_ACTIVITYPROTOCOL = 45;
  private static final int LAYOUT_ACTIVITYPROTOCOLDETAIL = 46;
  private static final int LAYOUT_ACTIVITYQUICKLOCATION = 47;
  private static final int LAYOUT_ACTIVITYQUICKORDER = 48;
  private static final int LAYOUT_ACTIVITYQUICKORDERVERIFY = 49;
  private static final int LAYOUT_ACTIVITYQUICKSHIFT = 50;
  private static final int LAYOUT_ACTIVITYSALECITY = 51;
  private static final int LAYOUT_ACTIVITYSALELOCATION = 52;
  private static final int LAYOUT_ACTIVITYSALEQUICK = 53;
  private static final int LAYOUT_ACTIVITYSALESEARCH = 54;
  /**
   * SALESEARCH2 takes 55, right after SALESEARCH at 54. The two are separate layouts with separate
   * tags and binding classes, so each needs its own number and its own case.
   */
  private static final int LAYOUT_ACTIVITYSALESEARCH2 = 55;
  private static final int LAYOUT_ACTIVITYSALESTATS = 56;
  private static final int LAYOUT_ACTIVITYSET = 57;
  private static final int LAYOUT_ACTIVITYSETPASSWORD = 58;
  private static final int LAYOUT_ACTIVITYSHIFTSTATS = 59;
  private static final int LAYOUT_ACTIVITYSIMPLEWEB = 60;
  private static final int LAYOUT_ACTIVITYSPLASH = 61;
  private static final int LAYOUT_ACTIVITYSPOTCITY = 62;
  private static final int LAYOUT_ACTIVITYSTATISTICAL = 63;
  private static final int LAYOUT_ACTIVITYSUGGEST = 64;
  private static final int LAYOUT_ACTIVITYTIECARD = 65;
  private static final int LAYOUT_ACTIVITYWEB = 66;
  /**
   * Numbers 67 to 79 cover the fragment layouts of the first alphabetical run. fragment_charter,
   * fragment_charter_count, fragment_online and fragment_online_order_tab are not in this run;
   * they receive 96 to 99 further down.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 67;
  private static final int LAYOUT_FRAGMENTCHARTERED = 68;
  private static final int LAYOUT_FRAGMENTCHARTEREDSTATS = 69;
  private static final int LAYOUT_FRAGMENTCODE = 70;
  private static final int LAYOUT_FRAGMENTDRIVING = 71;
  private static final int LAYOUT_FRAGMENTHAILING = 72;
  private static final int LAYOUT_FRAGMENTHAILINGORDERTAB = 73;
  private static final int LAYOUT_FRAGMENTHAILINGSTATS = 74;
  private static final int LAYOUT_FRAGMENTHIRE = 75;
  private static final int LAYOUT_FRAGMENTHIRECOUNT = 76;
  private static final int LAYOUT_FRAGMENTQUICK = 77;
  private static final int LAYOUT_FRAGMENTQUICKCOUNT = 78;
  private static final int LAYOUT_FRAGMENTTIPS = 79;
  /**
   * layout_base, the popup_ layouts and the view_ and widget_ layouts take 80 to 87. They pass
   * through the same tag check as activities and fragments, because the mapper makes no
   * distinction by kind of layout.
   */
  private static final int LAYOUT_LAYOUTBASE = 80;
  private static final int LAYOUT_POPUPCARQRCODE = 81;
  private static final int LAYOUT_POPUPPROTOCOL = 82;
  private static final int LAYOUT_POPUPPROTOCOLCONFRIM = 83;
  private static final int LAYOUT_VIEWADDRESSCHOICE = 84;
  private static final int LAYOUT_VIEWADDRESSCONFIRM = 85;
  private static final int LAYOUT_VIEWDRIVERCONTENT = 86;
  /**
   * 87 closes the first alphabetical run. The initial capacities of 87 given to layoutIds and
   * InnerLayoutIdLookup.sKeys match this count, while both tables end up holding 99 entries.
   */
  private static final int LAYOUT_WIDGETTITLE = 87;
  /**
   * A second run, 88 to 99, starts here with its own alphabetical order. A new layout should take
   * the next unused number, 100 and up. Renumbering an existing constant means changing its
   * layoutIds literal too, or lookups land on the wrong case.
   */
  private static final int LAYOUT_ACTIVITYCALENDAR = 88;
  /**
   * LAYOUT_ACTIVITYCHARTERLOCATION (89) and LAYOUT_ACTIVITYCHARTEREDLOCATION (11) name different
   * layouts, activity_charter_location and activity_chartered_location. Each has its own binding
   * class and its own tag string.
   */
  private static final int LAYOUT_ACTIVITYCHARTERLOCATION = 89;
  private static final int LAYOUT_ACTIVITYONLINECANCEL = 90;
  private static final int LAYOUT_ACTIVITYONLINEDETAIL = 91;
  private static final int LAYOUT_ACTIVITYONLINELIST = 92;
  private static final int LAYOUT_ACTIVITYONLINEMAP = 93;
  private static final int LAYOUT_ACTIVITYONLINESET = 94;
  private static final int LAYOUT_ACTIVITYTRACKTEST = 95;
  /**
   * LAYOUT_FRAGMENTCHARTER (96) and LAYOUT_FRAGMENTCHARTERED (68) belong to fragment_charter and
   * fragment_chartered, whose tags differ only by "ed". The whole-string equals check keeps them
   * apart: a view from one layout passed with the other's layout id throws rather than binding.
   */
  private static final int LAYOUT_FRAGMENTCHARTER = 96;
  private static final int LAYOUT_FRAGMENTCHARTERCOUNT = 97;
  private static final int LAYOUT_FRAGMENTONLINE = 98;
  /**
   * 99 is the highest local number. With 1 as the lowest and no gaps or repeats, the switch in
   * getDataBinder has exactly one case for each value layoutIds can return.
   */
  private static final int LAYOUT_FRAGMENTONLINEORDERTAB = 99;

  /**
   * Maps each R.layout resource id to its local number from 1 to 99. The keys are resource ids of
   * arbitrary size, so a sparse array is used rather than an array indexed by id. The 87 is only
   * an initial capacity; SparseIntArray grows as the 99 puts below run.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(87);

  static {
    // Each put pairs one R.layout id with the literal equal to its LAYOUT_ constant. For
    // R.layout.activity_about, layoutIds.get returns 1, which is LAYOUT_ACTIVITYABOUT. A second
    // put with the same key would replace the earlier value, so each layout must appear here
    // exactly once.
    layoutIds.put(R.layout.activity_about, 1);
    layoutIds.put(R.layout.activity_add_ticket_info, 2);
    layoutIds.put(R.layout.activity_addr_search, 3);
    layoutIds.put(R.layout.activity_bus_location, 4);
    layoutIds.put(R.layout.activity_bus_order, 5);
    layoutIds.put(R.layout.activity_car, 6);
    layoutIds.put(R.layout.activity_carpool_pay_fixed, 7);
    layoutIds.put(R.layout.activity_change_carpool_order, 8);
    layoutIds.put(R.layout.activity_change_password, 9);
    layoutIds.put(R.layout.activity_change_phone, 10);
    layoutIds.put(R.layout.activity_chartered_location, 11);
    layoutIds.put(R.layout.activity_check_balanceactivity, 12);
    layoutIds.put(R.layout.activity_check_verify, 13);
    layoutIds.put(R.layout.activity_driver, 14);
    layoutIds.put(R.layout.activity_driving_camera, 15);
    layoutIds.put(R.layout.activity_driving_face, 16);
    layoutIds.put(R.layout.activity_driving_inspect_history, 17);
    layoutIds.put(R.layout.activity_driving_inspect_image, 18);
    layoutIds.put(R.layout.activity_driving_map, 19);
    layoutIds.put(R.layout.activity_driving_new_order, 20);
    layoutIds.put(R.layout.activity_driving_offline_pay, 21);
    layoutIds.put(R.layout.activity_driving_order_cancel, 22);
    layoutIds.put(R.layout.activity_driving_order_detail, 23);
    layoutIds.put(R.layout.activity_driving_order_pay, 24);
    layoutIds.put(R.layout.activity_driving_orders, 25);
    layoutIds.put(R.layout.activity_driving_pay_success, 26);
    layoutIds.put(R.layout.activity_driving_place_order, 27);
    layoutIds.put(R.layout.activity_driving_pre_order, 28);
    layoutIds.put(R.layout.activity_driving_upload, 29);
    layoutIds.put(R.layout.activity_find_password, 30);
    layoutIds.put(R.layout.activity_hailing_address_search, 31);
    layoutIds.put(R.layout.activity_hailing_cancel, 32);
    layoutIds.put(R.layout.activity_hailing_detail, 33);
    layoutIds.put(R.layout.activity_hailing_list, 34);
    layoutIds.put(R.layout.activity_hailing_map, 35);
    layoutIds.put(R.layout.activity_hailing_set, 36);
    layoutIds.put(R.layout.activity_hire_location, 37);
    layoutIds.put(R.layout.activity_login, 38);
    layoutIds.put(R.layout.activity_main, 39);
    layoutIds.put(R.layout.activity_pay_fixed, 40);
    layoutIds.put(R.layout.activity_pay_online, 41);
    layoutIds.put(R.layout.activity_pay_qr, 42);
    layoutIds.put(R.layout.activity_pay_result, 43);
    layoutIds.put(R.layout.activity_personal, 44);
    layoutIds.put(R.layout.activity_protocol, 45);
    layoutIds.put(R.layout.activity_protocol_detail, 46);
    layoutIds.put(R.layout.activity_quick_location, 47);
    layoutIds.put(R.layout.activity_quick_order, 48);
    layoutIds.put(R.layout.activity_quick_order_verify, 49);
    layoutIds.put(R.layout.activity_quick_shift, 50);
    layoutIds.put(R.layout.activity_sale_city, 51);
    layoutIds.put(R.layout.activity_sale_location, 52);
    layoutIds.put(R.layout.activity_sale_quick, 53);
    layoutIds.put(R.layout.activity_sale_search, 54);
    layoutIds.put(R.layout.activity_sale_search2, 55);
    layoutIds.put(R.layout.activity_sale_stats, 56);
    layoutIds.put(R.layout.activity_set, 57);
    layoutIds.put(R.layout.activity_set_password, 58);
    layoutIds.put(R.layout.activity_shift_stats, 59);
    layoutIds.put(R.layout.activity_simple_web, 60);
    layoutIds.put(R.layout.activity_splash, 61);
    layoutIds.put(R.layout.activity_spot_city, 62);
    layoutIds.put(R.layout.activity_statistical, 63);
    layoutIds.put(R.layout.activity_suggest, 64);
    layoutIds.put(R.layout.activity_tie_card, 65);
    layoutIds.put(R.layout.activity_web, 66);
    // Fragment layouts share this table with activities. fragment_account takes 67, directly after
    // activity_web at 66, and is looked up the same way.
    layoutIds.put(R.layout.fragment_account, 67);
    layoutIds.put(R.layout.fragment_chartered, 68);
    layoutIds.put(R.layout.fragment_chartered_stats, 69);
    layoutIds.put(R.layout.fragment_code, 70);
    layoutIds.put(R.layout.fragment_driving, 71);
    layoutIds.put(R.layout.fragment_hailing, 72);
    layoutIds.put(R.layout.fragment_hailing_order_tab, 73);
    layoutIds.put(R.layout.fragment_hailing_stats, 74);
    layoutIds.put(R.layout.fragment_hire, 75);
    layoutIds.put(R.layout.fragment_hire_count, 76);
    layoutIds.put(R.layout.fragment_quick, 77);
    layoutIds.put(R.layout.fragment_quick_count, 78);
    layoutIds.put(R.layout.fragment_tips, 79);
    layoutIds.put(R.layout.layout_base, 80);
    layoutIds.put(R.layout.popup_car_qrcode, 81);
    layoutIds.put(R.layout.popup_protocol, 82);
    layoutIds.put(R.layout.popup_protocol_confrim, 83);
    layoutIds.put(R.layout.view_address_choice, 84);
    layoutIds.put(R.layout.view_address_confirm, 85);
    layoutIds.put(R.layout.view_driver_content, 86);
    // widget_title, at 87, is the last entry of the first run, whose size matches the capacity
    // passed to the constructor above.
    layoutIds.put(R.layout.widget_title, 87);
    // Entries from here on match constants 88 to 99. activity_calendar sorts before activity_car
    // yet takes 88; that does no harm, because lookup goes by key, not by position in this block.
    layoutIds.put(R.layout.activity_calendar, 88);
    layoutIds.put(R.layout.activity_charter_location, 89);
    layoutIds.put(R.layout.activity_online_cancel, 90);
    layoutIds.put(R.layout.activity_online_detail, 91);
    layoutIds.put(R.layout.activity_online_list, 92);
    layoutIds.put(R.layout.activity_online_map, 93);
    layoutIds.put(R.layout.activity_online_set, 94);
    layoutIds.put(R.layout.activity_track_test, 95);
    layoutIds.put(R.layout.fragment_charter, 96);
    layoutIds.put(R.layout.fragment_charter_count, 97);
    layoutIds.put(R.layout.fragment_online, 98);
    // fragment_online_order_tab brings the table to 99 entries. Any R.layout id not put here reads
    // back as 0 in both getDataBinder methods.
    layoutIds.put(R.layout.fragment_online_order_tab, 99);
  }

  /**
   * Builds the binding for a single root view. It first translates layoutId to a local number
   * through layoutIds and rejects a root view with no tag. It then picks the case by local number
   * and constructs that layout's binding class only if the tag matches. Results: a new binding on
   * success, null when layoutId is not one of the 99 layouts, RuntimeException for a missing tag,
   * IllegalArgumentException for a wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any id absent from layoutIds this yields 0, the SparseIntArray default.
    int localizedLayoutId = layoutIds.get(layoutId);
    // 0 means this mapper has no entry for the id, so the method goes straight to return null. The
    // tag is only read for listed layouts, so a view from an unlisted layout never throws here,
    // even with no tag.
    if(localizedLayoutId > 0) {
      // The root view's tag is the only evidence this method uses that the view came from the
      // expected layout. It is read once and reused by whichever case runs.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so no case has to handle it. The throw happens
      // for every listed layout, whatever the layout id.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 99 has a case below, and every case either returns a binding or
      // throws. So for any layout listed in layoutIds the method ends inside this switch.
      switch(localizedLayoutId) {
        // Each case follows the same pattern: equals is called on the expected literal, not on the
        // tag. A tag that is not a String, such as an Integer, simply fails the comparison instead
        // of causing a ClassCastException. The method then throws IllegalArgumentException naming
        // the layout and the received tag.
        case  LAYOUT_ACTIVITYABOUT: {
          // The whole string must match. A tag such as "layout/activity_about_1" differs in its
          // last character and is rejected by this comparison.
          if ("layout/activity_about_0".equals(tag)) {
            // The component argument is passed on to the binding constructor as is. This method
            // neither reads nor checks it, so a null component reaches the constructor unchanged.
            return new ActivityAboutBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows any kind of tag
          // object, not only a String. Because the message names the layout the id pointed to, a
          // view passed with the wrong layout id can be traced from it.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDTICKETINFO: {
          if ("layout/activity_add_ticket_info_0".equals(tag)) {
            return new ActivityAddTicketInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_ticket_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRSEARCH: {
          if ("layout/activity_addr_search_0".equals(tag)) {
            return new ActivityAddrSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_addr_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSLOCATION: {
          if ("layout/activity_bus_location_0".equals(tag)) {
            return new ActivityBusLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSORDER: {
          if ("layout/activity_bus_order_0".equals(tag)) {
            return new ActivityBusOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_order is invalid. Received: " + tag);
        }
        // Worked case: a view inflated from activity_car carries the tag "layout/activity_car_0"
        // and is passed with layoutId R.layout.activity_car. layoutIds gives 6, control lands
        // here, the equals check passes, and a new ActivityCarBindingImpl wrapping that view is
        // returned.
        case  LAYOUT_ACTIVITYCAR: {
          if ("layout/activity_car_0".equals(tag)) {
            return new ActivityCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car is invalid. Received: " + tag);
        }
        // activity_carpool_pay_fixed and activity_pay_fixed (case 40) are distinct layouts with
        // distinct binding classes. Each case accepts only its own tag.
        case  LAYOUT_ACTIVITYCARPOOLPAYFIXED: {
          if ("layout/activity_carpool_pay_fixed_0".equals(tag)) {
            return new ActivityCarpoolPayFixedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_carpool_pay_fixed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGECARPOOLORDER: {
          if ("layout/activity_change_carpool_order_0".equals(tag)) {
            return new ActivityChangeCarpoolOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_carpool_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARTEREDLOCATION: {
          if ("layout/activity_chartered_location_0".equals(tag)) {
            return new ActivityCharteredLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chartered_location is invalid. Received: " + tag);
        }
        // The layout name activity_check_balanceactivity is used as it stands in the tag literal,
        // the error message and the binding class ActivityCheckBalanceactivityBindingImpl. The tag
        // on the view must match this exact spelling.
        case  LAYOUT_ACTIVITYCHECKBALANCEACTIVITY: {
          if ("layout/activity_check_balanceactivity_0".equals(tag)) {
            return new ActivityCheckBalanceactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_balanceactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKVERIFY: {
          if ("layout/activity_check_verify_0".equals(tag)) {
            return new ActivityCheckVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVER: {
          if ("layout/activity_driver_0".equals(tag)) {
            return new ActivityDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVINGCAMERA: {
          if ("layout/activity_driving_camera_0".equals(tag)) {
            return new ActivityDrivingCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVINGFACE: {
          if ("layout/activity_driving_face_0".equals(tag)) {
            return new ActivityDrivingFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVINGINSPECTHISTORY: {
          if ("layout/activity_driving_inspect_history_0".equals(tag)) {
            return new ActivityDrivingInspectHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_inspect_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVINGINSPECTIMAGE: {
          if ("layout/activity_driving_inspect_image_0".equals(tag)) {
            return new ActivityDrivingInspectImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_inspect_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVINGMAP: {
          if ("layout/activity_driving_map_0".equals(tag)) {
            return new ActivityDrivingMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVINGNEWORDER: {
          if ("layout/activity_driving_new_order_0".equals(tag)) {
            return new ActivityDrivingNewOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_new_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVINGOFFLINEPAY: {
          if ("layout/activity_driving_offline_pay_0".equals(tag)) {
            return new ActivityDrivingOfflinePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_offline_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVINGORDERCANCEL: {
          if ("layout/activity_driving_order_cancel_0".equals(tag)) {
            return new ActivityDrivingOrderCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_order_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVINGORDERDETAIL: {
          if ("layout/activity_driving_order_detail_0".equals(tag)) {
            return new ActivityDrivingOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVINGORDERPAY: {
          if ("layout/activity_driving_order_pay_0".equals(tag)) {
            return new ActivityDrivingOrderPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_order_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVINGORDERS: {
          if ("layout/activity_driving_orders_0".equals(tag)) {
            return new ActivityDrivingOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVINGPAYSUCCESS: {
          if ("layout/activity_driving_pay_success_0".equals(tag)) {
            return new ActivityDrivingPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVINGPLACEORDER: {
          if ("layout/activity_driving_place_order_0".equals(tag)) {
            return new ActivityDrivingPlaceOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_place_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVINGPREORDER: {
          if ("layout/activity_driving_pre_order_0".equals(tag)) {
            return new ActivityDrivingPreOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_pre_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVINGUPLOAD: {
          if ("layout/activity_driving_upload_0".equals(tag)) {
            return new ActivityDrivingUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPASSWORD: {
          if ("layout/activity_find_password_0".equals(tag)) {
            return new ActivityFindPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAILINGADDRESSSEARCH: {
          if ("layout/activity_hailing_address_search_0".equals(tag)) {
            return new ActivityHailingAddressSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hailing_address_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAILINGCANCEL: {
          if ("layout/activity_hailing_cancel_0".equals(tag)) {
            return new ActivityHailingCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hailing_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAILINGDETAIL: {
          if ("layout/activity_hailing_detail_0".equals(tag)) {
            return new ActivityHailingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hailing_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAILINGLIST: {
          if ("layout/activity_hailing_list_0".equals(tag)) {
            return new ActivityHailingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hailing_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAILINGMAP: {
          if ("layout/activity_hailing_map_0".equals(tag)) {
            return new ActivityHailingMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hailing_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAILINGSET: {
          if ("layout/activity_hailing_set_0".equals(tag)) {
            return new ActivityHailingSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hailing_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHIRELOCATION: {
          if ("layout/activity_hire_location_0".equals(tag)) {
            return new ActivityHireLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hire_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Worked case: with layoutId R.layout.activity_main, layoutIds returns 39 and a root view
        // tagged "layout/activity_main_0" yields an ActivityMainBindingImpl. The same view passed
        // with R.layout.activity_login reaches case 38 instead and throws, because its tag names
        // the other layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYFIXED: {
          if ("layout/activity_pay_fixed_0".equals(tag)) {
            return new ActivityPayFixedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_fixed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYONLINE: {
          if ("layout/activity_pay_online_0".equals(tag)) {
            return new ActivityPayOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_online is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYQR: {
          if ("layout/activity_pay_qr_0".equals(tag)) {
            return new ActivityPayQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if ("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTOCOL: {
          if ("layout/activity_protocol_0".equals(tag)) {
            return new ActivityProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTOCOLDETAIL: {
          if ("layout/activity_protocol_detail_0".equals(tag)) {
            return new ActivityProtocolDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKLOCATION: {
          if ("layout/activity_quick_location_0".equals(tag)) {
            return new ActivityQuickLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKORDER: {
          if ("layout/activity_quick_order_0".equals(tag)) {
            return new ActivityQuickOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKORDERVERIFY: {
          if ("layout/activity_quick_order_verify_0".equals(tag)) {
            return new ActivityQuickOrderVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_order_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKSHIFT: {
          if ("layout/activity_quick_shift_0".equals(tag)) {
            return new ActivityQuickShiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_shift is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALECITY: {
          if ("layout/activity_sale_city_0".equals(tag)) {
            return new ActivitySaleCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sale_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALELOCATION: {
          if ("layout/activity_sale_location_0".equals(tag)) {
            return new ActivitySaleLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sale_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALEQUICK: {
          if ("layout/activity_sale_quick_0".equals(tag)) {
            return new ActivitySaleQuickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sale_quick is invalid. Received: " + tag);
        }
        // The tags of activity_sale_search (54) and activity_sale_search2 (55) differ only by the
        // "2" before "_0". equals compares whole strings, so neither case accepts the other's tag.
        case  LAYOUT_ACTIVITYSALESEARCH: {
          if ("layout/activity_sale_search_0".equals(tag)) {
            return new ActivitySaleSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sale_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALESEARCH2: {
          if ("layout/activity_sale_search2_0".equals(tag)) {
            return new ActivitySaleSearch2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sale_search2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALESTATS: {
          if ("layout/activity_sale_stats_0".equals(tag)) {
            return new ActivitySaleStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sale_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHIFTSTATS: {
          if ("layout/activity_shift_stats_0".equals(tag)) {
            return new ActivityShiftStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shift_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLEWEB: {
          if ("layout/activity_simple_web_0".equals(tag)) {
            return new ActivitySimpleWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPOTCITY: {
          if ("layout/activity_spot_city_0".equals(tag)) {
            return new ActivitySpotCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spot_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATISTICAL: {
          if ("layout/activity_statistical_0".equals(tag)) {
            return new ActivityStatisticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_statistical is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGEST: {
          if ("layout/activity_suggest_0".equals(tag)) {
            return new ActivitySuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIECARD: {
          if ("layout/activity_tie_card_0".equals(tag)) {
            return new ActivityTieCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tie_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARTERED: {
          if ("layout/fragment_chartered_0".equals(tag)) {
            return new FragmentCharteredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chartered is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARTEREDSTATS: {
          if ("layout/fragment_chartered_stats_0".equals(tag)) {
            return new FragmentCharteredStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chartered_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCODE: {
          if ("layout/fragment_code_0".equals(tag)) {
            return new FragmentCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVING: {
          if ("layout/fragment_driving_0".equals(tag)) {
            return new FragmentDrivingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driving is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHAILING: {
          if ("layout/fragment_hailing_0".equals(tag)) {
            return new FragmentHailingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hailing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHAILINGORDERTAB: {
          if ("layout/fragment_hailing_order_tab_0".equals(tag)) {
            return new FragmentHailingOrderTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hailing_order_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHAILINGSTATS: {
          if ("layout/fragment_hailing_stats_0".equals(tag)) {
            return new FragmentHailingStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hailing_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIRE: {
          if ("layout/fragment_hire_0".equals(tag)) {
            return new FragmentHireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hire is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIRECOUNT: {
          if ("layout/fragment_hire_count_0".equals(tag)) {
            return new FragmentHireCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hire_count is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUICK: {
          if ("layout/fragment_quick_0".equals(tag)) {
            return new FragmentQuickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUICKCOUNT: {
          if ("layout/fragment_quick_count_0".equals(tag)) {
            return new FragmentQuickCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_count is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIPS: {
          if ("layout/fragment_tips_0".equals(tag)) {
            return new FragmentTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tips is invalid. Received: " + tag);
        }
        // The check here is on the tag string only. The mapper never inspects the view's class or
        // children, so any view tagged "layout/layout_base_0" and passed with this layout's id is
        // handed to LayoutBaseBindingImpl.
        case  LAYOUT_LAYOUTBASE: {
          if ("layout/layout_base_0".equals(tag)) {
            return new LayoutBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCARQRCODE: {
          if ("layout/popup_car_qrcode_0".equals(tag)) {
            return new PopupCarQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_car_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPROTOCOL: {
          if ("layout/popup_protocol_0".equals(tag)) {
            return new PopupProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_protocol is invalid. Received: " + tag);
        }
        // popup_protocol_confrim keeps this spelling in the layout name, the tag literal, the
        // binding class and the InnerLayoutIdLookup key. All four must stay identical for the
        // round trip from tag to binding to work.
        case  LAYOUT_POPUPPROTOCOLCONFRIM: {
          if ("layout/popup_protocol_confrim_0".equals(tag)) {
            return new PopupProtocolConfrimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_protocol_confrim is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADDRESSCHOICE: {
          if ("layout/view_address_choice_0".equals(tag)) {
            return new ViewAddressChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_address_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADDRESSCONFIRM: {
          if ("layout/view_address_confirm_0".equals(tag)) {
            return new ViewAddressConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_address_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDRIVERCONTENT: {
          if ("layout/view_driver_content_0".equals(tag)) {
            return new ViewDriverContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_driver_content is invalid. Received: " + tag);
        }
        // widget_title at 87 is the final case of the first run; the cases from here on follow the
        // second run of constants.
        case  LAYOUT_WIDGETTITLE: {
          if ("layout/widget_title_0".equals(tag)) {
            return new WidgetTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_title is invalid. Received: " + tag);
        }
        // activity_calendar is checked after all 87 first-run cases. Case order has no effect on
        // which case runs, since the switch jumps on the exact int value.
        case  LAYOUT_ACTIVITYCALENDAR: {
          if ("layout/activity_calendar_0".equals(tag)) {
            return new ActivityCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARTERLOCATION: {
          if ("layout/activity_charter_location_0".equals(tag)) {
            return new ActivityCharterLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charter_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINECANCEL: {
          if ("layout/activity_online_cancel_0".equals(tag)) {
            return new ActivityOnlineCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEDETAIL: {
          if ("layout/activity_online_detail_0".equals(tag)) {
            return new ActivityOnlineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINELIST: {
          if ("layout/activity_online_list_0".equals(tag)) {
            return new ActivityOnlineListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEMAP: {
          if ("layout/activity_online_map_0".equals(tag)) {
            return new ActivityOnlineMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINESET: {
          if ("layout/activity_online_set_0".equals(tag)) {
            return new ActivityOnlineSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKTEST: {
          if ("layout/activity_track_test_0".equals(tag)) {
            return new ActivityTrackTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_track_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARTER: {
          if ("layout/fragment_charter_0".equals(tag)) {
            return new FragmentCharterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARTERCOUNT: {
          if ("layout/fragment_charter_count_0".equals(tag)) {
            return new FragmentCharterCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charter_count is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINE: {
          if ("layout/fragment_online_0".equals(tag)) {
            return new FragmentOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online is invalid. Received: " + tag);
        }
        // Last case, 99. Adding a layout takes four matching edits: a new constant, a layoutIds
        // put with the same number, a case here, and a tag entry in InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTONLINEORDERTAB: {
          if ("layout/fragment_online_order_tab_0".equals(tag)) {
            return new FragmentOnlineOrderTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_order_tab is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId, since every listed layout returns or
    // throws inside the switch.
    return null;
  }

  /**
   * Variant for bindings that span several root views. The switch below has no cases, so every
   * input that gets past the checks returns null. Only the tag check on the first view can throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before layoutIds is consulted, which also keeps views[0]
    // below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 for any id outside the 99 listed layouts.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      // For a listed layout, a first view with no tag throws RuntimeException here, even though
      // the method returns no binding in any case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every local number falls through to the return after this block.
      switch(localizedLayoutId) {
      }
    }
    // The result for every input that does not throw.
    return null;
  }

  /**
   * Reverse lookup, from a root-view tag string to its R.layout resource id, with 0 meaning "not
   * known here" as in layoutIds. For example, "layout/activity_login_0" returns
   * R.layout.activity_login. Passing that id to getDataBinder with a view carrying the same tag
   * yields an ActivityLoginBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null means a null tag never touches InnerLayoutIdLookup, so it does not
    // trigger that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer.
    // The 99-entry map is therefore built on the first call that gets past the null check, not
    // when this class loads. The JVM runs that initializer only once, even if first calls arrive
    // from several threads at the same moment.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 first.
    // A tag such as "layout/activity_about_1" has no entry and returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Id 0 gives "_all" and 1 gives
   * "model". For any other id SparseArray.get returns null, which goes straight back to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list holding a fresh mapper from the androidx data binding base adapters
   * library on every call. Nothing is cached, so the caller owns the returned list and may change
   * it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for binding variables. As a nested static class it is initialized on first
   * use by convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 equals the number of puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  /**
   * Tag-to-layout-id table read only by getLayoutId. Keeping it in its own nested class delays
   * building its 99 entries until that method first needs them.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 87 is only the initial capacity. HashMap resizes as the 99 puts run, so lookups stay correct
     * whatever this number is.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(87);

    static {
      // Each key is the exact tag string that the matching case in getDataBinder compares against.
      // Each value is the same R.layout id used as a key in layoutIds. A typo on either side
      // breaks the round trip for that layout only. A repeated key would keep only its later
      // value.
      sKeys.put("layout/activity_about_0", com.caltevan.driver.R.layout.activity_about);
      sKeys.put("layout/activity_add_ticket_info_0", com.caltevan.driver.R.layout.activity_add_ticket_info);
      sKeys.put("layout/activity_addr_search_0", com.caltevan.driver.R.layout.activity_addr_search);
      sKeys.put("layout/activity_bus_location_0", com.caltevan.driver.R.layout.activity_bus_location);
      sKeys.put("layout/activity_bus_order_0", com.caltevan.driver.R.layout.activity_bus_order);
      sKeys.put("layout/activity_car_0", com.caltevan.driver.R.layout.activity_car);
      sKeys.put("layout/activity_carpool_pay_fixed_0", com.caltevan.driver.R.layout.activity_carpool_pay_fixed);
      sKeys.put("layout/activity_change_carpool_order_0", com.caltevan.driver.R.layout.activity_change_carpool_order);
      sKeys.put("layout/activity_change_password_0", com.caltevan.driver.R.layout.activity_change_password);
      sKeys.put("layout/activity_change_phone_0", com.caltevan.driver.R.layout.activity_change_phone);
      sKeys.put("layout/activity_chartered_location_0", com.caltevan.driver.R.layout.activity_chartered_location);
      sKeys.put("layout/activity_check_balanceactivity_0", com.caltevan.driver.R.layout.activity_check_balanceactivity);
      sKeys.put("layout/activity_check_verify_0", com.caltevan.driver.R.layout.activity_check_verify);
      sKeys.put("layout/activity_driver_0", com.caltevan.driver.R.layout.activity_driver);
      sKeys.put("layout/activity_driving_camera_0", com.caltevan.driver.R.layout.activity_driving_camera);
      sKeys.put("layout/activity_driving_face_0", com.caltevan.driver.R.layout.activity_driving_face);
      sKeys.put("layout/activity_driving_inspect_history_0", com.caltevan.driver.R.layout.activity_driving_inspect_history);
      sKeys.put("layout/activity_driving_inspect_image_0", com.caltevan.driver.R.layout.activity_driving_inspect_image);
      sKeys.put("layout/activity_driving_map_0", com.caltevan.driver.R.layout.activity_driving_map);
      sKeys.put("layout/activity_driving_new_order_0", com.caltevan.driver.R.layout.activity_driving_new_order);
      sKeys.put("layout/activity_driving_offline_pay_0", com.caltevan.driver.R.layout.activity_driving_offline_pay);
      sKeys.put("layout/activity_driving_order_cancel_0", com.caltevan.driver.R.layout.activity_driving_order_cancel);
      sKeys.put("layout/activity_driving_order_detail_0", com.caltevan.driver.R.layout.activity_driving_order_detail);
      sKeys.put("layout/activity_driving_order_pay_0", com.caltevan.driver.R.layout.activity_driving_order_pay);
      sKeys.put("layout/activity_driving_orders_0", com.caltevan.driver.R.layout.activity_driving_orders);
      sKeys.put("layout/activity_driving_pay_success_0", com.caltevan.driver.R.layout.activity_driving_pay_success);
      sKeys.put("layout/activity_driving_place_order_0", com.caltevan.driver.R.layout.activity_driving_place_order);
      sKeys.put("layout/activity_driving_pre_order_0", com.caltevan.driver.R.layout.activity_driving_pre_order);
      sKeys.put("layout/activity_driving_upload_0", com.caltevan.driver.R.layout.activity_driving_upload);
      sKeys.put("layout/activity_find_password_0", com.caltevan.driver.R.layout.activity_find_password);
      sKeys.put("layout/activity_hailing_address_search_0", com.caltevan.driver.R.layout.activity_hailing_address_search);
      sKeys.put("layout/activity_hailing_cancel_0", com.caltevan.driver.R.layout.activity_hailing_cancel);
      sKeys.put("layout/activity_hailing_detail_0", com.caltevan.driver.R.layout.activity_hailing_detail);
      sKeys.put("layout/activity_hailing_list_0", com.caltevan.driver.R.layout.activity_hailing_list);
      sKeys.put("layout/activity_hailing_map_0", com.caltevan.driver.R.layout.activity_hailing_map);
      sKeys.put("layout/activity_hailing_set_0", com.caltevan.driver.R.layout.activity_hailing_set);
      sKeys.put("layout/activity_hire_location_0", com.caltevan.driver.R.layout.activity_hire_location);
      sKeys.put("layout/activity_login_0", com.caltevan.driver.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.caltevan.driver.R.layout.activity_main);
      sKeys.put("layout/activity_pay_fixed_0", com.caltevan.driver.R.layout.activity_pay_fixed);
      sKeys.put("layout/activity_pay_online_0", com.caltevan.driver.R.layout.activity_pay_online);
      sKeys.put("layout/activity_pay_qr_0", com.caltevan.driver.R.layout.activity_pay_qr);
      sKeys.put("layout/activity_pay_result_0", com.caltevan.driver.R.layout.activity_pay_result);
      sKeys.put("layout/activity_personal_0", com.caltevan.driver.R.layout.activity_personal);
      sKeys.put("layout/activity_protocol_0", com.caltevan.driver.R.layout.activity_protocol);
      sKeys.put("layout/activity_protocol_detail_0", com.caltevan.driver.R.layout.activity_protocol_detail);
      sKeys.put("layout/activity_quick_location_0", com.caltevan.driver.R.layout.activity_quick_location);
      sKeys.put("layout/activity_quick_order_0", com.caltevan.driver.R.layout.activity_quick_order);
      sKeys.put("layout/activity_quick_order_verify_0", com.caltevan.driver.R.layout.activity_quick_order_verify);
      sKeys.put("layout/activity_quick_shift_0", com.caltevan.driver.R.layout.activity_quick_shift);
      sKeys.put("layout/activity_sale_city_0", com.caltevan.driver.R.layout.activity_sale_city);
      sKeys.put("layout/activity_sale_location_0", com.caltevan.driver.R.layout.activity_sale_location);
      sKeys.put("layout/activity_sale_quick_0", com.caltevan.driver.R.layout.activity_sale_quick);
      sKeys.put("layout/activity_sale_search_0", com.caltevan.driver.R.layout.activity_sale_search);
      sKeys.put("layout/activity_sale_search2_0", com.caltevan.driver.R.layout.activity_sale_search2);
      sKeys.put("layout/activity_sale_stats_0", com.caltevan.driver.R.layout.activity_sale_stats);
      sKeys.put("layout/activity_set_0", com.caltevan.driver.R.layout.activity_set);
      sKeys.put("layout/activity_set_password_0", com.caltevan.driver.R.layout.activity_set_password);
      sKeys.put("layout/activity_shift_stats_0", com.caltevan.driver.R.layout.activity_shift_stats);
      sKeys.put("layout/activity_simple_web_0", com.caltevan.driver.R.layout.activity_simple_web);
      sKeys.put("layout/activity_splash_0", com.caltevan.driver.R.layout.activity_splash);
      sKeys.put("layout/activity_spot_city_0", com.caltevan.driver.R.layout.activity_spot_city);
      sKeys.put("layout/activity_statistical_0", com.caltevan.driver.R.layout.activity_statistical);
      sKeys.put("layout/activity_suggest_0", com.caltevan.driver.R.layout.activity_suggest);
      sKeys.put("layout/activity_tie_card_0", com.caltevan.driver.R.layout.activity_tie_card);
      sKeys.put("layout/activity_web_0", com.caltevan.driver.R.layout.activity_web);
      sKeys.put("layout/fragment_account_0", com.caltevan.driver.R.layout.fragment_account);
      sKeys.put("layout/fragment_chartered_0", com.caltevan.driver.R.layout.fragment_chartered);
      sKeys.put("layout/fragment_chartered_stats_0", com.caltevan.driver.R.layout.fragment_chartered_stats);
      sKeys.put("layout/fragment_code_0", com.caltevan.driver.R.layout.fragment_code);
      sKeys.put("layout/fragment_driving_0", com.caltevan.driver.R.layout.fragment_driving);
      sKeys.put("layout/fragment_hailing_0", com.caltevan.driver.R.layout.fragment_hailing);
      sKeys.put("layout/fragment_hailing_order_tab_0", com.caltevan.driver.R.layout.fragment_hailing_order_tab);
      sKeys.put("layout/fragment_hailing_stats_0", com.caltevan.driver.R.layout.fragment_hailing_stats);
      sKeys.put("layout/fragment_hire_0", com.caltevan.driver.R.layout.fragment_hire);
      sKeys.put("layout/fragment_hire_count_0", com.caltevan.driver.R.layout.fragment_hire_count);
      sKeys.put("layout/fragment_quick_0", com.caltevan.driver.R.layout.fragment_quick);
      sKeys.put("layout/fragment_quick_count_0", com.caltevan.driver.R.layout.fragment_quick_count);
      sKeys.put("layout/fragment_tips_0", com.caltevan.driver.R.layout.fragment_tips);
      sKeys.put("layout/layout_base_0", com.caltevan.driver.R.layout.layout_base);
      sKeys.put("layout/popup_car_qrcode_0", com.caltevan.driver.R.layout.popup_car_qrcode);
      sKeys.put("layout/popup_protocol_0", com.caltevan.driver.R.layout.popup_protocol);
      sKeys.put("layout/popup_protocol_confrim_0", com.caltevan.driver.R.layout.popup_protocol_confrim);
      sKeys.put("layout/view_address_choice_0", com.caltevan.driver.R.layout.view_address_choice);
      sKeys.put("layout/view_address_confirm_0", com.caltevan.driver.R.layout.view_address_confirm);
      sKeys.put("layout/view_driver_content_0", com.caltevan.driver.R.layout.view_driver_content);
      sKeys.put("layout/widget_title_0", com.caltevan.driver.R.layout.widget_title);
      // The second run starts here, in the same order as constants 88 to 99. Insertion order in a
      // HashMap has no effect on lookups.
      sKeys.put("layout/activity_calendar_0", com.caltevan.driver.R.layout.activity_calendar);
      sKeys.put("layout/activity_charter_location_0", com.caltevan.driver.R.layout.activity_charter_location);
      sKeys.put("layout/activity_online_cancel_0", com.caltevan.driver.R.layout.activity_online_cancel);
      sKeys.put("layout/activity_online_detail_0", com.caltevan.driver.R.layout.activity_online_detail);
      sKeys.put("layout/activity_online_list_0", com.caltevan.driver.R.layout.activity_online_list);
      sKeys.put("layout/activity_online_map_0", com.caltevan.driver.R.layout.activity_online_map);
      sKeys.put("layout/activity_online_set_0", com.caltevan.driver.R.layout.activity_online_set);
      sKeys.put("layout/activity_track_test_0", com.caltevan.driver.R.layout.activity_track_test);
      sKeys.put("layout/fragment_charter_0", com.caltevan.driver.R.layout.fragment_charter);
      sKeys.put("layout/fragment_charter_count_0", com.caltevan.driver.R.layout.fragment_charter_count);
      sKeys.put("layout/fragment_online_0", com.caltevan.driver.R.layout.fragment_online);
      // Last of 99 entries, one for each case in getDataBinder.
      sKeys.put("layout/fragment_online_order_tab_0", com.caltevan.driver.R.layout.fragment_online_order_tab);
    }
  }
}
