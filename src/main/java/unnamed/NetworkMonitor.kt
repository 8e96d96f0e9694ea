package unnamed

import com.blankj.utilcode.util.NetworkUtils

/**
 * Whether the device has a network connection before a request is sent, and the message shown
 * when it has none.
 */
object NetworkMonitor {
    @JvmStatic
    fun isConnected(): Boolean = NetworkUtils.isConnected()

    @JvmStatic
    fun notifyDisconnected() {
        // Only shows the message; the request is not retried here.
        ToastUtils.show("网络未连接，请检查网络设置")
    }
}
