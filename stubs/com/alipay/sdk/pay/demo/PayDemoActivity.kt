// Stand-in for com.alipay.sdk.pay.demo.PayDemoActivity (the Alipay SDK demo's pay screen, not served here):
// one button that pays a demo order through the PayTask stand-in off the main thread and shows its answer.
package com.alipay.sdk.pay.demo

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.alipay.sdk.app.PayTask

class PayDemoActivity : Activity() {

    private lateinit var resultView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "支付宝支付测试"
        resultView = TextView(this)
        val payButton = Button(this).apply {
            text = "支付宝支付"
            setOnClickListener { pay() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            addView(payButton)
            addView(resultView)
        })
    }

    private fun pay() {
        // The SDK's pay call blocks until the user is done, so it runs off the main thread.
        Thread {
            val answer = PayTask(this).payV2("demo_order_${System.currentTimeMillis()}", true)
            runOnUiThread {
                resultView.text = "resultStatus=${answer[PayTask.KEY_STATUS]}\nmemo=${answer[PayTask.KEY_MEMO]}"
            }
        }.start()
    }
}
