/*
 * Submits the feedback form under Robolectric. One test feeds a real 8×8 PNG through the picker's
 * result callback, fills in the description and contact, and submits. It then polls until the stub
 * server has recorded a new feedback entry and checks the fields, the file sizes and that the
 * screen is finishing. The other test checks that a five-character contact is refused with a toast
 * while the screen stays open.
 */
package com.brarotia.diary.activitys

import android.graphics.Bitmap
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.StubServer
import unnamed.ApiHost

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @Before
    fun startServer() {
        StubServer.ensureStarted(ApiHost.baseUrl())
    }

    @Test
    fun textAndOnePictureReachTheServer() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val picture = File(activity.cacheDir, "shot.png")
        // The PNG is written to disk so the file has a real length to compare with what the server
        // received.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // What the picture selector hands back after a pick: the compressed copy's path.
        activity.picker.resultCallback.accept(listOf(LocalMedia().apply { compressPath = picture.absolutePath }))
        // Counting entries before submitting lets the wait notice a new one even when earlier
        // tests left entries behind.
        val before = StubServer.feedback.size
        activity.binding.vEditDes.setText("半夜总是醒来，记录页打不开")
        activity.binding.vEditContact.setText("wx123456")
        activity.binding.vFeedbackSubmit.performClick()

        val end = System.currentTimeMillis() + 10_000
        // On timeout the loop just ends, and last() then reads an older entry or throws on an
        // empty list.
        while (StubServer.feedback.size == before && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(5)
        }
        val sent = StubServer.feedback.last()
        assertEquals("半夜总是醒来，记录页打不开", sent.fields["des"])
        assertEquals("wx123456", sent.fields["contact"])
        // files maps each upload's name to its byte count, so this checks the whole picture
        // arrived under its own name.
        assertEquals(mapOf("shot.png" to picture.length().toInt()), sent.files)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTooShortContactIsRefused() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.binding.vEditDes.setText("闪退")
        // "12345" has five characters, one below the 6–18 range the toast names.
        activity.binding.vEditContact.setText("12345")
        activity.binding.vFeedbackSubmit.performClick()
        assertEquals("联系方式为 6-18位", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
