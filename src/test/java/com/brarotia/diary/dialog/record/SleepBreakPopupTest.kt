/*
 * Shows SleepBreakPopup through XPopup over a running MainActivity. It checks that dragging the
 * number wheel changes the count label right away. It also checks that only a tap on that label
 * passes the chosen value to the callback and takes the popup off screen. The wheel is moved with
 * raw MotionEvents rather than a helper, so the drag distance is computed from the screen density.
 */
package com.brarotia.diary.dialog.record

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import com.brarotia.diary.MainActivity
import com.brarotia.diary.R
import com.github.gzuliyujiang.wheelview.widget.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.lxj.xpopup.XPopup
import unnamed.ResultConsumer

@RunWith(RobolectricTestRunner::class)
class SleepBreakPopupTest {
    @Test
    fun wakeCountChosenOnTheWheelGoesToTheCallback() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var chosen: WheelTimeSelectBean? = null
        val popup = XPopup.Builder(activity).isDestroyOnDismiss(true)
            .asCustom(SleepBreakPopup(activity).apply { callback = ResultConsumer { chosen = it } })
        popup.show()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The popup is attached to the activity's content view, which is why its child views can
        // be looked up from the popup itself.
        assertSame(content, popup.parent)
        val count = popup.findViewById<TextView>(R.id.vNumSet)
        assertEquals("夜醒 1 次", count.text.toString())

        // Drag the wheel up by two rows: 1 -> 3.
        val wheel = popup.findViewById<WheelView>(R.id.vNumWheelLayout)
        // One wheel row is taken to be 40 dp, converted to pixels with the screen density.
        val row = 40 * activity.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        // Down, move and up all go straight to the wheel at x = 10. The move comes 50 ms after the
        // down and the up 10 ms after that, both at the shifted y.
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 300f, 0))
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10f, 300f - 2 * row, 0))
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10f, 300f - 2 * row, 0))
        assertEquals("夜醒 3 次", count.text.toString())
        // Scrolling alone must not report a choice.
        assertNull(chosen)

        count.performClick()
        assertEquals("3", chosen?.time)
        // After the tap the popup is no longer attached to any parent.
        assertNull(popup.parent)
    }
}
