// Stands in for at.grabner.circleprogress.CircleProgressView (CircleProgressView library): a ring filled
// clockwise to a value out of 100, moving to a new value with an animation.
package at.grabner.circleprogress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * This stub reads none of the view's XML attributes, so the colours, bar width and maximum stay
 * fixed. In the library, these come from its cpv_ attributes.
 */
class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val stroke = 6 * resources.displayMetrics.density
    private val rim = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.LTGRAY }
    private val bar = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = 0xFF5B8DEF.toInt() }
    private val oval = RectF()

    var value: Float = 0f
        private set

    fun setValueAnimated(target: Float) {
        ValueAnimator.ofFloat(value, target).apply {
            duration = 600
            addUpdateListener { value = it.animatedValue as Float; invalidate() }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height) - stroke
        oval.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        canvas.drawArc(oval, 0f, 360f, false, rim)
        canvas.drawArc(oval, -90f, 360f * value / 100f, false, bar)
    }
}
