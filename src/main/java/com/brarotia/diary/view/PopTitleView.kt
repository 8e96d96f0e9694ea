/*
 * Builds a popup title bar from a layout with left and right image buttons and a title read from
 * the popTitle XML attribute. The title string is copied out before the attribute array is
 * recycled, and a missing attribute shows as empty text. The buttons and title are public fields.
 */
package com.brarotia.diary.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.brarotia.diary.R

class PopTitleView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    var vPopLeftBtn: ImageButton? = null
    var vPopRightBtn: ImageButton? = null
    var vPopTitle: TextView? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PopTitleView).let { array ->
            val title = array.getString(R.styleable.PopTitleView_popTitle)
            array.recycle()

            LayoutInflater.from(context).inflate(R.layout.popup_title, this, true).run {
                vPopTitle = this?.findViewById(R.id.vPopTitle)
                vPopTitle?.text = title ?: ""
            }

            vPopLeftBtn = findViewById(R.id.vPopLeftBtn)
            vPopRightBtn = findViewById(R.id.vPopRightBtn)
        }
    }
}
