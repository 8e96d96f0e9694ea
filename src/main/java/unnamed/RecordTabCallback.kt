package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.brarotia.diary.MainActivity
import com.brarotia.diary.R
import com.haibin.calendarview.Calendar

/**
 * What the record tab gives the rows of its list: the selected day, today, a redraw of the list and
 * the activity that hosts it (for popups and screens the rows open).
 */
interface RecordTabCallback {
    fun getSelectedDate(): Calendar

    fun getToday(): Calendar

    fun refreshList()

    fun requireFragmentActivity(): FragmentActivity
}

/** The home host (three tabs) this page sits in, or null when it is hosted elsewhere. */
fun Fragment.findParentTabs(): MainActivity? = activity as? MainActivity

/** After all records were cleared the home host goes back to the record tab. */
fun MainActivity.onClear() {
    // Index 0 is the record tab. If this layout has no pager, nothing happens.
    findViewById<ViewPager>(R.id.tab_viewpager)?.currentItem = 0
}
