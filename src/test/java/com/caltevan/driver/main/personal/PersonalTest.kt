/*
 * Drives the driver app under Robolectric from the logged-in main screen into the personal popup
 * and the screens it leads to, checking both what each screen shows and what reaches the server.
 * Each test gets a fresh ServerRule, whose state() the assertions read after the app's requests.
 * Drive taps rows, touches views and opens each activity from the intent the app started. The
 * private helpers chain: openPersonal logs in and taps the head icon, and openSettings then taps
 * the popup's last row and opens SetActivity. Within SetActivity, info and row find a settings
 * entry by its title, so the tests don't hang on row order.
 */
package com.caltevan.driver.main.personal

import android.Manifest
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.MyApplication
import com.caltevan.driver.R
import com.caltevan.driver.data.Code
import com.caltevan.driver.expand.hailing.HailingStatsFragment
import com.caltevan.driver.expand.quick.StatsQuickFragment
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.account.presenter.SetPresenter
import com.caltevan.driver.main.home.WebActivity
import com.caltevan.driver.main.personal.adapter.SetAdapter
import com.caltevan.driver.util.ConfigUtils
import com.caltevan.driver.util.FileUtil
import com.caltevan.driver.view.widget.IconText
import com.caltevan.driver.view.widget.Title
import com.caltevan.driver.view.widget.loopview.LoopView
import com.caltevan.lib.util.LocalCache
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The personal popup and the screens it leads to: statistics, settings, about, protocols, car, feedback. */
@RunWith(RobolectricTestRunner::class)
class PersonalTest {
    @get:Rule
    val server = ServerRule()

