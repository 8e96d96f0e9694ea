/*
 * Checks the about screen's toolbar title, version text and back button. Also checks the author
 * page's contact, which comes from the app_config answer fetched when the app starts.
 */
package com.brarotia.diary.activitys

import android.content.ClipboardManager
import android.view.View
import com.brarotia.diary.R
import com.brarotia.diary.settle
import com.brarotia.diary.visibleTexts
import com.brarotia.diary.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StubServer
import unnamed.ApiClient
import unnamed.ApiHost
import unnamed.App

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Test
    fun showsToolbarTitleAndVersionAndBackFinishes() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("关于我们", activity.toolbar.toolBarTitle.text.toString())
        assertTrue(activity.viewBinding.tvVersion.text.startsWith("睡眠日记\nv"))
        assertEquals(View.VISIBLE, activity.toolbar.toolBarBack.visibility)
        activity.toolbar.toolBarBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theAuthorPageShowsTheContactFetchedAtStartAndCopiesTheId() {
        // The app starts with its server up and has the answer to its app_config request.
        val requestsDone = { waitFor { ApiClient.okHttpClient.dispatcher.runningCallsCount() == 0 }; settle() }
        // requestsDone waits until the shared HTTP client has no running calls, then turns the
        // looper once so that their callbacks run.
        StubServer.ensureStarted(ApiHost.baseUrl())
        requestsDone()
        (RuntimeEnvironment.getApplication() as App).onCreate()
        // onCreate runs again after the server is up so that the start-up requests reach it. This
        // second wait lets their answers land before the author page opens.
        requestsDone()
        val activity = Robolectric.buildActivity(AuthorActivity::class.java).setup().get()
        assertTrue(visibleTexts(activity.window.decorView).toString(), visibleTexts(activity.window.decorView).contains("联系作者"))
        activity.findViewById<View>(R.id.vContactAuthorLayout).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        // Tapping the contact row must copy the fetched contact id as the clipboard's first item.
        assertEquals("sleepdiary_author", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
