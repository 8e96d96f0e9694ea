/*
 * Function object that repeat calls once per index to put a click listener on that child of the
 * LinearLayout.
 */
package com.brarotia.diary.dialog.record

import android.view.View
import android.widget.LinearLayout
import com.brarotia.diary.R

class ItemClickBinder(
    private val layout: LinearLayout,
    private val popup: AudioTimerSetPopup
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        layout.getChildAt(index).setOnClickListener { onItemClicked(popup,it) }
    }

    companion object {
        private fun onItemClicked(popup: AudioTimerSetPopup, view: View) {
            popup.dismiss()
            if (view.id == R.id.vTimerCancel) {
                popup.timerCancelCallback?.run()
            } else {
                // The tag must hold integer text, for example "30" gives 30; a null or non-numeric
                // tag makes toInt throw.
                popup.itemClickCallback?.accept((view.tag.toString()).toInt())
            }

        }
    }
}
