/*
 * Shows chat messages through three delegates, one each for view types 0, 1 and 2, using the
 * empty, left and right item layouts. The ChatContext is handed to the base adapter together with
 * the message list.
 */
package com.brarotia.diary.adapter

import com.libbaseui.adapter.MultiItemAdapter
import com.libbaseui.adapter.MultiItemDelegate
import com.brarotia.diary.activitys.ChatContext
import com.brarotia.diary.model.post.ChatMessage

class ChatAdapter(list: MutableList<ChatMessage>, ctx: ChatContext) : MultiItemAdapter<ChatMessage, ChatContext>(list, ctx) {
    override fun createDelegates(): List<MultiItemDelegate<ChatMessage, ChatContext>> {
        return arrayListOf(
            ChatEmptyDelegate(),
            ChatLeftDelegate(),
            ChatRightDelegate()
        )
    }
}
