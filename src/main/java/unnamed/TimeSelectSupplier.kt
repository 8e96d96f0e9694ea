package unnamed

import com.brarotia.diary.dialog.record.WheelTimeSelectBean

/** Decides whether a time picker's choice may be confirmed. */
interface TimeSelectSupplier {
    /**
     * Empty by default; override it only to follow each change.
     */
    fun onTimeChanged(hour: WheelTimeSelectBean?, mins: WheelTimeSelectBean?) {}

    fun isValid(hour: WheelTimeSelectBean?, mins: WheelTimeSelectBean?): Boolean
}
