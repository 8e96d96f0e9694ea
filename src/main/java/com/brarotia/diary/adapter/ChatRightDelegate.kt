/*
 * Binds view type 2 chat rows by setting the message content as plain text. It also registers long
 * clicks on that text view, so they reach the adapter's child long-click handling.
 */
package com.brarotia.diary.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.libbaseui.adapter.MultiItemDelegate
import com.brarotia.diary.R
import com.brarotia.diary.activitys.ChatContext
import com.brarotia.diary.model.post.ChatMessage

class ChatRightDelegate : MultiItemDelegate<ChatMessage, ChatContext>() {
    override val layoutId: Int
        get() = R.layout.adapter_chat_right_item
    override val viewType: Int
        get() = 2

    override fun convert(helper: BaseViewHolder, item: ChatMessage) {
        super.convert(helper, item)

        helper.addOnLongClickListener(R.id.vRightText)

        helper.setText(R.id.vRightText, item.content)
    }
}