    /**
     * A getter, so each use fetches the application of the running test's Robolectric environment
     * instead of keeping one from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun personalPopupShowsTheDriversCard() {
        openPersonal()
        // The card is filled from the login of Drive.PHONE, so these expectations follow what the
        // server rule returns for that driver.
        assertEquals("张师傅", Drive.shown<TextView>(R.id.personal_name).text.toString())
        // The two spaces between the car type and the plate are part of the expected text.
        assertEquals("舒适型  云A12345", Drive.shown<IconText>(R.id.personal_car).text.toString())
        assertEquals("4.7", Drive.shown<TextView>(R.id.personal_start_value).text.toString()) // the comments' average
        assertEquals("1单", Drive.shown<TextView>(R.id.personal_orders).text.toString()) // completed orders
        // Later tests rely on this order: statistics is row 0, the car is row 2 and settings is
        // the last row, which openSettings taps.
        assertEquals(listOf("统计中心", "我的手机号", "我的车辆", "设置"), texts(Drive.shown(R.id.personal_list), R.id.item_personal_title))
    }

    @Test
    fun statisticsCentreOffersTheDriversBusinesses() {
        openPersonal()
        Drive.tapRow(Drive.shown(R.id.personal_list), 0)
        // The activity is built from the intent the row tap started, so whatever the popup put in
        // that intent reaches the screen.
        val stats = Drive.open(StatisticalActivity::class.java, Drive.started(StatisticalActivity::class.java))
        val title = stats.findViewById<Title>(R.id.statistical_title)
        // Before any choice, the title shows 网约车 and the layout holds that business's
        // HailingStatsFragment.
        assertEquals("网约车", title.titleView.text.toString())
        assertTrue(stats.supportFragmentManager.findFragmentById(R.id.statistical_layout) is HailingStatsFragment)
        // A touch on the title opens the bubble list of the driver's businesses.
        Drive.touch(title)
        val bubble = Drive.shown<RecyclerView>(R.id.popup_bubble_list)
        assertEquals(listOf("网约车", "城际快车", "包车", "城际包车"), texts(bubble, R.id.item_bubble_name))
        // Picking row 1 changes both the title text and the fragment in statistical_layout.
        Drive.tapRow(bubble, 1)
        assertEquals("城际快车", title.titleView.text.toString())
        assertTrue(stats.supportFragmentManager.findFragmentById(R.id.statistical_layout) is StatsQuickFragment)
    }

    @Test
    fun settingsSetTheDefaultBusiness() {
        val set = openSettings("13800000003", "333333") // 城际快车 and 货运, 货运 the default
        // Before any change, the row shows this account's default, 货运.
        assertEquals("货运", info(set, "默认业务类型").content)
        // Tapping the row opens the wheel popup with the businesses this account holds.
        Drive.tapRow(set.findViewById(R.id.set_list), row(set, "默认业务类型"))
        // Robolectric's graphics measure no text, so the wheel cannot be turned: the driver takes its first entry
        assertEquals(listOf("城际快车", "货运"), Drive.shown<LoopView>(R.id.popup_wheel_list).items)
        // Confirming saves the wheel's current entry, which is its first, 城际快车.
        Drive.touch(Drive.shown(R.id.popup_wheel_ensure))
        // The server stores the choice as a code. Index 2 of its drivers array is read as the
        // account this test logged in with.
        assertEquals("CAR_INTERCITY", ServerRule.state().getAsJsonArray("drivers")[2].asJsonObject.get("defaultBusiness").asString)
        // The row shows the new default without the screen being reopened.
        assertEquals("城际快车", info(set, "默认业务类型").content)
    }

    @Test
    fun settingsSetTheNavigationApp() {
        // The installed package is what the test expects the wheel to offer first under its
        // display name.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.map" })
        val set = openSettings()
        Drive.tapRow(set.findViewById(R.id.set_list), row(set, "默认导航软件设置"))
        Drive.touch(Drive.shown(R.id.popup_wheel_ensure))
        // The choice is kept in the local cache under Code.SAVE_MAP, not on the server.
        assertEquals("腾讯地图", LocalCache.getSimpleString(app, Code.SAVE_MAP))
        assertEquals("腾讯地图", info(set, "默认导航软件设置").content)
    }

    @Test
    fun settingsTurnPushOff() {
        val set = openSettings()
        // Push is switched by the row's item_set_next view, not by a tap on the row. tapChild
        // scrolls the row into view first, since it may lie below the screen.
        tapChild(set.findViewById(R.id.set_list), row(set, "推送通知设置"), R.id.item_set_next)
        assertFalse(ConfigUtils.getAppPushStatus(app))
        // Both the saved config and the row's own data flip to false.
        assertEquals(false, info(set, "推送通知设置").data)
    }

    @Test
    fun settingsOpenTheCancelAccountPage() {
        val set = openSettings()
        // Cancelling the account opens a WebActivity instead of a native screen.
        Drive.tapRow(set.findViewById(R.id.set_list), row(set, "注销账号"))
        val page = Drive.open(WebActivity::class.java, Drive.started(WebActivity::class.java))
        val url = shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        // The URL must carry the current token as userToken followed by more parameters. The url
        // argument shows the actual address when the assertion fails.
        assertTrue(url, url.startsWith("https://h5.example/module-h5/driverLogout/#/index?userToken=" + MyApplication.instance.getToken() + "&"))
    }

    @Test
    fun settingsOfferTheNewVersion() {
        // Sent before openSettings, so the settings screen finds a newer release when it builds
        // its list. The response is closed unread.
        OkHttpClient().newCall(Request.Builder().url("https://service-a.example/standin/release?newestVersion=10.8&updateLevel=1").build()).execute().close()
        val set = openSettings()
        // With a newer release known, the update row's content reads "new", and a tap shows the
        // upgrade popup.
        assertEquals("new", info(set, "应用更新").content)
        Drive.tapRow(set.findViewById(R.id.set_list), row(set, "应用更新"))
        assertEquals("升级提示", Drive.shown<TextView>(R.id.popup_update_title).text.toString())
    }

    @Test
    fun contactUsShowsTheProvider() {
        val set = openSettings()
        Drive.tapRow(set.findViewById(R.id.set_list), row(set, "联系我们"))
        // 联系我们 opens AboutActivity, which shows the provider's name, address and phone.
        val about = Drive.open(AboutActivity::class.java, Drive.started(AboutActivity::class.java))
        assertTrue(about.findViewById<TextView>(R.id.about_company_name).text.contains("示例出行服务有限公司"))
        assertTrue(about.findViewById<TextView>(R.id.about_company_address).text.contains("昆明市五华区"))
        Drive.touch(about.findViewById(R.id.about_company_phone))
        // Drive.started(null) takes the last started intent whatever its class; here it is the
        // dial intent for the phone shown.
        assertEquals(Uri.parse("tel:0871-00000000"), Drive.started(null)!!.data)
    }

    @Test
    fun protocolsListAndDetail() {
        val set = openSettings()
        Drive.tapRow(set.findViewById(R.id.set_list), row(set, "协议须知"))
        val list = Drive.open(ProtocolList::class.java, Drive.started(ProtocolList::class.java))
        val rows = list.findViewById<RecyclerView>(R.id.protocol_list)
        // Three protocols in this order, so row 1 below is the privacy policy.
        assertEquals(listOf("用户服务协议", "隐私政策", "人脸识别协议"), texts(rows, R.id.item_protocol_title))
        Drive.tapRow(rows, 1)
        val detail = Drive.open(ProtocolDetail::class.java, Drive.started(ProtocolDetail::class.java))
        assertEquals("隐私政策", detail.findViewById<Title>(R.id.protocol_detail_title).titleView.text.toString())
        // The detail loads its HTML through loadDataWithBaseURL, not by URL, so the check reads
        // the data the shadow WebView recorded.
        assertTrue(shadowOf(detail.findViewById<WebView>(R.id.protocol_detail_web_view)).lastLoadDataWithBaseURL.data.contains("司机端隐私政策"))
    }

    @Test
    fun businessProtocolIsSigned() {
        // Logging in alone raises the business protocol popup; it sits in its own window, so it is
        // searched among all window views by its title.
        Drive.loggedIn()
        val popup = WindowManagerGlobal.getInstance().windowViews.first {
            it.findViewById<TextView>(R.id.popup_choice_protocol_title)?.text?.toString() == "网约车服务合作协议"
        }
        // The content names the driver and the phone; trim drops whitespace around the text.
        assertEquals("张师傅（13800000001）同意网约车服务合作协议", popup.findViewById<TextView>(R.id.popup_choice_protocol_content).text.toString().trim())
        Drive.touch(popup.findViewById(R.id.popup_choice_protocol_ensure)) // 同意协议
        val signed = ServerRule.state().getAsJsonArray("signed").map { it.asJsonObject }
        // Exactly one signature is expected: the hailing protocol code against the driver's phone.
        assertEquals(listOf("ele_CAR_HAILING" to "13800000001"), signed.map { it.get("protocolCode").asString to it.get("target").asString })
    }

    @Test
    fun carInfoAndCallingTheFleet() {
        openPersonal()
        Drive.tapRow(Drive.shown(R.id.personal_list), 2)
        val car = Drive.open(CarActivity::class.java, Drive.started(CarActivity::class.java))
        // Type, colour and seats are joined by three spaces each.
        assertEquals("舒适型   白色   4座", car.findViewById<TextView>(R.id.car_name).text.toString())
        assertEquals("云A12345", car.findViewById<TextView>(R.id.car_num).text.toString())
        // Touching the service view dials the fleet's number, read again from the last started
        // intent.
        Drive.touch(car.findViewById(R.id.car_service))
        assertEquals(Uri.parse("tel:400-000-0000"), Drive.started(null)!!.data)
    }

    @Test
    fun feedbackWithAPhotoIsSent() {
        Drive.loggedIn()
        // With both permissions granted, the camera choice goes on without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // FileProvider keeps its roots in a static cache: drop those of an earlier test's data directory
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val screen = Drive.open(SuggestActivity::class.java) // nothing in the app starts it
        screen.findViewById<EditText>(R.id.suggest_content).setText("导航声音太小")
        val images = screen.findViewById<RecyclerView>(R.id.suggest_image)
        Drive.touch(images.getChildAt(images.childCount - 1).findViewById(R.id.item_image_icon)) // the add tile
        Drive.tapRow(Drive.shown(R.id.popup_choice_list), 0) // 相机
        // The capture intent is the last one started.
        val capture = Drive.started(null)!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        File(FileUtil.getFilePath()).mkdirs() // the app's folder on the phone, which holds its image and map folders
        Drive.camera(screen, capture) // the camera app writes the photo where the screen asked
        // Submitting uploads the photo and sends the suggestion.
        Drive.touch(screen.findViewById(R.id.suggest_click))
        val state = ServerRule.state()
        val sent = state.getAsJsonArray("suggestions")[0].asJsonObject
        assertEquals("导航声音太小", sent.get("content").asString)
        // The suggestion's fid must equal the fileId of the first uploaded file, which ties the
        // photo to it.
        assertEquals(state.getAsJsonArray("files")[0].asJsonObject.get("fileId").asString, sent.get("fid").asString)
        // A successful send closes the screen.
        assertTrue(screen.isFinishing)
    }

    /** Logged in, the driver taps the head icon on the main screen. */
    private fun openPersonal(phone: String = Drive.PHONE, password: String = Drive.PASSWORD) {
        // Drive.loggedIn returns the main activity, and the click on its head icon opens the
        // personal popup.
        Drive.click(Drive.loggedIn(phone, password), R.id.main_title_back)
    }

