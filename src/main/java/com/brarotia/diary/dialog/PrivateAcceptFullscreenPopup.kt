/*
 * Shows a full-screen privacy prompt with linked text plus exit and accept buttons that report
 * back through ClickCallback. The caller sets the callback, and each button dismisses before
 * notifying it. The back key finishes the host activity.
 */
package com.brarotia.diary.dialog

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.impl.FullScreenPopupView
import com.brarotia.diary.R
import unnamed.ActivityTracker
import unnamed.LinkTextHelper
import unnamed.ViewUtils

class PrivateAcceptFullscreenPopup(private val activity: Activity) : FullScreenPopupView(activity) {

    private var statusBarSpanView: View? = null
    private var privacyTitleView: TextView? = null
    private var exitButton: View? = null
    private var acceptButton: View? = null

    private var clickCallback: ClickCallback? = null


    override fun getImplLayoutId(): Int = R.layout.popup_private_accept_pop

    override fun onCreate() {
        super.onCreate()
        statusBarSpanView = findViewById(R.id.statusBarSpanView)
        // The spacer is sized to the status bar height so the content starts below it.
        ViewUtils.setSpanBar(statusBarSpanView, BarUtils.getStatusBarHeight())

        privacyTitleView = findViewById(R.id.vTvPrivacyTitle)
        setupPrivacyText()
        exitButton = findViewById(R.id.vBtnExit)
        exitButton?.setOnClickListener {
            dismiss()
            // The exit callback runs after dismiss().
            clickCallback?.onExit()
        }
        acceptButton = findViewById(R.id.vBtnAccept)
        acceptButton?.setOnClickListener {
            // On both buttons, dismiss() runs before the callback. Without a callback, the click only
            // calls dismiss().
            dismiss()
            clickCallback?.onAccept()
        }
    }

    fun setupPrivacyText() {
        // The string resource goes through LinkTextHelper, and LinkMovementMethod is needed so
        // taps on the built links are handled.
        privacyTitleView?.text = LinkTextHelper.buildLinkText(ActivityTracker.getString(R.string.service_privacy))
        privacyTitleView?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The caller decides what exit and accept do; the popup itself only dismisses.
     */
    interface ClickCallback {
        fun onExit()
        fun onAccept()
    }

    fun getClickCallback(): ClickCallback? = clickCallback

    fun setClickCallback(cb: ClickCallback?) {
        clickCallback = cb
    }

    override fun onBackPressed(): Boolean {
        // Finishes the activity passed to the constructor, whichever button state the popup is in.
        activity.finish()
        return false
    }

}
