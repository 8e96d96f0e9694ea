/*
 * Models a chat list entry whose reply text arrives in chunks and is revealed gradually.
 * appendSseContent queues each chunk and starts at most one IO coroutine per message. That loop
 * takes one chunk every 150 ms, adds its content to the text so far and posts the result to
 * outputText. After flag2Done, once the queue is empty, the loop ends and the full text is stored
 * in content. The runtime-only fields are marked transient so serializers that honor the modifier
 * skip them.
 */
package com.brarotia.diary.model.post

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.entity.MultiItemEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseChatMessage

/**
 * 聊天消息
 */
@Keep
class ChatMessage(var _itemType: Int? = CHAT_ITEM_TYPE_EMPTY) : BaseChatMessage(), MultiItemEntity {
    companion object {
        /**
         * 空类型
         */
        const val CHAT_ITEM_TYPE_EMPTY = 0

        const val CHAT_ITEM_TYPE_LEFT = 1

        const val CHAT_ITEM_TYPE_RIGHT = 2
    }

    /**
     * 助手提问问题
     */
    var assistantAskContent = ""

    /**
     * 是正在打印
     */
    @JvmField
    @Transient
    var isPrinting: Boolean = false

    /**
     * 打印任务
     */
    @JvmField
    @Transient
    var printScope: CoroutineScope? = null

    /**
     * 已经全部返回完成
     */
    @JvmField
    @Transient
    var isDone: Boolean = false

    /**
     * 输出文本
     */
    @JvmField
    @Transient
    val outputText: MutableLiveData<String> = MutableLiveData()

    /**
     * 字符队列
     */
    @JvmField
    @Transient
    var charsDeque = ArrayDeque<ChatMessage>()

    /**
     * 启动打印任务！
     */
    private fun printTask() {
        // Later chunks only join the queue, and the running loop picks them up.
        if (printScope != null) {
            return
        }
        printScope = CoroutineScope(Dispatchers.IO)
        printScope?.let {
            it.launch {
                // The text is built here, not from outputText.value, which lags behind postValue
                // until the main thread has run.
                val printed = StringBuilder()
                while (true) {
                    if (charsDeque.isNotEmpty()) {
                        printed.append(synchronized(charsDeque) { charsDeque.removeFirst() }.content)
                        outputText.postValue(printed.toString())
                    }
                    isPrinting = true
                    delay(150)
                    // The end check comes after the delay and needs an empty queue, so chunks
                    // queued after flag2Done are still shown. Five pending chunks take about five
                    // 150 ms ticks.
                    if (isDone && charsDeque.isEmpty()) {
                        break
                    }
                }
                isPrinting = false
                content = printed.toString()
            }
        }

    }

    /**
     * 追加SSE内容
     */
    fun appendSseContent(message: ChatMessage) {
        // Chunks are added on the main thread while the print loop takes them on an IO thread.
        synchronized(charsDeque) { charsDeque.addLast(message) }
        printTask()
    }

    /**
     * 标志为完成状态
     */
    fun flag2Done() {
        isDone = true
    }

    /**
     * A null type falls back to CHAT_ITEM_TYPE_EMPTY.
     */
    override fun getItemType(): Int = _itemType ?: CHAT_ITEM_TYPE_EMPTY

    override fun toString(): String {
        return "ChatMessage(_itemType=$_itemType, role='$role', content='$content')"
    }
}
