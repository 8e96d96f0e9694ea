// Stands in for com.lxj.xpopup.core.BasePopupView (XPopup library): a popup drawn as a real view over the
// activity's content. show() adds it (inflating getImplLayoutId() and calling onCreate() the first time),
// dismiss() removes it, and the builder's callback hears both (the dismissal once the popup has gone).
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.enums.PopupAnimation
import unnamed.ActivityTracker

abstract class BasePopupView(context: Context) : FrameLayout(context) {

    var popupInfo: PopupInfo = PopupInfo()

    /** Holds the popup's own layout; its place on screen is set by the kind of popup. */
    protected val popupContentContainer: FrameLayout = FrameLayout(context)

    private var created = false

    private var isShow: Boolean = false

    init {
        addView(popupContentContainer)
        // A touch on the shade outside the content dismisses when the popup allows it.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) dismiss()
            true
        }
        popupContentContainer.isClickable = true
    }

    protected open fun getImplLayoutId(): Int = 0

    /** Width of the content in pixels; 0 lets the kind of popup choose. */
    protected open fun getPopupWidth(): Int = 0

    protected open fun onCreate() {}

    /** true keeps the popup open. */
    protected open fun onBackPressed(): Boolean = false

    /** Runs after the popup is removed. */
    protected open fun onDismiss() {}

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && isShow) {
            if (event.action == KeyEvent.ACTION_UP && !onBackPressed()) dismiss()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /** Where the content sits inside the full-screen shade. */
    protected open fun contentLayoutParams(): LayoutParams = LayoutParams(
        if (getPopupWidth() > 0) getPopupWidth() else ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        Gravity.CENTER
    )

    protected open fun defaultAnimation(): PopupAnimation = PopupAnimation.ScaleAlphaFromCenter

    private fun hostActivity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        // A popup built from the application context shows over the top activity.
        return ActivityTracker.getTopActivity()
    }

    open fun show(): BasePopupView {
        if (isShow) return this
        val host = hostActivity()?.findViewById<ViewGroup>(android.R.id.content) ?: return this
        if (!created) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(context).inflate(getImplLayoutId(), popupContentContainer, true)
            }
            created = true
            popupContentContainer.layoutParams = contentLayoutParams()
            onCreate()
        }
        setBackgroundColor(if (popupInfo.hasShadowBg) 0x7F000000 else 0)
        (parent as? ViewGroup)?.removeView(this)
        host.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        isShow = true
        // Takes focus so that the back key reaches the popup first.
        isFocusableInTouchMode = true
        requestFocus()
        animateIn()
        popupInfo.callback?.onShow(this)
        return this
    }

    private fun animateIn() {
        when (popupInfo.popupAnimation ?: defaultAnimation()) {
            PopupAnimation.TranslateFromBottom -> {
                popupContentContainer.translationY = resources.displayMetrics.heightPixels.toFloat()
                popupContentContainer.animate().translationY(0f).setDuration(250).start()
            }
            PopupAnimation.ScaleAlphaFromCenter -> {
                popupContentContainer.alpha = 0f
                popupContentContainer.scaleX = 0.8f
                popupContentContainer.scaleY = 0.8f
                popupContentContainer.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(250).start()
            }
        }
    }

    open fun dismiss() {
        if (!isShow) return
        isShow = false
        // Removed at once, with no exit animation, unlike XPopup, which animates the popup out
        // before removing it.
        popupContentContainer.animate().cancel()
        (parent as? ViewGroup)?.removeView(this)
        if (popupInfo.isDestroyOnDismiss) {
            popupContentContainer.removeAllViews()
            created = false
        }
        // As in the library, the dismiss hooks run after the popup has gone, not within dismiss().
        Handler(Looper.getMainLooper()).post {
            onDismiss()
            popupInfo.callback?.onDismiss(this)
        }
    }
}
