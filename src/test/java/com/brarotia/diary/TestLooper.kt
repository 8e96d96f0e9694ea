package com.brarotia.diary

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** Turns the main looper, running the work posted to it, until [done] holds or 10 s pass; says whether it held. */
fun waitFor(done: () -> Boolean): Boolean {
    // Wall-clock limit. The looper's clock does not move here, so only work that is already due
    // runs.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        // Gives other threads time to post their results to the main looper.
        Thread.sleep(5)
    }
    return done()
}

/** Like [waitFor], but each turn moves the looper's clock 50 ms so delayed work runs too; one turn by default. */
fun settle(until: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + 10_000
    do {
        // Advances the looper's clock 50 ms, so work posted with a delay comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Checked after the turn, so at least one turn always runs. On timeout it returns without
        // failing.
        if (until()) return
        Thread.sleep(5)
    } while (System.currentTimeMillis() < end)
}

/** The texts of the visible TextViews under [view], depth first. */
fun visibleTexts(view: View): List<String> = when {
    // A hidden group hides its children, so they are not walked.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The popup shown last over the activity. */
fun top(activity: Activity): ViewGroup =
    activity.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) as ViewGroup }

/** Drags the wheel by [rows] rows (positive moves to later entries). */
fun drag(wheel: WheelView, rows: Int) {
    // rows × 40 dp in pixels, e.g. 2 rows at density 3 gives 240 px. The finger moves up by this
    // much.
    val dy = rows * 40 * wheel.resources.displayMetrics.density
    val t = SystemClock.uptimeMillis()
    wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 600f, 0))
    wheel.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10f, 600f - dy, 0))
    wheel.onTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10f, 600f - dy, 0))
}

/** Runs [block] with the app pointed at its other server setting, where nothing answers; the setting is reset after. */
fun withServerUnreachable(block: () -> Unit) {
    unnamed.SpUtils.putString("DEBUG_KEY_API_URL", "https")
    try {
        block()
    } finally {
        // Runs even when block throws, so later tests get the normal server setting back.
        unnamed.SpUtils.putString("DEBUG_KEY_API_URL", "")
    }
}
