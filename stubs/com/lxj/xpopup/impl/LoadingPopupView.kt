// Stands in for com.lxj.xpopup.impl.LoadingPopupView (XPopup library): a centred spinner with a line of text.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView

/**
 * The style argument is ignored, and an empty title still takes a line, while XPopup hides it.
 */
class LoadingPopupView(context: Context, title: CharSequence?, style: Style) : BasePopupView(context) {
    enum class Style { ProgressBar }

    private val titleView = TextView(context).apply { text = title; setTextColor(0xFFFFFFFF.toInt()) }

    init {
        popupContentContainer.addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            setBackgroundColor(0xCC333333.toInt())
            addView(ProgressBar(context))
            addView(titleView)
        })
    }
}