    private fun openSettings(phone: String = Drive.PHONE, password: String = Drive.PASSWORD): SetActivity {
        openPersonal(phone, password)
        // The last row is taken, not a fixed index; the first test asserts that it is 设置.
        Drive.tapRow(Drive.shown(R.id.personal_list), Drive.shown<RecyclerView>(R.id.personal_list).adapter!!.itemCount - 1) // 设置
        return Drive.open(SetActivity::class.java, Drive.started(SetActivity::class.java))
    }

    @Suppress("UNCHECKED_CAST")
    private fun info(set: SetActivity, title: String): SetPresenter.SetInfo =
        (set.findViewById<RecyclerView>(R.id.set_list).adapter as SetAdapter).data.first { it.title == title }

    private fun row(set: SetActivity, title: String): Int =
        (set.findViewById<RecyclerView>(R.id.set_list).adapter as SetAdapter).data.indexOfFirst { it.title == title }

    private fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /** Taps, with a finger, the view [id] in row [position] of [list], once the list has scrolled it into view. */
    private fun tapChild(list: RecyclerView, position: Int, id: Int) {
        list.scrollToPosition(position)
        // The frame lays the list out after the scroll; without it the view holder may not exist
        // yet, and the !! below fails.
        Drive.frame()
        Drive.touch(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id))
    }
}
