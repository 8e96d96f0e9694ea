/*
 * Inflates the view_entrance layout as this frame's child when constructed, and starts out GONE,
 * so it takes no space until other code makes it visible.
 */
package com.brarotia.diary.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.brarotia.diary.R

class EntranceView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_entrance, this, true)
        this.visibility = View.GONE
    }
}
