/*
 * Binds view type 1 chat rows and renders their text as Markdown with a Markwon instance created
 * lazily. A message that has content is rendered once. A message without content is treated as
 * still arriving: its outputText LiveData is observed and each value is re-rendered, while a text
 * watcher scrolls the list as the text grows if auto-scroll is on. Because rows are recycled, the
 * previous watcher and observer are stored as view tags and removed at the start of each bind.
 */
package com.brarotia.diary.adapter

import android.text.Editable
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.libbaseui.adapter.MultiItemDelegate
import com.brarotia.diary.R
import com.brarotia.diary.activitys.ChatContext
import com.brarotia.diary.model.post.ChatMessage
import unnamed.App
import unnamed.SimpleTextWatcher
import io.noties.markwon.Markwon

class ChatLeftDelegate : MultiItemDelegate<ChatMessage, ChatContext>() {
    override val layoutId: Int
        get() = R.layout.adapter_chat_left_item
    override val viewType: Int
        get() = 1

    /**
     * Markwon is created from the application context on first use and is then shared by every row
     * this delegate binds.
     */
    private val markwon = lazy {
        Markwon.create(App.getContext())
    }

    override fun convert(helper: BaseViewHolder, item: ChatMessage) {
        super.convert(helper, item)

        helper.addOnLongClickListener(R.id.vLeftText)

        val textView = helper.getView<TextView>(R.id.vLeftText)

        // The default tag slot holds the watcher from an earlier bind. Removing it stops a
        // recycled row from piling up scroll watchers.
        if (textView.getTag() is SimpleTextWatcher) {
            textView.removeTextChangedListener(textView.tag as SimpleTextWatcher)
        }
        // The message this row showed before stops drawing into it.
        (textView.getTag(R.id.vLeftText) as? Pair<*, *>)?.let { (message, observer) ->
            @Suppress("UNCHECKED_CAST")
            (message as ChatMessage).outputText.removeObserver(observer as Observer<String>)
        }

        if (!StringUtils.isEmpty(item.content)) {
            markwon.value.setMarkdown(textView, item.content)
        } else {
            textView.addTextChangedListener(object : SimpleTextWatcher() {

                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)

                    if (getContext()?.isAutoScroll() == true) {
                        getContext()?.getRecyclerView()?.requestFocus()
                        // Scroll far enough to keep the growing text at the bottom
                        getContext()?.getRecyclerView()
                            ?.smoothScrollBy(0, Int.MAX_VALUE / 2)
                    }
                }
            }.also { textView.tag = it })

            val observer = Observer<String> { content ->
                markwon.value.setMarkdown(textView, content)
            }
            // The observer is tied to the activity's lifecycle, so it also stops once that
            // activity is destroyed.
            item.outputText.observe(getContext()!!.getActivity(), observer)
            textView.setTag(R.id.vLeftText, item to observer)
        }
    }
}
