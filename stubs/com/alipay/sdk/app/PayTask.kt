// Stand-in for com.alipay.sdk.app.PayTask (the Alipay SDK's pay call, billing; not served here).
// No money moves: every payV2 answers unpaid (resultStatus 6001, user cancelled), unless a test's own call
// to setTestPaid(true) made the next answer paid (resultStatus 9000). A paid answer first tells the
// OnPaidListener (the server stand-in attaches there, as Alipay's payment notice would reach the server).
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {

    /**
     * Pays the order described by orderInfo (the string the app got for its order). Returns the SDK's
     * answer map: resultStatus ("9000" paid, "6001" cancelled by the user), result and memo.
     */
    fun payV2(orderInfo: String?, isShowPayLoading: Boolean): Map<String, String> {
        // isShowPayLoading and the activity are ignored and no pay screen opens; the real payV2
        // shows Alipay's pay UI and blocks until the user is done.
        val paid = synchronized(PayTask::class.java) { nextPaid.also { nextPaid = false } }
        if (!paid) {
            return mapOf(KEY_STATUS to STATUS_CANCELLED, KEY_RESULT to "", KEY_MEMO to "用户中途取消")
        }
        val info = orderInfo ?: ""
        onPaidListener?.onPaid(info)
        return mapOf(KEY_STATUS to STATUS_PAID, KEY_RESULT to info, KEY_MEMO to "")
    }

    /** Told of each paid answer, before payV2 returns it, with the orderInfo that was paid. */
    fun interface OnPaidListener {
        fun onPaid(orderInfo: String)
    }

    companion object {
        const val KEY_STATUS = "resultStatus"
        const val KEY_RESULT = "result"
        const val KEY_MEMO = "memo"
        const val STATUS_PAID = "9000"
        const val STATUS_CANCELLED = "6001"

        private var nextPaid = false

        @Volatile
        private var onPaidListener: OnPaidListener? = null

        /**
         * For tests only: true makes the next payV2 answer paid (one answer; later ones are unpaid again),
         * false takes that back. Nothing in the app calls it.
         */
        @JvmStatic
        fun setTestPaid(paid: Boolean) {
            synchronized(PayTask::class.java) { nextPaid = paid }
        }

        /** The server stand-in's hook for paid answers; null detaches it. */
        @JvmStatic
        fun setOnPaidListener(listener: OnPaidListener?) {
            onPaidListener = listener
        }
    }
}
