// Stands in for cn.iwgang.countdownview.CountdownView (CountdownView library): shows the time left as
// mm:ss, counting down each second on the main thread, and tells its listener when it reaches zero.
package cn.iwgang.countdownview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun interface OnCountdownEndListener {
        fun onEnd(cv: CountdownView)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var endAt = 0L
    private var listener: OnCountdownEndListener? = null

    private val tick = object : Runnable {
        override fun run() {
            val left = endAt - SystemClock.elapsedRealtime()
            show(maxOf(0L, left))
            if (left <= 0) listener?.onEnd(this@CountdownView) else handler.postDelayed(this, 1000)
        }
    }

    private fun show(millis: Long) {
        val s = (millis + 999) / 1000
        text = String.format("%02d:%02d", s / 60, s % 60)
    }

    /** f: starts counting down from the given milliseconds (the library's start). */
    fun f(millis: Long) {
        handler.removeCallbacks(tick)
        endAt = SystemClock.elapsedRealtime() + millis
        show(millis)
        handler.postDelayed(tick, 1000)
    }

    /** Stops the countdown. */
    fun stop() {
        handler.removeCallbacks(tick)
    }

    fun setOnCountdownEndListener(listener: OnCountdownEndListener?) {
        this.listener = listener
    }
}
