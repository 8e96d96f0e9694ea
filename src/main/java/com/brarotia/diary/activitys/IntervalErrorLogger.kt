/*
 * Logs one fixed debug line for each error it receives, without the throwable's details.
 */
package com.brarotia.diary.activitys

import io.reactivex.rxjava3.functions.Consumer
import unnamed.DebugLog

object IntervalErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
       DebugLog.log("intervalRange doOnError - 在发生错误之前调用 ")
    }
}
