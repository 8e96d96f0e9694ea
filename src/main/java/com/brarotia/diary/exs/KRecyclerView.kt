/*
 * Logs each touch event as it is dispatched, intercepted and handled. It intercepts every touch,
 * so child views never receive touches, and then reports every touch unhandled.
 */
package com.brarotia.diary.exs

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import unnamed.DebugLog

class KRecyclerView : RecyclerView {

    @JvmField
    val logTag = "KRecyclerView"

    /**
     * The only constructor takes attributes, so the view is created by XML inflation.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {


    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        DebugLog.log("$logTag" + "dispatchTouchEvent ev=" + ev?.action)
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        DebugLog.log("$logTag" + "onInterceptTouchEvent ev=" + ev?.action)
        return true
        // 这里直接返回为true，也就意味着所有事件均被拦截,进而交给onTouchEvent会处理触屏返回
    }

    /**
     * Returning false for ACTION_DOWN leaves the gesture unconsumed, and RecyclerView's own touch
     * handling never runs, so this list does not scroll.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        DebugLog.log("$logTag" + "onTouchEvent ev=" + ev?.action)
        return false
    }
}
