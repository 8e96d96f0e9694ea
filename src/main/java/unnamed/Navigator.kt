package unnamed

import android.content.Context
import android.content.Intent
import com.brarotia.diary.activitys.DiaryAddActivity
import com.brarotia.diary.activitys.DrugsAddActivity
import com.brarotia.diary.activitys.RecordAddActivity
import com.brarotia.diary.activitys.YearsActivity
import com.haibin.calendarview.Calendar

/**
 * Opens the record screens from the record tab and its popups. Screens start from the top activity.
 */
object Navigator {

    fun showToast(message: CharSequence?) = ToastUtils.show(message)

    /** The full record form for [calendar]; [rewrite] opens it with the stored record. */
    fun openFullRecord(calendar: Calendar, rewrite: Boolean) {
        // The extra keys must match those RecordAddActivity reads. rewrite true asks for the
        // stored record.
        start(Intent(context(), RecordAddActivity::class.java)
            .putExtra("calendar", calendar).putExtra("rewrite", rewrite))
    }

    /** The year view; tapping a month there brings the record tab to that month. */
    fun openYears() {
        start(Intent(context(), YearsActivity::class.java))
    }

    /** The diary note of [calendar]. */
    fun openDiary(calendar: Calendar, from: Int) {
        start(Intent(context(), DiaryAddActivity::class.java)
            .putExtra("calendar", calendar).putExtra("from", from))
    }

    /** The drugs screen for [calendar]. */
    fun openDrugsAdd(type: DrugsEntryType, calendar: Calendar, wakeTime: Long, getupTime: Long) {
        // wakeTime and getupTime go as long extras; type goes as a Serializable extra.
        start(Intent(context(), DrugsAddActivity::class.java)
            .putExtra("addType", type).putExtra("calendar", calendar)
            .putExtra("wakeTime", wakeTime).putExtra("getupTime", getupTime))
    }

    /**
     * Each call asks ActivityTracker again, so screens open over whichever activity is current.
     */
    internal fun context(): Context = ActivityTracker.currentContext()

    internal fun start(intent: Intent) {
        val context = context()
        // Outside an Activity the start needs NEW_TASK, or the platform throws.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
