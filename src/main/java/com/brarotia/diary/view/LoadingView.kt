/*
 * Covers content with either a loading indicator or a retry button, or hides itself; setState
 * chooses which, and hide, showLoading and setRetry are shortcuts to it. The view starts in the
 * loading look, with the retry button gone.
 */
package com.brarotia.diary.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.brarotia.diary.R
import unnamed.ResultConsumer
import unnamed.LoadingState

class LoadingView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private var loadingLayout: View? = null
    private var retryButton: TextView? = null
    var retryClickListener: ResultConsumer<View>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.common_loading_view, this, true)
        loadingLayout = findViewById(R.id.vLoadingLayout)
        retryButton = findViewById(R.id.vRetryButton)

        loadingLayout?.visibility = View.VISIBLE
        retryButton?.visibility = View.GONE

        // Consumes clicks so they don't reach the views underneath
        setOnClickListener {

        }
    }

    fun hide() {
        setState(LoadingState.Hide)
    }

    fun showLoading() {
        setState(LoadingState.Loading)
    }

    fun setRetry(text: String?) {
        setState(LoadingState.Retry, text)
    }

    fun setState(state: LoadingState, retryText: String? = "") {
        when (state) {
            LoadingState.Loading -> {
                this.visibility = View.VISIBLE
                loadingLayout?.visibility = View.VISIBLE
                retryButton?.visibility = View.GONE
            }
            LoadingState.Hide -> {
                // Only the overlay itself is hidden. The children keep their last visibility, and
                // the next Loading or Retry sets them explicitly.
                this.visibility = View.GONE
            }
            LoadingState.Retry -> {
                this.visibility = View.VISIBLE
                loadingLayout?.visibility = View.GONE
                retryButton?.visibility = View.VISIBLE
                // A null or empty retryText falls back to the default message.
                retryButton?.text = if (StringUtils.isEmpty(retryText)) "失败，请重试" else retryText
                // The listener is read at click time, so a retryClickListener assigned after this
                // call is still used.
                retryButton?.setOnClickListener {
                    retryClickListener?.accept(it)
                }
            }
        }
    }
}
