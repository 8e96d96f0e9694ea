/*
 * Wraps an EditText with a live "length/140" counter and an input filter that refuses any edit
 * that would take the text past 140 characters. Each change first refreshes the counter and then
 * goes to the optional textWatcher. setText swaps the content but keeps the length filter, and it
 * can open the soft keyboard after a delay.
 */
package com.brarotia.diary.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.brarotia.diary.R
import unnamed.SimpleTextWatcher

class LimitEditTextView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val maxLength = 140
    private var editText: EditText? = null
    private var counterView: TextView? = null
    private var rootView: View? = null
    /**
     * Receives every callback of the inner watcher; it can be set or replaced at any time because
     * each callback reads it afresh.
     */
    var textWatcher: SimpleTextWatcher? = null

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_limit_edittext, this, true)
        editText = rootView?.findViewById(R.id.vEdit)
        counterView = rootView?.findViewById(R.id.vLimit)

        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                textWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                counterView?.text = "${s.length}/${maxLength}"
                textWatcher?.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(editable: Editable?) {
                textWatcher?.afterTextChanged(editable)
            }
        })

        if (editText?.text != null) {
            val filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                // A replaced selection makes room for what replaces it.
                val keptLength = dest.length - (dend - dstart)
                // The whole insertion is dropped, not cut short. Take 138 characters with 2 of
                // them selected: replacing the selection with 5 characters gives 136 + 5 = 141 and
                // is refused, while 4 characters give 140 and pass.
                if (keptLength + (end - start) > maxLength) {
                    ""
                } else {
                    null
                }
            })
            // Setting the filters on the Editable limits later input; setText moves them to its new
            // Editable. Text already in the field is not trimmed.
            editText?.text?.filters = filters
        }
    }

    fun setText(text: String? = "", showKeyboard: Boolean? = true) {
        // The current filters are read before the text is replaced and put back afterwards, so the
        // 140-character limit keeps holding on the new content.
        val filters = editText?.text?.filters
        editText?.setText(text)
        filters?.let { editText?.text?.filters = it }
        // The cursor moves to the end of the text; null text puts it at 0.
        editText?.setSelection(text?.length ?: 0)
        // The keyboard is requested 500 ms later, and only an explicit true requests it; false or
        // null skip it.
        if (showKeyboard == true) editText?.postDelayed({
            KeyboardUtils.showSoftInput(editText!!)
        }, 500)
    }

    fun getText(): String {
        return editText?.text?.toString() ?: ""
    }

    fun setHint(hint: String?) {
        editText?.setHint(hint)
    }
}
