/*
 * Covers the 助眠 tab of MainActivity against the StubServer. It checks the tab's list of groups, a
 * free item that opens AudioPlayerActivity and loops until the sleep timer runs out, and a paid
 * item that a non-VIP user is refused. openHelpTab selects the tab and waits until the outer list
 * has laid out its first group. cell then reaches into one group's nested list for a single item
 * view. The player test builds a second Robolectric activity from the Intent the tab tried to
 * start, so the click and the playback are checked as one path.
 */
package com.brarotia.diary.fragments

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarotia.diary.MainActivity
import com.brarotia.diary.R
import com.brarotia.diary.activitys.AudioPlayerActivity
import com.brarotia.diary.model.resp.RespStaticResourceBean
import com.brarotia.diary.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import server.StubServer
import unnamed.ApiHost
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {

    @Before
    fun startServer() {
        // Started before each test so the tab's request has a server to answer it.
        StubServer.ensureStarted(ApiHost.baseUrl())
    }

    /** Opens 助眠 and returns its list once the server's groups are shown. */
    private fun openHelpTab(): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clicks the tab layout's child at index 1.
        activity.findViewById<android.view.ViewGroup>(R.id.tab_layout).getChildAt(1).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.vRecyclerView)
        // Waits for both a non-zero count and a bound first holder, since a count alone does not
        // mean a row has been laid out yet.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && list.findViewHolderForAdapterPosition(0) != null }
        return activity to list
    }

    /**
     * Returns the view of an item inside a group's nested itemRecycleView. Each `!!` fails at once
     * if that row has not been laid out.
     */
    private fun cell(list: RecyclerView, group: Int, item: Int) =
        list.findViewHolderForAdapterPosition(group)!!.itemView.findViewById<RecyclerView>(R.id.itemRecycleView)
            .findViewHolderForAdapterPosition(item)!!.itemView

    @Test
    fun tabListsTheServersGroupsAndAFreeItemPlaysLoopedUntilTheTimerEnds() {
        val (activity, list) = openHelpTab()
        val titles = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.vTitle).text.toString()
        }
        // The groups must appear in exactly this order.
        assertEquals(listOf("白噪音", "助眠音乐"), titles)

        cell(list, 0, 0).performClick() // 雨声, free
        val started: Intent = shadowOf(activity).nextStartedActivity
        // The clicked item travels to the player as a serializable extra under the key data.
        val item = started.getSerializableExtra("data") as RespStaticResourceBean
        assertEquals("雨声", item.subTitle)
        assertTrue(item.audioPath.endsWith(".wav"))

        // Robolectric's MediaPlayer decodes nothing: it knows this url, and stays preparing (-1).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(item.audioPath), emptyMap()), MediaInfo(1000, -1))
        // Built from the captured Intent, so the player receives the same item that was clicked.
        val player = Robolectric.buildActivity(AudioPlayerActivity::class.java, started).setup().get()
        val view = player.getPlayer()
        assertEquals(item.audioPath, view.url)
        assertTrue(view.isLooping)
        assertEquals(0.8f, view.speed)
        assertNotNull(view.mediaPlayer)

        // The sleep timer: pick 5 minutes; when it runs out the player closes.
        player.findViewById<RecyclerView>(R.id.vTimerRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // After 4 minutes of looper time the 5-minute timer has not run out. Another 61 seconds
        // brings the clock to 5:01, past the end, and by then the player must be finishing.
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES)
        assertTrue(!player.isFinishing)
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertTrue(player.isFinishing)
    }

    @Test
    fun aPaidItemForANonVipUserShowsTheMessageAndPlaysNothing() {
        val (activity, list) = openHelpTab()
        cell(list, 0, 1).performClick() // 海浪, paid
        // A refused item shows this toast and starts no activity.
        assertEquals("开通会员才能播放哦", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
