package unnamed

import com.brarotia.diary.dialog.base.WheelViewItem

/** Hears the item a wheel popup confirms. */
interface WheelViewClickCallback {
    /**
     * The item is non-null, so implementers need no null check.
     */
    fun onClick(wheelViewItem: WheelViewItem)
}
