/*
 * Runs a streaming chat screen: questions go out through ChatApi, and the assistant's reply
 * arrives over a server-sent event stream that fills the newest assistant row of the list. The
 * stream opens lazily. When sendMessage is called with no open stream, it only opens one, and
 * onOpen then calls sendMessage again to post the question. The streaming, autoScroll and
 * exitRequested flags are shared between the UI callbacks and the stream listener, while list
 * changes from the listener are posted to the main thread. The history is stored as JSON in
 * preferences: it is loaded in initView and written back in onDestroy.
 */
package com.brarotia.diary.activitys

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.impl.LoadingPopupView
import com.brarotia.diary.R
import com.brarotia.diary.SleepActivity
import com.brarotia.diary.adapter.ChatAdapter
import com.brarotia.diary.dialog.CenterDataPopup
import com.brarotia.diary.model.post.ChatMessage
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import unnamed.ActivityChatBinding
import unnamed.ChatRole
import unnamed.ChatApi
import com.lxj.xpopup.XPopup
import unnamed.DebugLog
import com.lxj.xpopup.enums.PopupAnimation
import unnamed.PictureSelectHelper
import unnamed.ResultConsumer
import unnamed.LoginRouter
import io.noties.markwon.Markwon
import unnamed.SpUtils
import unnamed.ToastUtils
import unnamed.UserSession
import unnamed.asBitmap

/**
 * 聊天记录
 * 1.Ask输入>vRightText ，Assistant输出>vLeftText
 */
class ChatActivity : SleepActivity<ActivityChatBinding>(false, true), ChatContext {

    /**
     * Built in initView from the saved history; every other method here reads it, so none of them
     * may run before initView.
     */
    lateinit var adapter: ChatAdapter
    /**
     * Set only while the list is empty and holds the preset questions; sendMessage removes it when
     * a question is actually posted.
     */
    var headerView: ViewGroup? = null
    var streaming = false //是否在流式消息back
    var exitRequested = false //退出的显示执行流程到onBackPressed()
    /**
     * The open stream, if any; onDestroy cancels it before saving the history.
     */
    var eventSource: EventSource? = null
    /**
     * True while the list should follow new output; a user drag clears it, and the idle check sets
     * it again near the bottom.
     */
    var autoScroll = true

