/*
 * Checks the privacy consent dialog over the home screen. Accepting it hides it, and it stays
 * hidden on the next launch. Exit finishes the activity and the dialog shows again on the next
 * launch.
 */
package com.brarotia.diary

import android.view.View
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PrivacyConsentTest {
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

    /**
     * Null when the accept button is absent or not shown, so a dismissed dialog counts as gone.
     */
    private fun MainActivity.consent(): View? = window.decorView.findViewById<View>(R.id.vBtnAccept)?.takeIf { it.isShown }

    @Test
    fun shownOnFirstLaunchAndNotAgainAfterAccept() {
        val first = launch()
        first.consent()!!.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(first.consent())
        assertNull(launch().consent())
    }

    @Test
    fun exitClosesTheApp() {
        val first = launch()
        first.window.decorView.findViewById<View>(R.id.vBtnExit).performClick()
        assertTrue(first.isFinishing)
        assertNotNull(launch().consent())
    }
}
