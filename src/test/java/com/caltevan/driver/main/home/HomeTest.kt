/*
 * Each test logs in through Drive against the ServerRule server and finds the MainTabWidget.
 * select scrolls the tab strip before tapping a tab. The menu, the title tip, the back icon and
 * the stars lead to the other screens being checked. Results are read from the server state, the
 * local cache, the shown views or the activities started. The update test depends on order: the
 * release is posted and the permissions granted before login, since the update popup is expected
 * as soon as login ends.
 */
package com.caltevan.driver.main.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.caltevan.driver.R
import com.caltevan.driver.data.Code
import com.caltevan.driver.expand.driving.DrivingOrdersActivity
import com.caltevan.driver.expand.hailing.HailingFragment
import com.caltevan.driver.expand.hailing.HailingOrderList
import com.caltevan.driver.expand.quick.QuickFragment
import com.caltevan.driver.expand.quick.QuickShiftActivity
import com.caltevan.driver.host.Drive
import com.caltevan.driver.host.ServerRule
import com.caltevan.driver.main.home.widget.MainTabWidget
import com.caltevan.driver.main.tips.TipsFragment
import com.caltevan.driver.util.FileUtil
import com.caltevan.driver.view.widget.loopview.LoopView
import com.caltevan.lib.util.LocalCache
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.util.zip.ZipInputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shadow.graphics.ShadowClippedCanvas

