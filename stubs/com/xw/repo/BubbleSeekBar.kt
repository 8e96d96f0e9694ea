// Stands in for com.xw.repo.BubbleSeekBar (BubbleSeekBar library): a horizontal seek bar from 0 to max;
// dragging moves the thumb and tells the listener, with fromUser set, while moving and on release.
package com.xw.repo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Reads no XML attributes, so a range or colours set in a layout are ignored, unlike the library;
 * the minimum is always 0 and no bubble or section marks are drawn.
 */
class BubbleSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    open class OnProgressChangedListenerAdapter {
        open fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {}
        open fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {}
        open fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {}
    }

    var max: Float = 100f
    var onProgressChangedListener: OnProgressChangedListenerAdapter? = null
    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, max)
            invalidate()
            onProgressChangedListener?.getProgressOnFinally(this, field.toInt(), field, false)
        }

    private val density = resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; strokeWidth = 2 * density }
    private val thumb = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((24 * density).toInt(), heightMeasureSpec))
    }

    private fun thumbX() = paddingLeft + (width - paddingLeft - paddingRight) * (progress / max)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        canvas.drawLine(paddingLeft.toFloat(), cy, (width - paddingRight).toFloat(), cy, track)
        canvas.drawCircle(thumbX(), cy, 8 * density, thumb)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val span = (width - paddingLeft - paddingRight).coerceAtLeast(1)
        val p = ((event.x - paddingLeft) / span * max).coerceIn(0f, max)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                moveThumb(p)
                onProgressChangedListener?.onProgressChanged(this, p.toInt(), p, true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveThumb(p)
                onProgressChangedListener?.getProgressOnActionUp(this, p.toInt(), p)
                onProgressChangedListener?.getProgressOnFinally(this, p.toInt(), p, true)
            }
        }
        return true
    }

    private fun moveThumb(p: Float) {
        val l = onProgressChangedListener
        onProgressChangedListener = null
        progress = p
        onProgressChangedListener = l
    }
}
