/*
 * Checks the sleep chart screen for user 7. It covers one efficiency entry per day of the chosen
 * range, the average tip, and the streamed AI report with its cache. It also covers the empty
 * state, how a night without sleep is drawn, and the loading state when the report cannot connect.
 * Each test starts with the stub server up, user 7 logged in and that user's local records
 * deleted, and logs out afterwards. storeNight places records relative to today, so the tests hold
 * on any date.
 */
package com.brarotia.diary.activitys

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.brarotia.diary.R
import com.brarotia.diary.withServerUnreachable
import com.brarotia.diary.beans.ChartBean
import com.brarotia.diary.beans.DateTimeInfo
import com.brarotia.diary.db.SqlDatabaseHolder
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.model.resp.RespLoginBean
import com.brarotia.diary.view.record.chart.ChartEfficiencyCellView
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.StubServer
import unnamed.ApiHost
import unnamed.RecordRepository
import unnamed.RecordType
import unnamed.SpUtils
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class ChartsActivityTest {

    @Before
    fun logIn() {
        StubServer.ensureStarted(ApiHost.baseUrl())
        UserSession.setLoginUser(RespLoginBean().apply { id = 7 })
        // Removes user 7's records so that nights stored by other tests do not show in the charts.
        SqlDatabaseHolder.getDatabase().getDao().deleteByUserId(7)
    }

    @After
    fun logOut() = UserSession.setLoginUser(null)

    /** A full record of the night before [daysAgo] days ago: in bed at 23:00 for 8 hours, asleep [sleepMinutes]. */
    private fun storeNight(daysAgo: Int, sleepMinutes: Int): RecordEntity {
        // day is the record's date, and bed is 23:00 on the day before it. For example, daysAgo 1
        // puts bed at 23:00 two days ago. Seconds and millis stay as they were at the time of the
        // call.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        val bed = (day.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, -1); set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 0)
        }.timeInMillis
        val record = RecordEntity().apply {
            year = day.get(Calendar.YEAR); month = day.get(Calendar.MONTH) + 1; this.day = day.get(Calendar.DAY_OF_MONTH)
            record_type = RecordType.FullRecord.value
            // Asleep 20 minutes after bed and up 8 hours after bed; waking is sleep plus
            // sleepMinutes. For example, 420 gives sleep at 23:20, waking at 06:20 and getting up
            // at 07:00.
            tobed_time = bed; sleep_time = bed + 20 * 60_000L
            wake_time = sleep_time + sleepMinutes * 60_000L; getup_time = bed + 8 * 60 * 60_000L
        }
        RecordRepository.insert(record)
        return record
    }

    /**
     * Turns the main looper for up to 15 s, longer than waitFor, to give the streamed report time.
     * It does not fail on timeout; the caller asserts afterwards.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /**
     * The efficiency list's adapter holds one ChartBean per day shown, and the cast reaches that
     * data.
     */
    @Suppress("UNCHECKED_CAST")
    private fun days(activity: ChartsActivity) =
        (activity.binding.vChartEfficiency.findViewById<RecyclerView>(R.id.efficiency_rv).adapter
            as BaseQuickAdapter<ChartBean, *>).data

    @Test
    fun storedNightsShowOneEntryPerDayAndTheReportStreams() {
        val expected = mapOf(storeNight(1, 420) to 1, storeNight(2, 360) to 2, storeNight(4, 450) to 4)
        val activity = Robolectric.buildActivity(ChartsActivity::class.java).setup().get()
        // Robolectric loads no page: the report's template page is told it has loaded.
        val web = activity.findViewById<WebView>(R.id.vReportWebView)
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)

        assertEquals(View.VISIBLE, activity.binding.vChartContent.visibility)
        val beans = days(activity)
        assertEquals(7, beans.size)
        val today = Calendar.getInstance()
        beans.forEachIndexed { i, bean ->
            // oldest first, the last entry is yesterday
            val day = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, i - 7) }
            // Entry i stands for today plus i − 7 days, so i 0 is seven days ago.
            assertEquals(day.get(Calendar.DAY_OF_MONTH), bean.timeInfo.day)
            // The matching record is the stored night whose daysAgo is 7 − i; firstOrNull gives
            // null for days with no stored night.
            val record = expected.keys.firstOrNull { expected[it] == 7 - i }
            assertEquals(RecordEntity.calculateSleepEfficiency(record), RecordEntity.calculateSleepEfficiency(bean.recordEntity))
        }
        // The sum of the three stored nights is divided by 7, so days without a record count as
        // zero.
        val average = expected.keys.sumOf { RecordEntity.calculateSleepEfficiency(it) } / 7
        assertEquals("参考数据:近7日的平均睡眠效率为:$average%", activity.findViewById<android.widget.TextView>(R.id.vTips).text.toString())

        // The AI report under the charts shows what the server streams for these days.
        val cacheKey = "KEY_SLEEP_REPORT_${beans.first().timeInfo.ymdTime}_${beans.last().timeInfo.ymdTime}"
        // Each chunk is drawn by loading a renderMarkdown script, and the test waits until the
        // drawn text has reached 建议.
        waitUntil { shadowOf(web).lastLoadedUrl.contains("建议") }
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("javascript:renderMarkdown('收到你的第1个问题"))
        // Five quiet seconds after the closing empty chunk the report is kept for this range.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        // The cache key spans the first and last day shown, so a different range gets a report of
        // its own.
        val report = SpUtils.getString(cacheKey)
        assertTrue(report, report.contains("你说的是：「以下是我近7天的睡眠记录数据"))
        // Opened again, the kept report is drawn once the page has loaded.
        val again = Robolectric.buildActivity(ChartsActivity::class.java).setup().get().findViewById<WebView>(R.id.vReportWebView)
        shadowOf(again).webViewClient.onPageFinished(again, shadowOf(again).lastLoadedUrl)
        assertTrue(shadowOf(again).lastLoadedUrl.contains("你说的是：「以下是我近7天的睡眠记录数据"))

        // 14 days chosen in the range popup
        activity.binding.vTimeSelect.performClick()
        ShadowLooper.idleMainLooper()
        // vTime14 is in the popup over the window, so it is looked up from the decor view.
        activity.window.decorView.findViewById<View>(R.id.vTime14).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(14, days(activity).size)
        assertEquals("近14天", activity.binding.vTimeSelect.text.toString())
    }

    @Test
    fun aRangeWithoutRecordsShowsTheEmptyState() {
        // A night 20 days back lies outside the default 7-day range, so the range holds no
        // records.
        storeNight(20, 420)
        val activity = Robolectric.buildActivity(ChartsActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.binding.vChartEmpty.visibility)
        assertEquals(View.GONE, activity.binding.vChartContent.visibility)
    }

    @Test
    fun aSleeplessNightIsDrawnWithoutLinesFromTheCellsCorner() {
        // sleepMinutes 0 puts sleep and waking at the same instant.
        storeNight(2, 0)
        val activity = Robolectric.buildActivity(ChartsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val rv = activity.binding.vChartEfficiency.findViewById<RecyclerView>(R.id.efficiency_rv)
        val cells = (0 until rv.childCount).map { rv.getChildAt(it) }.filterIsInstance<ChartEfficiencyCellView>()
        assertTrue(cells.isNotEmpty())
        val lines = mutableListOf<List<Float>>()
        cells.forEach { cell ->
            cell.draw(object : Canvas(Bitmap.createBitmap(cell.width, cell.height, Bitmap.Config.ARGB_8888)) {
                // This canvas records the end points of each drawLine instead of drawing it.
                override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                    lines += listOf(startX, startY, stopX, stopY)
                }
            })
        }
        assertTrue(lines.isNotEmpty())
        // No line may start or end at (0, 0), the cell's top left corner.
        assertTrue(lines.toString(), lines.none { (it[0] == 0f && it[1] == 0f) || (it[2] == 0f && it[3] == 0f) })
    }

    @Test
    fun aReportThatCannotConnectStopsLoading() {
        storeNight(1, 420)
        fun ymd(daysAgo: Int) = DateTimeInfo(System.currentTimeMillis() - daysAgo * 86_400_000L).ymdTime
        // The key covers seven days ago to yesterday, the first and last day of the default range.
        SpUtils.putString("KEY_SLEEP_REPORT_${ymd(7)}_${ymd(1)}", "")
        withServerUnreachable {
            val activity = Robolectric.buildActivity(ChartsActivity::class.java).setup().get()
            val loading = activity.findViewById<View>(R.id.vReportLoading)
            // The test waits until the failed connection hides the loading view, then expects the
            // network error toast.
            waitUntil { loading.visibility == View.GONE }
            assertEquals(View.GONE, loading.visibility)
            assertEquals("网络异常，请稍候再试", ShadowToast.getTextOfLatestToast())
        }
    }
}