/** The main screen after login: its business tabs, menus, the update, the vehicle, ratings, web pages. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun mainScreenHasOneTabPerBusiness() {
        val tabs = tabs(Drive.loggedIn())
        val strip = tabs.findViewById<TabLayout>(R.id.tab_widget_layout)
        // Titles come from each tab's custom view, so a tab without one fails on the !!. The
        // expected list fixes both the businesses and their order.
        val titles = (0 until strip.tabCount).map { strip.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_driver_more_title).text.toString() }
        assertEquals(listOf("网约车", "代驾", "城际快车", "企业用车", "包车", "城际包车"), titles)
        assertTrue(tabs.fragment is HailingFragment) // the default business
        select(tabs, 2)
        assertTrue(tabs.fragment is QuickFragment)
        // the selected tab's title is the bold one
        assertEquals(listOf(false, false, true, false, false, false), (0 until strip.tabCount).map {
            // Only index 2, the tab just selected, should carry the bold default typeface.
            strip.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_driver_more_title).typeface == Typeface.defaultFromStyle(Typeface.BOLD) })
        // the configuration the server holds, cached for MyApplication's getters
        val app = RuntimeEnvironment.getApplication()
        // Both values are read through LocalCache after login, so the login must have fetched and
        // stored the server's configuration.
        assertEquals("10", LocalCache.getSimpleString(app, Code.PUSH_SCREEN_TIME))
        assertTrue(LocalCache.getSimpleString(app, Code.CONFIG_FRONT).contains("CLOUD_REPORTING_PERIOD"))
    }

    @Test
    fun unknownBusinessGetsTipsTab() {
        val tabs = tabs(Drive.loggedIn("13800000003", "333333")) // 城际快车 and 货运, 货运 the default
        // One tab for each of this driver's two businesses.
        assertEquals(2, tabs.getCount())
        assertTrue(tabs.fragment is TipsFragment)
        val tip = tabs.fragment.requireView()
        // The fragment's view is put on screen before its texts are collected.
        Drive.onScreen(tip)
        assertTrue(Drive.texts(tip).contains("当前版本暂不支持该业务，请升级至最新版本"))
    }

    @Test
    fun menuOpensEachBusinessList() {
        val tabs = tabs(Drive.loggedIn())
        Drive.touch(tabs.findViewById(R.id.main_title_menu))
        assertNotNull(Drive.started(HailingOrderList::class.java))
        select(tabs, 1)
        Drive.touch(tabs.findViewById(R.id.main_title_menu))
        assertNotNull(Drive.started(DrivingOrdersActivity::class.java))
        select(tabs, 2)
        Drive.touch(tabs.findViewById(R.id.main_title_menu))
        // The quick business's menu opens a popup list rather than a screen, so a row has to be
        // tapped.
        Drive.tapRow(Drive.shown(R.id.popup_bubble_list), 1) // 售票, 班次
        assertNotNull(Drive.started(QuickShiftActivity::class.java))
    }

    @Test
    fun newVersionIsDownloaded() {
        get("https://service-a.example/standin/release?newestVersion=10.8&updateLevel=1&updateContent=%E6%96%B0%E7%89%88")
        allowAll()
        // FileProvider keeps the folders of the first test that asked it, and Robolectric gives each test new ones
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        Drive.loggedIn()
        assertEquals("新版", Drive.shown<TextView>(R.id.popup_update_content).text.toString())
        Drive.touch(Drive.shown(R.id.popup_update_ensure)) // 立即升级
        val progress = Drive.shown<TextView>(R.id.popup_download_speed) // "downloaded/total"
        // Done when the text splits into exactly two equal parts: 2048/2048 is done, while 0/2048
        // or text without a slash is not.
        val done = { progress.text.split("/").let { it.size == 2 && it[0] == it[1] } }
        // At most 40 rounds of Drive.idle(2). A download that never finishes leaves the assert to
        // fail, with the progress text as its message.
        repeat(40) { if (!done()) Drive.idle(2) }
        assertTrue(progress.text.toString(), done())
        // handed to the package installer
        val install = (1..20).firstNotNullOfOrNull {
            Drive.idle(2)
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }
        }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertTrue(install.data.toString(), install.data.toString().endsWith("/driver.apk"))
        // the package the server holds for 10.8
        ZipInputStream(File(FileUtil.getFilePath(), "driver.apk").inputStream()).use {
            assertEquals("version", it.nextEntry!!.name)
            assertEquals("10.8", String(it.readBytes()))
        }
    }

    @Test
    fun vehicleIsChosenFromTheTitle() {
        val tabs = tabs(Drive.loggedIn("13800000003", "333333")) // two vehicles, working with the second
        // Before the choice, the title tip shows the vehicle the driver works with, the second of
        // his two.
        assertEquals("当前车辆:商务型云A67890", tabs.mainTip.text.toString())
        Drive.touch(tabs.mainTip)
        // Robolectric's graphics measure no text, so the wheel cannot be turned: the driver takes its first entry
        assertEquals(listOf("云A12345", "云A67890"), Drive.shown<LoopView>(R.id.popup_wheel_list).items)
        Drive.touch(Drive.shown(R.id.popup_wheel_ensure))
        // The choice reaches the server: the driver at index 2 of the drivers array now works with
        // V001.
        assertEquals("V001", ServerRule.state().getAsJsonArray("drivers")[2].asJsonObject.get("workVehicleNo").asString)
        assertEquals("当前车辆:舒适型云A12345", tabs.mainTip.text.toString())
    }

    @Test
    @Config(shadows = [ShadowClippedCanvas::class]) // the star strip draws past its edge, which Android clips
    fun ratingsOpenFromTheStars() {
        Drive.touch(tabs(Drive.loggedIn()).findViewById(R.id.main_title_back))
        Drive.touch(Drive.shown(R.id.personal_star_click))
        // the ratings screen shows the comments' average and labels
        val ratings = Drive.open(DriverCommentActivity::class.java, Drive.started(DriverCommentActivity::class.java)!!)
        assertEquals("4.7", ratings.findViewById<TextView>(R.id.driver_comment_text_view).text.toString())
        val labels = ratings.findViewById<RecyclerView>(R.id.driver_comment_recycler_view)
        assertEquals(listOf("服务热情", "车内整洁", "准时到达"), (0 until labels.childCount).map {
            labels.getChildAt(it).findViewById<TextView>(R.id.driver_comment_lib).text.toString()
        })
        // a rating without labels (none in the intent) opens with an empty list
        val bare = Drive.open(DriverCommentActivity::class.java, Intent(ratings, DriverCommentActivity::class.java).putExtra("value", 5.0))
        assertEquals(0, bare.findViewById<RecyclerView>(R.id.driver_comment_recycler_view).childCount)
    }

    @Test
    fun simpleWebPageLoadsItsUrl() {
        Drive.loggedIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), SimpleWebActivity::class.java)
            .putExtra("title", "帮助").putExtra("url", "https://service-a.example/help")
        val page = Drive.open(SimpleWebActivity::class.java, intent)
        // The WebView shadow's last loaded URL shows that the url extra reached the page
        // unchanged.
        assertEquals("https://service-a.example/help", shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("帮助", page.findViewById<com.caltevan.driver.view.widget.Title>(R.id.top_title).titleView.text.toString())
    }

    private fun tabs(main: Activity): MainTabWidget = main.findViewById(R.id.main_title_tab)

    /** The driver scrolls the tab strip to the tab [position] and taps it. */
    private fun select(tabs: MainTabWidget, position: Int) {
        val strip = tabs.findViewById<TabLayout>(R.id.tab_widget_layout)
        val tab = strip.getTabAt(position)!!.view
        // Scrolling to the tab's left edge first brings a tab that may lie outside the visible
        // part of the strip into view before it is touched.
        strip.scrollTo(tab.left, 0)
        Drive.touch(tab)
    }

    /** The phone allows what the main screen asks for (service, storage, phone state, microphone). */
    private fun allowAll() {
        // Granted on the application shadow, so the app's permission checks see these four as
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.FOREGROUND_SERVICE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Sends a plain GET and closes the response without reading its body. The call is made only
     * for its effect on the server.
     */
    private fun get(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().close()
}
