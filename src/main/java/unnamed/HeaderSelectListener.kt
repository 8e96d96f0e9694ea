package unnamed

import com.brarotia.diary.beans.DrugsAddItem

/** Hears the drug item DrugAddHeaderView picks (a recent or history entry, or a new dose and time). */
interface HeaderSelectListener {
    /**
     * Called with the item the user picked in the header.
     */
    fun onSelect(drugsAddItem: DrugsAddItem)
}
