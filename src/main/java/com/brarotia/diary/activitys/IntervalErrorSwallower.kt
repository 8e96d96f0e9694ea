package com.brarotia.diary.activitys

import io.reactivex.rxjava3.functions.Consumer
import unnamed.LogUtils

/**
 * Handles subscribe errors so RxJava does not throw OnErrorNotImplementedException.
 */
object IntervalErrorSwallower : Consumer<Throwable> {
    override fun accept(it: Throwable) {
       LogUtils.log("intervalRange Consumer-ErrorHandler 捕获Error，不让它crash  ")
    }

}
