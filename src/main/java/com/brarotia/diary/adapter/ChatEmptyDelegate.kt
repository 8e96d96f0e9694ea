/*
 * Declares the view type 0 chat row, which inflates the empty-item layout and adds no binding of
 * its own.
 */
package com.brarotia.diary.adapter

import com.libbaseui.adapter.MultiItemDelegate
import com.brarotia.diary.R
import com.brarotia.diary.activitys.ChatContext
import com.brarotia.diary.model.post.ChatMessage

class ChatEmptyDelegate : MultiItemDelegate<ChatMessage, ChatContext>() {
    override val layoutId: Int
        get() = R.layout.adapter_chat_empty_item
    override val viewType: Int
        get() = 0
}
