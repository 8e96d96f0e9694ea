// Stand-in for com.haibin.calendarview.CalendarView (the month/week calendar library, not served here):
// a Sunday-first grid of day cells with marked days (schemes: fill colour and text), tap to select,
// horizontal fling to the next/previous month (week in week mode, year in the year view), and a year
// view of twelve small months.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import org.threeten.bp.LocalDate
import kotlin.math.abs
import kotlin.math.min

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnCalendarSelectListener {
        /** A date outside 1971..2055 was asked for. */
        fun onCalendarOutOfRange(calendar: Calendar)

        /** A day was selected, by a tap (isClick) or by the calendar itself (scrolling, paging). */
        fun onCalendarSelect(calendar: Calendar, isClick: Boolean)
    }

    /** Month view (true) or week view (false) became visible. */
    fun interface OnViewChangeListener {
        fun onViewChange(isMonthView: Boolean)
    }

    /** The year view moved to another year. */
    fun interface OnYearChangeListener {
        fun onYearChange(year: Int)
    }

    /**
     * Month click interceptor of the year view: onCalendarIntercept(year, month) says whether a click on
     * that month is intercepted; an intercepted click goes to onCalendarInterceptClick(year, month, isClick)
     * instead of opening the month.
     */
    interface OnCalendarInterceptListener {
        fun onCalendarIntercept(year: Int, month: Int): Boolean
        fun onCalendarInterceptClick(year: Int, month: Int, isClick: Boolean)
    }

    private var today: LocalDate = LocalDate.now()
    private var shownMonth: LocalDate = today.withDayOfMonth(1)
    private var selected: LocalDate? = null
    private var monthMode = true
    private var yearMode = false
    private var shownYear = today.year
    private var schemes: Map<Long, Calendar> = emptyMap()

    private var selectListener: OnCalendarSelectListener? = null
    private var viewChangeListener: OnViewChangeListener? = null
    private var yearChangeListener: OnYearChangeListener? = null
    private var monthInterceptor: OnCalendarInterceptListener? = null

    private val dp = resources.displayMetrics.density
    private val weekHeader = LinearLayout(context)
    private val grid = LinearLayout(context).apply { orientation = VERTICAL }
    private val yearPanel = LinearLayout(context).apply { orientation = VERTICAL }
    private val yearScroll = ScrollView(context).apply { addView(yearPanel); visibility = GONE }

    private val flings = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, vx: Float, vy: Float): Boolean {
            if (e1 == null) return false
            val dx = e2.x - e1.x
            // Pages turn only on a fling, and nothing follows the finger; the library's month and
            // year views are pagers that move with the drag.
            if (abs(dx) < 48 * dp || abs(vx) < abs(vy)) return false
            page(if (dx < 0) 1 else -1)
            return true
        }
    })

    init {
        orientation = VERTICAL
        for (name in WEEK_NAMES) {
            weekHeader.addView(TextView(context).apply {
                text = name
                gravity = Gravity.CENTER
                setTextColor(Color.GRAY)
                textSize = 12f
            }, LayoutParams(0, (28 * dp).toInt(), 1f))
        }
        addView(weekHeader, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(grid, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(yearScroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        render()
    }

    val curYear: Int get() = today.year
    val curMonth: Int get() = today.monthValue
    val curDay: Int get() = today.dayOfMonth

    /** The selected day with its scheme, or null before anything was selected. */
    val selectedCalendar: Calendar? get() = selected?.let { calendarOf(it) }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        selectListener = listener
    }

    fun setOnViewChangeListener(listener: OnViewChangeListener?) {
        viewChangeListener = listener
    }

    fun setOnYearChangeListener(listener: OnYearChangeListener?) {
        yearChangeListener = listener
    }

    fun setOnMonthClickInterceptListener(listener: OnCalendarInterceptListener?) {
        monthInterceptor = listener
    }

    /** Marks the days of the map's values (their year/month/day; keys are yyyyMMdd) and redraws. */
    fun setSchemeDate(map: Map<String, Calendar>?) {
        // Here the keys are ignored and each value's own date marks the day; the library finds a
        // day's scheme by its yyyyMMdd key.
        schemes = map?.values?.associateBy { it.epochDay() } ?: emptyMap()
        render()
    }

    /** Shows and selects today. */
    fun scrollToCurrent() {
        today = LocalDate.now()
        yearMode = false
        select(today, false)
    }

    /** In the year view back to the current year, else to today. */
    fun scrollToCurrent(smoothScroll: Boolean) {
        if (!yearMode) {
            scrollToCurrent()
            return
        }
        val changed = shownYear != today.year
        shownYear = today.year
        render()
        if (changed) yearChangeListener?.onYearChange(shownYear)
    }

    /** Shows and selects the given day (month 1-based); out of range goes to onCalendarOutOfRange. */
    fun scrollToCalendar(year: Int, month: Int, day: Int) {
        val date = runCatching { LocalDate.of(year, month, day) }.getOrNull()
        if (date == null || date.isBefore(MIN) || date.isAfter(MAX)) {
            selectListener?.onCalendarOutOfRange(Calendar().apply { this.year = year; this.month = month; this.day = day })
            return
        }
        yearMode = false
        select(date, false)
    }

    /** Shows the year view of twelve months at that year. */
    fun showYearSelectLayout(year: Int) {
        shownYear = year
        yearMode = true
        render()
    }

    /** Redraws with the current schemes and selection. */
    fun update() {
        render()
    }

    /** Takes today's date from the clock again and redraws. */
    fun updateCurrentDate() {
        today = LocalDate.now()
        render()
    }

    /** Month view (true) or week view (false); used by CalendarLayout's expand and shrink. */
    internal fun setMonthMode(month: Boolean) {
        if (monthMode == month) return
        monthMode = month
        render()
        viewChangeListener?.onViewChange(month)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        flings.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /** One page forward (1) or back (-1): a month, a week in week mode, a year in the year view. */
    private fun page(delta: Int) {
        if (yearMode) {
            shownYear += delta
            render()
            yearChangeListener?.onYearChange(shownYear)
            return
        }
        val base = selected ?: today
        val next = if (monthMode) {
            val month = shownMonth.plusMonths(delta.toLong())
            if (month.year == today.year && month.month == today.month) today else month
        } else {
            base.plusWeeks(delta.toLong())
        }
        if (next.isBefore(MIN) || next.isAfter(MAX)) return
        select(next, false)
    }

    private fun select(date: LocalDate, isClick: Boolean) {
        selected = date
        shownMonth = date.withDayOfMonth(1)
        render()
        selectListener?.onCalendarSelect(calendarOf(date), isClick)
    }

    private fun calendarOf(date: LocalDate): Calendar {
        val c = Calendar.of(date)
        schemes[date.toEpochDay()]?.let { c.scheme = it.scheme; c.schemeColor = it.schemeColor }
        return c
    }

    private fun render() {
        weekHeader.visibility = if (yearMode) GONE else VISIBLE
        grid.visibility = if (yearMode) GONE else VISIBLE
        yearScroll.visibility = if (yearMode) VISIBLE else GONE
        if (yearMode) renderYear() else renderGrid()
    }

    private fun renderGrid() {
        grid.removeAllViews()
        // Sunday-first weeks: DayOfWeek.value is 1 (Mon) .. 7 (Sun).
        val first = shownMonth
        var weekStart = first.minusDays((first.dayOfWeek.value % 7).toLong())
        if (!monthMode) {
            val anchor = selected ?: today
            weekStart = anchor.minusDays((anchor.dayOfWeek.value % 7).toLong())
        }
        do {
            val row = LinearLayout(context)
            for (i in 0 until 7) {
                val date = weekStart.plusDays(i.toLong())
                val inMonth = date.month == first.month && date.year == first.year
                row.addView(if (monthMode && !inMonth) View(context) else dayCell(date),
                    LayoutParams(0, (46 * dp).toInt(), 1f))
            }
            grid.addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            weekStart = weekStart.plusWeeks(1)
        } while (monthMode && !weekStart.isAfter(first.plusMonths(1).minusDays(1)))
    }

    private fun dayCell(date: LocalDate): View {
        val cal = calendarOf(date)
        return DayCell(context).apply {
            tag = cal
            contentDescription = cal.toString()
            gravity = Gravity.CENTER
            fill = cal.schemeColor
            ring = date == selected
            val number = date.dayOfMonth.toString()
            val label = cal.scheme
            text = if (label.isNullOrEmpty()) number else SpannableString("$number\n$label").apply {
                setSpan(RelativeSizeSpan(0.6f), number.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textSize = 14f
            setTextColor(
                when {
                    cal.schemeColor != 0 -> Color.WHITE
                    date == today -> ACCENT
                    else -> Color.rgb(0x33, 0x33, 0x33)
                }
            )
            if (date == today) setTypeface(typeface, Typeface.BOLD)
            setOnClickListener { select(date, true) }
        }
    }

    private fun renderYear() {
        yearPanel.removeAllViews()
        for (r in 0 until 4) {
            val row = LinearLayout(context)
            for (c in 0 until 3) {
                val month = r * 3 + c + 1
                val box = LinearLayout(context).apply {
                    orientation = VERTICAL
                    setPadding((6 * dp).toInt(), (6 * dp).toInt(), (6 * dp).toInt(), (6 * dp).toInt())
                    addView(TextView(context).apply {
                        text = "${month}月"
                        textSize = 14f
                        setTextColor(if (shownYear == today.year && month == today.monthValue) ACCENT else Color.BLACK)
                    })
                    addView(MiniMonth(context, LocalDate.of(shownYear, month, 1)))
                    setOnClickListener { monthClick(shownYear, month) }
                }
                row.addView(box, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            yearPanel.addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private fun monthClick(year: Int, month: Int) {
        val interceptor = monthInterceptor
        if (interceptor != null && interceptor.onCalendarIntercept(year, month)) {
            interceptor.onCalendarInterceptClick(year, month, true)
        } else {
            scrollToCalendar(year, month, 1)
        }
    }

    /** A day cell: a filled circle in the scheme colour, a ring when selected, the text over them. */
    private inner class DayCell(context: Context) : TextView(context) {
        var fill = 0
        var ring = false
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun onDraw(canvas: Canvas) {
            val radius = min(width, height) / 2f - 2 * dp
            if (fill != 0) {
                paint.style = Paint.Style.FILL
                paint.color = fill
                canvas.drawCircle(width / 2f, height / 2f, radius - 3 * dp, paint)
            }
            if (ring) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 2 * dp
                paint.color = ACCENT
                canvas.drawCircle(width / 2f, height / 2f, radius, paint)
            }
            super.onDraw(canvas)
        }
    }

    /** One small month of the year view: day numbers, marked days filled with their scheme colour. */
    private inner class MiniMonth(context: Context, private val first: LocalDate) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val w = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(w, w / 7 * 6)
        }

        override fun onDraw(canvas: Canvas) {
            val cell = width / 7f
            val offset = first.dayOfWeek.value % 7
            for (d in 1..first.lengthOfMonth()) {
                val i = offset + d - 1
                val cx = (i % 7) * cell + cell / 2
                val cy = (i / 7) * cell + cell / 2
                val date = first.withDayOfMonth(d)
                val color = schemes[date.toEpochDay()]?.schemeColor ?: 0
                if (color != 0) {
                    paint.color = color
                    canvas.drawCircle(cx, cy, cell / 2 - dp / 2, paint)
                }
                paint.color = when {
                    color != 0 -> Color.WHITE
                    date == today -> ACCENT
                    else -> Color.DKGRAY
                }
                paint.textSize = cell * 0.5f
                canvas.drawText(d.toString(), cx, cy - (paint.descent() + paint.ascent()) / 2, paint)
            }
        }
    }

    private companion object {
        val WEEK_NAMES = arrayOf("日", "一", "二", "三", "四", "五", "六")
        val MIN: LocalDate = LocalDate.of(1971, 1, 1)
        val MAX: LocalDate = LocalDate.of(2055, 12, 31)
        val ACCENT = Color.rgb(0x4A, 0x6C, 0xF7)
    }
}
