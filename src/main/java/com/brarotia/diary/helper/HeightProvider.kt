package com.brarotia.diary.helper

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Reports the soft keyboard's height: the part of the window hidden below the visible frame,
 * 0 when the keyboard is closed. Listens to the window's layout changes once started.
 */
class HeightProvider(private val activity: Activity) {

    private var heightListener: ((Int) -> Unit)? = null
    /**
     * Starts at -1 so the first layout always reports, even a height of 0.
     */
    private var lastHeight = -1

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val decor = activity.window.decorView
        val frame = Rect()
        decor.getWindowVisibleDisplayFrame(frame)
        // The root's height minus the visible frame's bottom: a root of 2000 px with the frame
        // ending at 1200 gives 800. It is never negative.
        val height = (decor.rootView.height - frame.bottom).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            heightListener?.invoke(height)
        }
    }

    /**
     * Set the listener before start. A height measured while none is set is recorded and is not
     * reported until it changes again.
     */
    fun setHeightListener(listener: (Int) -> Unit): HeightProvider {
        heightListener = listener
        return this
    }

    fun start(): HeightProvider {
        // Listens from now on. No method here removes the listener.
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return this
    }
}
