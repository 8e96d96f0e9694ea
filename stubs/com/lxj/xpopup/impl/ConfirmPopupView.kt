// Stands in for com.lxj.xpopup.impl.ConfirmPopupView (XPopup library): a centred title, message and
// cancel / confirm buttons; each button dismisses and runs its action.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView

/**
 * Unlike XPopup, which hides an empty title and keeps its own labels for null button texts, this
 * stub still shows a blank title line and shows blank buttons.
 */
class ConfirmPopupView(
    context: Context, title: CharSequence?, content: CharSequence?, cancelText: CharSequence?,
    confirmText: CharSequence?, onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?, isHideCancel: Boolean
) : BasePopupView(context) {
    val titleTextView = TextView(context).apply { text = title; gravity = Gravity.CENTER; textSize = 18f }
    val contentTextView = TextView(context).apply { text = content; setPadding(0, 24, 0, 24) }
    val cancelTextView = TextView(context).apply { text = cancelText; setPadding(32, 16, 32, 16) }
    val confirmTextView = TextView(context).apply { text = confirmText; setPadding(32, 16, 32, 16) }

    init {
        cancelTextView.visibility = if (isHideCancel) View.GONE else View.VISIBLE
        cancelTextView.setOnClickListener { dismiss(); onCancel?.invoke() }
        confirmTextView.setOnClickListener { dismiss(); onConfirm?.invoke() }
        popupContentContainer.addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 32)
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(titleTextView)
            addView(contentTextView)
            addView(LinearLayout(context).apply {
                gravity = Gravity.END
                addView(cancelTextView)
                addView(confirmTextView)
            })
        })
    }

    override fun getPopupWidth(): Int = (resources.displayMetrics.widthPixels * 0.8f).toInt()
}
