/*
 * Acts as the subscriber's error consumer: it only logs a fixed line, so a stream error does not
 * go unhandled.
 */
package com.brarotia.diary.activitys

import io.reactivex.rxjava3.functions.Consumer
import unnamed.DebugLog

object IntervalErrorSwallower : Consumer<Throwable> {
    override fun accept(it: Throwable) {
       DebugLog.log("intervalRange Consumer-ErrorHandler 捕获Error，不让它crash  ")
    }

}
