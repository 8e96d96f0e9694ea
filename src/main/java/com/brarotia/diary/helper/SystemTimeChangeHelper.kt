/*
 * Detects that the calendar date has moved on between resumes of the owner. ensureStartDate must
 * run first to record the starting date. Each later resume compares today with the stored date
 * and, on a change, stores the new date and posts a RefreshEvent with the system-time-change tag.
 */
package com.brarotia.diary.helper

import androidx.lifecycle.LifecycleOwner
import com.libbaseui.core.AutoReleaseLifecycleObserver
import com.brarotia.diary.event.RefreshEvent
import unnamed.DebugLog
import org.threeten.bp.LocalDate
import unnamed.EventBusHelper

class SystemTimeChangeHelper(owner: LifecycleOwner) :
    AutoReleaseLifecycleObserver(owner) {

    var appStartDate: LocalDate? = null

    /**
     * Sets the date only once, and later calls keep the first value.
     */
    fun ensureStartDate() {
        if (appStartDate == null) {
            appStartDate = LocalDate.now()
        }
    }

    override fun onResume() {
        super.onResume()
        // Until ensureStartDate has run, resumes do nothing.
        if (appStartDate != null) {
            val resumeNow = LocalDate.now()
            // LocalDate equality compares only year, month and day, so a clock change within the
            // same day posts nothing.
            val isSameDay = resumeNow == appStartDate
            DebugLog.log("onAppStartDate=${appStartDate},resumeNow=${resumeNow},isSameDay=${isSameDay}")
            if (!isSameDay) {
                appStartDate = resumeNow
                // For TYPE_SystemTimeChange, obj is the new LocalDate.
                EventBusHelper.post(RefreshEvent(RefreshEvent.TYPE_SystemTimeChange, resumeNow))
            }
        }
    }
}
