// Stands in for com.allen.library.SuperTextView (SuperTextView library): a settings row with a text on the
// left (sLeftTextString) and, on the right, a text and an icon.
package com.allen.library

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brarotia.diary.R

class SuperTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val leftTextView = TextView(context)
    val rightTextView = TextView(context)
    private val rightIcon = ImageView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        // Reads only the two texts; the library's many other attributes are ignored here.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView)
        leftTextView.text = a.getString(R.styleable.SuperTextView_sLeftTextString)
        rightTextView.text = a.getString(R.styleable.SuperTextView_sRightTextString)
        a.recycle()
        addView(leftTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightTextView)
        addView(rightIcon)
    }

    fun setRightString(text: CharSequence?): SuperTextView = apply { rightTextView.text = text }

    fun setRightIcon(resId: Int): SuperTextView = apply { rightIcon.setImageResource(resId) }

    fun getRightIconIV(): ImageView = rightIcon
}
