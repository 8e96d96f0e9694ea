// Stand-in for com.haibin.calendarview.CalendarLayout (the calendar library's container, not served here):
// a vertical layout holding a CalendarView and the content below it; expand shows the whole month,
// shrink shows only the selected day's week.
package com.haibin.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class CalendarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /** The month view. */
    fun expand(): Boolean {
        val calendar = findCalendar(this) ?: return false
        // This switches at once; the library's layout animates the change.
        calendar.setMonthMode(true)
        return true
    }

    /** The week view of the selected day. */
    fun shrink(): Boolean {
        val calendar = findCalendar(this) ?: return false
        calendar.setMonthMode(false)
        return true
    }

    private fun findCalendar(view: View): CalendarView? {
        if (view is CalendarView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findCalendar(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