    override val viewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityChatBinding.inflate(layoutInflater)
    }

    private val saveHelper by lazy {
        PictureSelectHelper(this)
    }

    override fun initView() {
        super.initView()
        getTitleBar().toolBarTitle.text = "睡眠小助手"
        // Only VIP or privileged users get the toolbar button, which wipes both the stored history
        // and the rows on screen.
        if (UserSession.isVip() || UserSession.isPrivileged()) {
            getTitleBar().toolBarMenu.visibility = View.VISIBLE
            getTitleBar().toolBarMenu.setImageResource(R.drawable.ic_delete_s96)
            getTitleBar().toolBarMenu.setOnClickListener {
                SpUtils.putString("KEY_CHAT_JSON", "")
                adapter.setNewData(arrayListOf())
            }
        }
        KeyboardUtils.fixAndroidBug5497(this)
        viewBinding.vSend.setOnClickListener {
            sendMessage(viewBinding.vInput.text.toString())
            KeyboardUtils.hideSoftInput(viewBinding.vInput)
        }
        viewBinding.vRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                DebugLog.d("onScrollStateChanged newState=$newState")
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (!autoScroll) {
                            // Distance left to the bottom is the total range minus the scrolled
                            // offset minus the visible height. For example, 5000 - 3800 - 1000 =
                            // 200px is under 100dp (300px at density 3), so following resumes.
                            val bottomDis =
                                recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollOffset() - recyclerView.computeVerticalScrollExtent()
                            DebugLog.d("onScrollStateChanged bottomDis=$bottomDis")
                            //100的预留空间，则认为到达底部了
                            if (bottomDis < ConvertUtils.dp2px(100f)) {
                                autoScroll = true
                            }
                        }
                    }
                    // A user drag stops the list from following output and closes the keyboard.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        autoScroll = false
                        if (KeyboardUtils.isSoftInputVisible(this@ChatActivity)) {
                            KeyboardUtils.hideSoftInput(this@ChatActivity)
                        }
                    }
                }
            }
        })
        val json = SpUtils.getString("KEY_CHAT_JSON")
        val type = object : TypeToken<List<ChatMessage>>() {}.type
        // A null parse result falls back to an empty list, and the copy to a mutable list lets the
        // adapter add rows later.
        val list = GsonUtils.fromJson<List<ChatMessage>>(json, type) ?: arrayListOf()
        adapter = ChatAdapter(list.toMutableList(), this)
        adapter.bindToRecyclerView(viewBinding.vRecycleView)
        adapter.setOnItemChildLongClickListener { quickAdapter, view, position ->
            showCaptureDialog(quickAdapter, view, position)
            false
        }
        // The header only appears for an empty history, and the huge scroll offset just lands on
        // the last saved message.
        addHeaderAsks()
        viewBinding.vRecycleView.smoothScrollBy(0, Int.MAX_VALUE)
        registerKeyboardListener()
    }

    /**
     * These overrides hand this activity, its list and its follow flag to ChatContext callers.
     */
    override fun getActivity(): FragmentActivity {
        return this
    }

    override fun getContentFragment(): Fragment {
        // Explicitly selects ChatContext's default body for this member.
        return super<ChatContext>.getContentFragment()
    }

    override fun getRecyclerView(): RecyclerView {
        return viewBinding.vRecycleView
    }

    override fun isAutoScroll(): Boolean {
        return autoScroll
    }

    /**
     * Returns at once when any message exists, so preset questions show only on an empty chat; old
     * headers are removed before the new one goes in.
     */
    fun addHeaderAsks() {
        if (adapter.data.isNotEmpty()) return
        headerView = LayoutInflater.from(this)
            .inflate(R.layout.adapter_chat_header, viewBinding.vRecycleView, false) as ViewGroup
        adapter.removeAllHeaderView()
        adapter.addHeaderView(headerView)
        val asksContainer = headerView?.findViewById<LinearLayout>(R.id.vHeaderAsks)
        // Each preset question becomes a chip that posts its own text when tapped; chips after the
        // first get a 12dp start gap.
        listOf(
            "如何快速解决失眠？", "半夜醒来睡不着怎么办?", "早醒好难受，怎么缓解?"
        ).forEachIndexed { index, s ->
            val textView =
                LayoutInflater.from(this)
                    .inflate(R.layout.adapter_chat_header_ask_item, asksContainer, false)
                    .apply {
                        setOnClickListener {
                            sendMessage(s)
                        }
                    } as TextView
            textView.text = s
            asksContainer?.apply {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                if (index != 0) {
                    params.marginStart = ConvertUtils.dp2px(12f)
                }
                addView(textView, params)
            }
        }
        // The fall-in animation runs on the chips only after all three have been added.
        asksContainer?.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            this,
            R.anim.anim_layout_fall_enter
        )
        asksContainer?.startLayoutAnimation()
    }

    override fun onBackPressed() {
        exitRequested = true
        super.onBackPressed()
    }

    /**
     * Cancelling first stops further chunks before the history is saved, and saveChatHistory then
     * drops any unfinished reply.
     */
    override fun onDestroy() {
        eventSource?.cancel()
        saveChatHistory()
        super.onDestroy()
    }

    /**
     * Works on a copy so trimming never touches the shown rows; an empty list returns without
     * writing, which leaves the stored JSON as it was.
     */
    fun saveChatHistory() {
        val list = arrayListOf<ChatMessage>()
        list.addAll(adapter.data)
        val last = list.lastOrNull() ?: return
        // The question and its unfinished answer are the last two rows, in the order sendMessage
        // adds them, so both are dropped together.
        if (last.isPrinting) {
            //正在回复中的一问一答不保存
            list.removeLast()
            list.removeLast()
        }
        SpUtils.putString("KEY_CHAT_JSON", GsonUtils.toJson(list))
    }

    fun showCaptureDialog(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Fills the hidden capture layouts: one holds the question plus the Markdown-rendered
        // answer, the other holds the answer alone. Either can then be saved to the gallery as an
        // image.
        val item = adapter.data[position] as ChatMessage
        val rootView = viewBinding.root.findViewById<ScrollView>(R.id.captureScrollView)
        rootView.findViewById<TextView>(R.id.vRightText).text = item.assistantAskContent
        Markwon.create(this).setMarkdown(rootView.findViewById(R.id.vLeftText), item.content)
        val pureRootView = viewBinding.root.findViewById<ScrollView>(R.id.pureCaptureScrollView)
        Markwon.create(this).setMarkdown(viewBinding.root.findViewById(R.id.vPureText), item.content)
        // Only rows of item type 1, the type sendMessage gives assistant replies, open the save
        // popup; a toast appears only when saving succeeds.
        when (item.itemType) {
            1 -> {
                val dialog = XPopup.Builder(this).isViewMode(true).enableDrag(true)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                dialog.asCustom(CenterDataPopup(this).apply {
                    saveAction = ResultConsumer { which ->
                        when (which) {
                            0 -> {//长列表模式
                                saveHelper.saveBitmapToGallery(rootView.asBitmap) { isOk ->
                                    if (isOk) {
                                        ToastUtils.show("已保存到相册")
                                    }
                                }
                            }
                            1 -> { //纯净模式
                                saveHelper.saveBitmapToGallery(pureRootView.asBitmap) { isOk ->
                                    if (isOk) {
                                        ToastUtils.show("已保存到相册")
                                    }
                                }
                            }
                        }
                    }
                }).show()
            }
        }
    }

    /**
     * Checks run in a fixed order: empty input, then the free-user limit, then whether a stream is
     * open. Only after these does a question pair get added and sent.
     */
    fun sendMessage(inputContent: String?) {
        if (StringUtils.isEmpty(inputContent)) {
            ToastUtils.show("请输入内容")
            return
        }
        // Free users are stopped once the stored count exceeds 3. Counts 0 to 3 pass, so four
        // questions go through before the prompt, since the count only rises after a send.
        if (!UserSession.isVip() && SpUtils.getInt("KEY_CHAT_SESSION_COUNT", 0) > 3) {
            LoginRouter.showVipPrompt("开通会员后才可以继续问答哦")
            return
        }
        // Without an open stream, this call only opens one. onOpen repeats the call with the same
        // text, and that second call continues past this point.
        if (!streaming) {
            startStream(inputContent ?: "")
            return
        }
        adapter.removeAllHeaderView()
        // One reply at a time: any row still printing blocks a new question.
        val printingMsg = adapter.data.firstOrNull { (it as ChatMessage).isPrinting }
        if (printingMsg != null) {
            ToastUtils.show("对方回复中，等回复完成才能提交哦")
            return
        }
        viewBinding.vInput.setText("")
        adapter.addData(ChatMessage(ChatMessage.CHAT_ITEM_TYPE_RIGHT).apply {
            role = ChatRole.USER.asString()
            content = inputContent
        })
        // This empty assistant row is what onEvent fills as chunks arrive; it also keeps its
        // question for the capture dialog.
        adapter.addData(ChatMessage(1).apply {
            role = ChatRole.ASSISTANT.asString()
            content = ""
            assistantAskContent = inputContent.orEmpty()
        })
        viewBinding.vRecycleView.requestFocus()
        viewBinding.vRecycleView.smoothScrollBy(0, (Integer.MAX_VALUE / 10))
        // The history sent leaves out the empty placeholder, so it ends with the new question.
        ChatApi.sendMessages(adapter.data.subList(0, adapter.data.size - 1), ChatApi.callback())
        SpUtils.putInt(
            "KEY_CHAT_SESSION_COUNT", SpUtils.getInt("KEY_CHAT_SESSION_COUNT", 0) + 1
        )
    }

    /**
     * Shows a blocking loading popup and opens the stream; onOpen, onClosed and onFailure each
     * dismiss the popup, since the popup is destroyed on dismiss.
     */
    fun startStream(inputContent: String) {
        val loadingPopup = XPopup.Builder(this).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
            .asLoading("首次链接建立中,请稍后...", LoadingPopupView.Style.ProgressBar).show() as LoadingPopupView
        eventSource = ChatApi.openEventSource(object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
                streaming = true //开始streaming
                // Listener callbacks run off the main thread, so dismissing the popup and retrying
                // the send are posted back to it.
                runOnUiThread {
                    loadingPopup.dismiss()
                    sendMessage(inputContent)
                }
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                super.onEvent(eventSource, id, type, data)
                // Each event's data is parsed as one ChatMessage chunk.
                val sseMsg = GsonUtils.fromJson(data, ChatMessage::class.java)
                // The list is read and its items changed on the main thread only.
                runOnUiThread {
                    // Chunks go to the newest assistant row: an empty content chunk marks it
                    // finished, and any other chunk is appended.
                    val latest = adapter.data.findLast { (it as ChatMessage).role == ChatRole.ASSISTANT.asString() } as? ChatMessage
                    latest?.apply {
                        if (StringUtils.isEmpty(sseMsg.content)) {
                            flag2Done()
                        } else {
                            appendSseContent(sseMsg)
                        }
                    }
                }
            }

            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                streaming = false //结束streaming
                runOnUiThread {
                    loadingPopup.dismiss()
                }
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                // No connection: the loading popup goes and the question stays in the input box.
                streaming = false
                runOnUiThread {
                    loadingPopup.dismiss()
                    // A reply cut off mid-way stops printing with what it has.
                    adapter.data.lastOrNull()?.flag2Done()
                    // Leaving the screen cancels the stream too; that is no network fault.
                    if (!isFinishing) ToastUtils.show("网络异常，请稍候再试")
                }
            }
        })
    }

    /**
     * When the keyboard opens (height above 0) while the list is not at the bottom, the list
     * scrolls down after 250 ms (SECOND_IN_MILLIS / 4).
     */
    fun registerKeyboardListener() {
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            DebugLog.d("height=$height")
            val bottomDis =
                viewBinding.vRecycleView.computeVerticalScrollRange() - viewBinding.vRecycleView.computeVerticalScrollOffset() - viewBinding.vRecycleView.computeVerticalScrollExtent()
            DebugLog.d("onVisibilityChanged height=$height,bottomVisibleArea=$bottomDis")
            //NOTE:自己弹出键盘的时候才有此触发
            if (height > 0 && bottomDis > 0) {
                viewBinding.vRecycleView.postDelayed({
                    viewBinding.vRecycleView.smoothScrollBy(0, Int.MAX_VALUE / 2)
                }, DateUtils.SECOND_IN_MILLIS / 4)
            }
        }
    }
}
