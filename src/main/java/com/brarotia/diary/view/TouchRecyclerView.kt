/*
 * Settles which of this list and its parent gets a touch gesture. On press it claims the gesture.
 * On each move it keeps the gesture only for mostly horizontal drags while it can scroll
 * vertically, and otherwise lets the parent intercept. On release it resets.
 */
package com.brarotia.diary.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class TouchRecyclerView : RecyclerView {

    @JvmField
    var downX = 0f
    @JvmField
    var downY = 0f
    @JvmField
    var moveX = 0f
    @JvmField
    var moveY = 0f
    @JvmField
    var canScroll = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun isScrollableVertically() = canScrollVertically(-1) || canScrollVertically(1)

    /** 设置父view拦截事件 */
    fun setParentDisallowIntercept(disallowIntercept: Boolean) {
        this.parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                // This is computed once per press, so scroll limits reached in the middle of a
                // gesture don't change the decision.
                canScroll = isScrollableVertically()
                setParentDisallowIntercept(true) // 禁止父view对事件进行拦截
            }
            MotionEvent.ACTION_MOVE -> {
                moveX = ev.rawX
                moveY = ev.rawY
                // Raw screen coordinates are compared: a press at (100,100) that moves to
                // (140,110) gives 40 across against 10 down, so the parent stays blocked.
                if (abs(moveX - downX) > abs(moveY - downY) && canScroll) {
                    // 水平滑动
                    setParentDisallowIntercept(true) // 禁止父view对事件进行拦截
                } else {
                    setParentDisallowIntercept(false) // 同意父view对事件进行拦截
                }
            }
            MotionEvent.ACTION_UP -> {
                moveX = 0f
                moveY = 0f
                downX = 0f
                downY = 0f
                setParentDisallowIntercept(false) // 同意父view对事件进行拦截
            }
            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }

}
