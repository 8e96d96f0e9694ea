// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
// (MagicIndicator, not served here): the line drawn under the selected tab, across the view's bottom.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

open class LinePagerIndicator(context: Context) : View(context) {
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x4A, 0x6C, 0xF7) }
    private val lineHeight = 3 * resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Full width always, unlike the library's line, which follows page scroll.
        canvas.drawRoundRect(0f, height - lineHeight, width.toFloat(), height.toFloat(), lineHeight / 2, lineHeight / 2, linePaint)
    }
}
