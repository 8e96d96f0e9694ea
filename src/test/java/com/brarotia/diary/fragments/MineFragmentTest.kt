/*
 * Checks the update row on MainActivity's third pager page: tapping it asks the StubServer and
 * shows the toast 已是最新版本. Setting currentItem to 2 and idling the looper puts that page's views in
 * place before vSettingUpdate is looked up. The click starts a request whose answer is awaited by
 * polling, for up to 10 seconds, until any toast appears.
 */
package com.brarotia.diary.fragments

import androidx.viewpager.widget.ViewPager
import com.brarotia.diary.MainActivity
import com.brarotia.diary.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.StubServer
import unnamed.ApiHost

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @Test
    fun theUpdateRowShowsTheServersAnswer() {
        // Started inside the test, since this class has no @Before method.
        StubServer.ensureStarted(ApiHost.baseUrl())
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<ViewPager>(R.id.tab_viewpager).currentItem = 2
        ShadowLooper.idleMainLooper()
        home.findViewById<android.view.View>(R.id.vSettingUpdate).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        // the server's version code is the app's own
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
    }
}
