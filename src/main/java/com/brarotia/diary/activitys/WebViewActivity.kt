/*
 * Screen that shows a title and loads a URL in a web view, both read from intent extras.
 * initIntent must run before initView, because initView uses those values for the toolbar title
 * and the page load. The Launcher companion puts the extras in a bundle and starts the screen from
 * the top tracked activity. If no activity is tracked, it starts it from the application instance.
 */
package com.brarotia.diary.activitys

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import com.brarotia.diary.SleepActivity
import unnamed.ActivityTracker
import unnamed.ActivityWebViewBinding
import unnamed.App

class WebViewActivity : SleepActivity<ActivityWebViewBinding>(false) {
    private var url = ""
    private var title = ""

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityWebViewBinding.inflate(layoutInflater)
    }
    @Override
    override fun initIntent() {
        super.initIntent()
        val intent: Intent? = getIntent()
        // A missing intent or extra falls back to an empty string, so initView always gets
        // non-null values.
        title = intent?.getStringExtra("title")?:""
        url = intent?.getStringExtra("url")?:""
    }

    @Override
    override fun initView() {
        super.initView()
        getTitleBar().getToolBarTitle().setText(title)
        getViewBinding().webView.loadUrl(url)
    }

    @Override
    @JvmName("getScreenBinding") fun getViewBinding(): ActivityWebViewBinding {
        return binding
    }

    companion object Launcher {
        fun start(title: String, url: String) {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("url", url)
            // Any exception while starting is caught and its stack trace printed, instead of being
            // thrown to the caller.
            runCatching {
                var starter:ContextWrapper? = ActivityTracker.getTopActivity()
                if (starter == null) {
                    starter = App.getInstance()
                }
                val intent = Intent(starter, WebViewActivity::class.java)
                // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. An
                // Activity starter opens the screen in its own task without the flag.
                if (starter !is Activity) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtras(bundle)
                starter.startActivity(intent)
            }.exceptionOrNull()
                ?.printStackTrace()
        }
    }
}
