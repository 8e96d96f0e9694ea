/*
 * Drives one bottom tab built from XML: selectTab fixes which of three tabs this view stands for
 * and sets its label and idle icon, then showPressed and showUnpressed swap the icon and text
 * color for that same index. The child views are looked up only in onFinishInflate, so calls made
 * before inflation finishes do nothing through the null-safe calls.
 */
package com.brarotia.diary.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brarotia.diary.R
import unnamed.ActivityTracker

class TabSelectView(context : Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    private var icon: ImageView? = null
    private var text: TextView? = null
    /**
     * Read by showPressed and showUnpressed to pick the icon; a value outside 0 to 2 leaves the
     * icon and label unchanged, though the text color still changes.
     */
    private var tabIndex :Int = 0

    fun selectTab(index : Int) {
        tabIndex = index
        when(tabIndex) {
            0 -> {
                icon?.setImageResource(R.drawable.ic_tab_record_unpressed)
                text?.text = "记录"
            }
            1 -> {
                icon?.setImageResource(R.drawable.ic_tab_help_unpressed)
                text?.text = "助眠"
            }
            2 -> {
                icon?.setImageResource(R.drawable.ic_tab_mine_unpressed)
                text?.text = "我的"
            }
        }
    }

    fun showPressed() {
        text?.setTextColor(ActivityTracker.getColor(R.color.color_tab_text_pressed))
        when(tabIndex) {
            0 -> icon?.setImageResource(R.drawable.ic_tab_record_pressed)
            1 -> icon?.setImageResource(R.drawable.ic_tab_help_pressed)
            2 -> icon?.setImageResource(R.drawable.ic_tab_mine_pressed)
        }
    }

    fun showUnpressed() {
        text?.setTextColor(ActivityTracker.getColor(R.color.color_tab_text_unpressed))
        when(tabIndex) {
            0 -> icon?.setImageResource(R.drawable.ic_tab_record_unpressed)
            1 -> icon?.setImageResource(R.drawable.ic_tab_help_unpressed)
            2 -> icon?.setImageResource(R.drawable.ic_tab_mine_unpressed)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        icon = findViewById(R.id.vIcon)
        text = findViewById(R.id.vText)
    }
}
