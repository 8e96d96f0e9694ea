package unnamed

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.androidnetworking.error.ANError
import com.brarotia.diary.activitys.PayWaitingActivity
import com.brarotia.diary.model.resp.RespOrderInfoBeanWrapper
import org.json.JSONObject

/**
 * The VIP order path of both pay screens: the server creates the order (alipay/create_order_id),
 * then Alipay's pay call pays it. Only a paid answer (resultStatus 9000) opens the waiting screen,
 * which confirms the membership with the server.
 */
object PaymentManager {

    /** Asks the server for an order of [type] at [price]; [error] gets failures and answers without an order. */
    @JvmStatic
    fun createOrder(
        type: MembershipType,
        price: Float,
        success: (RespOrderInfoBeanWrapper) -> Unit,
        error: (ANError) -> Unit
    ) {
        val body = JSONObject().put("members_type", type.type).put("price", price.toDouble())
        SleepDiaryApi.createOrderId(body, object : ApiCallback<RespOrderInfoBeanWrapper>() {
            override fun onSuccess(response: RespOrderInfoBeanWrapper) {
                // An answer flagged as success but carrying no order_id goes to error. The order
                // passed on to payOrder therefore always has an id.
                if (response.isSuccess && !response.data?.order_id.isNullOrEmpty()) {
                    success(response)
                } else {
                    error(ANError(response.msg))
                }
            }

            override fun onError(anError: ANError?) {
                // A null ANError is replaced, so error always gets a non-null value.
                error(anError ?: ANError("no answer"))
            }
        })
    }

    /**
     * Pays the order through Alipay off the main thread (the SDK call blocks). Paid: the waiting
     * screen opens and [onPaid] runs; anything else shows the SDK's memo and changes nothing.
     */
    @JvmStatic
    fun payOrder(order: RespOrderInfoBeanWrapper, onPaid: () -> Unit) {
        // With no top screen or no order id this returns without showing anything or calling back.
        val activity = ActivityTracker.topActivity() ?: return
        val orderId = order.data?.order_id ?: return
        val main = Handler(Looper.getMainLooper())
        // payV2 blocks until the user leaves Alipay, so it runs on its own thread. The result is
        // posted to the main looper because opening a screen and toasting need that thread.
        Thread {
            val answer = PayTask(activity).payV2(orderId, true)
            main.post {
                if (answer[PayTask.KEY_STATUS] == PayTask.STATUS_PAID) {
                    activity.startActivity(Intent(activity, PayWaitingActivity::class.java))
                    onPaid()
                } else {
                    // An empty or missing memo falls back to the fixed text.
                    ToastUtils.show(answer[PayTask.KEY_MEMO]?.ifEmpty { null } ?: "支付未完成")
                }
            }
        }.start()
    }
}
