/*
 * Shows an AI-written sleep report for a range of chart days inside a WebView that loads a local
 * markdown template. requestReport either draws a report kept in SpUtils under a key built from
 * the first and last day, or opens a server-sent-event stream through ChatApi. Once the stream
 * opens, buildPrompt turns the days into one user message and a 3-second timer starts redrawing
 * the growing response buffer. Stream chunks are appended to responseBuilder. The stream closing,
 * or an empty chunk with no content after it within 5 seconds, ends the run: the text is saved and
 * the timer stops.
 */
package com.brarotia.diary.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.brarotia.diary.R
import com.brarotia.diary.beans.ChartBean
import com.brarotia.diary.beans.DrugsAddItem
import com.brarotia.diary.model.post.ChatMessage

import im.delight.android.webview.AdvancedWebView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import java.util.concurrent.TimeUnit

import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

import unnamed.AppHandler
import unnamed.ChatApi
import unnamed.ChatRole
import unnamed.CollectionUtils
import unnamed.JsonUtils
import unnamed.SpUtils
import unnamed.DebugLog
import unnamed.RecordType
import unnamed.ToastUtils

/**
 * The WebView starts loading its template as soon as the view is built, so the page's loaded state
 * is independent of when a report is requested.
 */
class ChartAIReportView constructor(mContext: Context, attrs: AttributeSet?) :
    FrameLayout(mContext, attrs) {

    /**
     * The stream of the current request. requestReport cancels and replaces it,
     * onDetachedFromWindow clears it, and onFailure compares against it to ignore streams that are
     * no longer current.
     */
    private var sseSource: EventSource? = null
    /**
     * The redraw timer. startPolling replaces it, and finishing, failing or detaching disposes it.
     */
    private var pollDisposable: Disposable? = null
    /**
     * Days of the latest request, null until requestReport runs; both the cache key and the
     * deferred draw in onPageFinished read it.
     */
    private var chartList: List<ChartBean>? = null

    private var webView: AdvancedWebView? = null

    /**
     * Set only when the template page has loaded; renderMarkdown does nothing before that, so a
     * cached report asked for earlier is drawn when the page finishes.
     */
    private var webViewFinished = false

   /**
    * Collects every streamed chunk in arrival order; each requestReport starts it anew, so a
    * report of another range does not append to the old text.
    */
   private var responseBuilder = StringBuffer()

    private var loadingView:View? = null

    init {
        LayoutInflater.from(mContext).inflate(R.layout.view_chart_ai_report, this, true)
        this.webView = findViewById(R.id.vReportWebView)
        // JavaScript must be on because renderMarkdown draws by calling a function of the template
        // page through a javascript: URL.
        webView?.settings?.javaScriptEnabled = true
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webViewFinished = true
                // A kept report asked for before the page loaded is drawn now.
                if (chartList != null) getCache().takeIf { it.isNotEmpty() }?.let { renderMarkdown(it) }
            }
        }
        // The template is a bundled asset; its load completing is what sets webViewFinished.
        webView?.loadUrl("file:///android_asset/markdown/sleep_report_template.html")
        loadingView = findViewById(R.id.vReportLoading)
    }

    private fun getCache():String{
       return SpUtils.getString(this.getCacheKey())
    }

    /**
     * Keys the report by the first and last day's ymdTime, so any request covering the same range
     * reads the saved report. For example, days A..B give KEY_SLEEP_REPORT_A_B whatever the days
     * between hold.
     */
    private fun getCacheKey(): String {
        var beginDate = chartList?.let { CollectionUtils.first(it)?.timeInfo?.ymdTime }
        var endDate = chartList?.let { CollectionUtils.last(it)?.timeInfo?.ymdTime }
        return "KEY_SLEEP_REPORT" + "_" + beginDate + "_" + endDate;
    }

    /**
     * Builds one header sentence, where nearDay only fills in the count, then one line per
     * ChartBean in list order: the day, a record-type tag and a bracketed list of fields. Days
     * with no record get a no-record tag, simple and full records get their fields, and any other
     * record_type gets only the date line. An empty list yields just the header.
     */
    fun buildPrompt(
        nearDay: Int,
        chartList: List<ChartBean>
    ): String {
        val sendContent = StringBuilder("以下是我近" + nearDay + "天的睡眠记录数据，请根据我的记录数据生成一份完整的报告以及睡眠建议手册")
        for (chartBean in chartList) {
            sendContent.append("\n")
                .append(chartBean.timeInfo.ymdTime)
                .append("日 ")
            if (chartBean.recordEntity == null) {
                sendContent.append("(记录类型:没有记录)")
                sendContent.append("\n")
                continue
            }
            // A simple record carries only the wake-up feeling and drug info, with no commas
            // between the pieces.
            if (chartBean.recordEntity?.record_type == RecordType.SimpleRecord.value) {
                sendContent.append("(记录类型:简单记录)").append("记录内容如下:")
                val recordContent = StringBuilder()
                recordContent.append("[").append(
                    String.format(
                        "起床后睡眠感受:%s",
                        chartBean.recordEntity?.sleep_feel_status_des
                    )
                )
                // Drug info comes in two shapes. A JSON list of DrugsAddItem gives one
                // time-and-drug pair per item; any other text is quoted as is, with the separate
                // eat_drugs_time_des as its time.
                if (!StringUtils.isEmpty(chartBean.recordEntity?.eat_drugs_info)) {
                    if (JsonUtils.isJson(chartBean.recordEntity?.eat_drugs_info)) {
                        val drugList = JsonUtils.parseList(
                            chartBean.recordEntity?.eat_drugs_info,
                            DrugsAddItem::class.java
                        )
                        for (item in drugList) {
                            recordContent.append(
                                String.format(
                                    "服药时间:%s",
                                    item.eatTime
                                )
                            )
                                .append(
                                    String.format(
                                        "服用药物:%s",
                                        item.eatNumInfoWithDrugName()
                                    )
                                )
                        }
                    } else {

                        recordContent.append(
                            String.format(
                                "服药时间:%s",
                                chartBean.recordEntity?.eat_drugs_time_des
                            )
                        )
                            .append(
                                String.format(
                                    "服用药物:%s",
                                    chartBean.recordEntity?.eat_drugs_info
                                )
                            )
                    }
                }
                sendContent.append(recordContent.append("]"))
            } else if (chartBean.recordEntity?.record_type == RecordType.FullRecord.value) {
                // A full record adds each optional field only when non-empty, each followed by a
                // comma. For example, feeling F, bed time B and wake time W give
                // [起床后睡眠感受:F上床时间:B,醒来时间:W, and the last comma is removed before the bracket
                // closes.
                sendContent.append("(记录类型:完整记录)").append("记录内容如下:")
                val recordContent = StringBuilder()
                recordContent.append("[").append(
                    String.format(
                        "起床后睡眠感受:%s",
                        chartBean.recordEntity?.sleep_feel_status_des
                    )
                )
                    .append(String.format("上床时间:%s", chartBean.recordEntity?.tobed_time_des)).append(
                        ","
                    )
                if (!StringUtils.isEmpty(chartBean.recordEntity?.sleep_time_des)) {
                    recordContent.append(
                        String.format(
                            "睡着时间:%s",
                            chartBean.recordEntity?.sleep_time_des
                        )
                    )
                        .append(",")
                }
                if (!StringUtils.isEmpty(chartBean.recordEntity?.wake_time_des)) {
                    recordContent.append(
                        String.format(
                            "醒来时间:%s",
                            chartBean.recordEntity?.wake_time_des
                        )
                    )
                        .append(",")
                }
                if (!StringUtils.isEmpty(chartBean.recordEntity?.getup_time_des)) {
                    recordContent.append(
                        String.format(
                            "起床时间:%s",
                            chartBean.recordEntity?.getup_time_des
                        )
                    )
                        .append(",")
                }
                if (!StringUtils.isEmpty(chartBean.recordEntity?.eat_drugs_info)) {
                    if (JsonUtils.isJson(chartBean.recordEntity?.eat_drugs_info)) {
                        val drugList = JsonUtils.parseList(
                            chartBean.recordEntity?.eat_drugs_info,
                            DrugsAddItem::class.java
                        )
                        for (item in drugList) {
                            recordContent.append(
                                String.format(
                                    "服药时间:%s",
                                    item.eatTime
                                )
                            )
                                .append(
                                    String.format(
                                        "服用药物:%s",
                                        item.eatNumInfoWithDrugName()
                                    )
                                )
                        }
                    } else {
                        recordContent.append(
                            String.format(
                                "服药时间:%s",
                                chartBean.recordEntity?.eat_drugs_time_des
                            )
                        )
                            .append(
                                String.format(
                                    "服用药物:%s",
                                    chartBean.recordEntity?.eat_drugs_info
                                )
                            )
                    }
                }
                if (!StringUtils.isEmpty(chartBean.recordEntity?.getup_body_feel_status_des)) {
                    recordContent.append(
                        String.format(
                            "起床后身体感受:%s",
                            chartBean.recordEntity?.getup_body_feel_status_des
                        )
                    )
                        .append(",")
                }
                if (!StringUtils.isEmpty(chartBean.recordEntity?.diary_text)) {
                    recordContent.append(
                        String.format(
                            "日记:%s",
                            chartBean.recordEntity?.diary_text
                        )
                    )
                        .append(",")
                }
                // 去掉末尾多余的逗号
                if (recordContent.endsWith(",")) {
                    recordContent.deleteCharAt(recordContent.length - 1)
                }
                sendContent.append(recordContent.append("]"))
            }
            sendContent.append("\n")
        }
        return sendContent.toString()
    }

    /**
     * Wraps the prompt in a single ChatMessage with the user role and hands a one-element list to
     * ChatApi.sendMessages. The report text is read from the event stream opened in requestReport,
     * not from this call.
     */
    fun doSendMessage(
        day: Int,
        chartList: List<ChartBean>,
    ) {
        val sendContent = buildPrompt(day, chartList)

        DebugLog.d("doSendMessage sendContent=\n$sendContent")

        val message = ChatMessage(ChatMessage.CHAT_ITEM_TYPE_RIGHT)
        message.setRole(ChatRole.USER.asString())
        message.content=sendContent

        ChatApi.sendMessages(
            CollectionUtils.asList(message),
            ChatApi.callback()
        )
    }

    fun renderMarkdown(markdown: String) {
        // Until the template has finished loading, renderMarkdown silently skips the render;
        // polling calls it again later.
        if(!webViewFinished)return
        // 先转义.对字符串中特殊字符转义，否则的话字符串中的反斜杠\、单引号'、换行\n等字符都会干扰JavaScript解析
        val escapedMarkdown = markdown
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")
        // Backslashes are doubled first so that the escapes added after them are not doubled
        // again. A ' becomes \' and stays so, whereas doing the backslash step last would turn it
        // into \\' and close the JS string early. U+2028 and U+2029 count as line breaks in
        // JavaScript string literals, hence their escapes.
        webView?.loadUrl("javascript:renderMarkdown('$escapedMarkdown')");
    }

    /**
     * Ends a streamed run: the text is saved on the calling thread, then timer, loading view and
     * toast are handled on the main thread. It is reached both from the stream's close callback
     * and from the 5-second handler check.
     */
    fun finishAnalysis(){
        saveCache()
        ThreadUtils.runOnUiThread {
            pollDisposable?.dispose()
            loadingView?.visibility = GONE
            ToastUtils.show("分析完成")
        }
    }

    /**
     * An empty buffer is not saved, so a run that produced nothing leaves no cache and the next
     * request streams again.
     */
    fun saveCache(){
        if(!StringUtils.isEmpty(responseBuilder.toString())){
            SpUtils.putString(this.getCacheKey(),responseBuilder.toString())
        }
    }

    /**
     * A saved report for the same first and last day wins over a new request. It is drawn at once,
     * or by onPageFinished if the template is still loading, and no stream is opened.
     */
    fun requestReport(
        day: Int,
        chartList: List<ChartBean>,
    ) {
        this.chartList = chartList
        val cache = this.getCache()
        if(!StringUtils.isEmpty(cache)){
            loadingView?.visibility = GONE
            renderMarkdown(cache)
            return
        }
        this.loadingView?.visibility = VISIBLE
        // Cancelling before assigning the new source makes the old stream no longer current, so
        // its failure callback returns without touching the UI.
        sseSource?.cancel()
        responseBuilder = StringBuffer()
        sseSource = ChatApi.openEventSource(object : EventSourceListener() {

            // Content of the most recent chunk; the 5-second check reads it to see whether
            // anything non-empty came after an empty chunk.
            var lastChunk = ""

            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
                // The prompt is sent only once the stream is open, and the redraw timer starts at
                // the same point.
                ThreadUtils.runOnUiThread {
                    doSendMessage(day, chartList);
                    startPolling()
                }
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String,
            ) {
                super.onEvent(eventSource, id, type, data)
                // Each event's data is parsed as a ChatMessage and only its content is kept. The
                // buffer is a StringBuffer because this callback appends to it while the
                // main-thread timer reads it.
                var chunkMessage = GsonUtils.fromJson(data, ChatMessage::class.java)
                lastChunk=chunkMessage.content
                responseBuilder.append(lastChunk)

                if(StringUtils.isEmpty(lastChunk)){
                    // 收到空内容且5秒后仍为空，认为报告生成完毕
                    AppHandler.handler.postDelayed({
                        // Each empty chunk posts its own check. For example, an empty chunk at 0 s
                        // and content at 2 s leave lastChunk non-empty at 5 s, so that check does
                        // nothing and the run continues.
                        if(StringUtils.isEmpty(lastChunk)){
                            finishAnalysis()
                        }
                    },5000)
                }
            }

            // A normal close of the stream also ends the run, saving whatever was buffered.
            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                finishAnalysis()
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                // A failed stream is not kept; the timer stops and the loading view goes.
                ThreadUtils.runOnUiThread {
                    // A stream cancelled for a newer request or by detaching is let go quietly.
                    if (eventSource !== sseSource) return@runOnUiThread
                    pollDisposable?.dispose()
                    loadingView?.visibility = GONE
                    ToastUtils.show("网络异常，请稍候再试")
                }
            }

        });
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The stream and the polling timer both stop with the view.
        sseSource?.cancel();
        sseSource = null
        pollDisposable?.dispose()
    }

    /**
     * Disposing the old timer first leaves at most one running. The first tick comes at once
     * (initial delay 0), then one every 3 seconds until disposed. Ticks are dropped while the main
     * thread is behind; since each tick redraws the whole buffer rather than only new text, a
     * dropped tick loses nothing.
     */
    fun startPolling() {
        pollDisposable?.dispose()
        pollDisposable=null
        pollDisposable =Flowable.intervalRange(
            1, 4611686018427387903L, 0, 3,
            TimeUnit.SECONDS
        )
            .onBackpressureDrop()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(ErrorLogConsumer)
            .subscribe({
                DebugLog.d("intervalRange subscribe thread="+Thread.currentThread().name+",每3秒执行一次,webViewIsFinish="+webViewFinished)
                var content=responseBuilder.toString()
                renderMarkdown(content)
            },ErrorHandlerConsumer)

    }

    /**
     * Passed as the subscriber's error handler, so an error in the timer chain ends in a log line
     * instead of reaching RxJava's global handler.
     */
    internal object ErrorHandlerConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            DebugLog.d("intervalRange Consumer-ErrorHandler 捕获Error，不让它crash  ")
        }
    }

    /**
     * Runs through doOnError just before the same error reaches ErrorHandlerConsumer, so each
     * error is logged twice.
     */
    internal object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            DebugLog.d("intervalRange doOnError - 在发生错误之前调用 ")
        }
    }
}
