/*
 * Checks two admin screens against the in-process StubServer, which is started before each test.
 * The first is PayTotalActivity's totals and the second is SixCodeActivity's three lists. Each
 * test builds the activity, which loads its data without blocking the test. textOnceLoaded then
 * polls until the target TextView has text. The text is compared with values computed from the
 * stub's own data, so the expected values follow whatever the stub holds, including entries added
 * by other tests.
 */
package com.brarotia.diary.activitys.admin

import android.content.Intent
import android.widget.TextView
import com.brarotia.diary.R
import com.brarotia.diary.activitys.sixcode.SixCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.SixCodes
import server.StubServer
import unnamed.ApiHost
import unnamed.SixCodeType

@RunWith(RobolectricTestRunner::class)
class AdminScreensTest {

    @Before
    fun startServer() {
        // Called before every test with the base URL the app's requests use.
        StubServer.ensureStarted(ApiHost.baseUrl())
    }

    /**
     * Turns the main looper in 5 ms steps until the view has text or 10 seconds have passed, so
     * that a response arriving on another thread can post its result. On timeout it returns
     * whatever text the view has, and the caller's assertion fails with that value.
     */
    private fun textOnceLoaded(view: TextView): String {
        val end = System.currentTimeMillis() + 10_000
        while (view.text.isNullOrEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        return view.text.toString()
    }

    @Test
    fun payTotalsEqualTheServersPaidOrders() {
        val now = System.currentTimeMillis()
        // Adds three paid orders whose keys are built from the current time and the index, so
        // repeated runs in one process do not overwrite each other.
        listOf("year" to 98f, "lifetime" to 198f, "quarter" to 38f).forEachIndexed { i, (type, amount) ->
            StubServer.orders["T$now$i"] = StubServer.Order("T$now$i", 900 + i, type, amount, now)
        }
        StubServer.orders["U$now"] = StubServer.Order("U$now", 999, "year", 98f) // unpaid: not counted
        // The expected figures cover every order in the stub whose paidAt is above zero, not just
        // the three added here.
        val paid = StubServer.orders.values.filter { it.paidAt > 0 }
        val activity = Robolectric.buildActivity(PayTotalActivity::class.java).setup().get()
        val total = textOnceLoaded(activity.findViewById(R.id.tvTotalAmount))
        // Example: if only the three orders above were paid, the sum is 98 + 198 + 38 = 334,
        // turned into a Float, so the expected text is 总金额 ￥334.0.
        assertEquals("总金额 ￥${paid.sumOf { it.amount.toDouble() }.toFloat()}", total)
        // tvDetail is read as soon as the total has appeared, with no separate wait.
        val detail = activity.findViewById<TextView>(R.id.tvDetail).text.toString()
        assertTrue(detail, detail.contains("年度开通人数${paid.count { it.type == "year" }}，"))
        assertTrue(detail, detail.contains("终身开通人数${paid.count { it.type == "lifetime" }}，"))
    }

    /**
     * Opens SixCodeActivity for one list type and returns its content once the content has loaded.
     */
    private fun sixCode(type: SixCodeType): String {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), SixCodeActivity::class.java)
            .putExtra("sixCodeType", type)
        val activity = Robolectric.buildActivity(SixCodeActivity::class.java, intent).setup().get()
        return textOnceLoaded(activity.findViewById(R.id.tvContent))
    }

    @Test
    fun sixCodeListsShowTheServersEntries() {
        val latest = SixCodes.draws(1).first()
        // Expected lines are built from SixCodes. Each entry appears as key=value lines joined by
        // a newline.
        assertTrue(sixCode(SixCodeType.Latest).contains("期数=${latest["expect"]}\n号码=${latest["openCode"]}"))
        val history = sixCode(SixCodeType.History)
        // Each of the ten draws must appear in the history text by its openCode.
        SixCodes.draws(10).forEach { assertTrue(history.contains("号码=${it["openCode"]}")) }
        val month = SixCodes.month()
        assertTrue(sixCode(SixCodeType.Month).contains("查询月份=${month["queryMonth"]}\n已开单号=${month["singleList"]}"))
    }
}
