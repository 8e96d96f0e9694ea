package unnamed

/**
 * The server's clock as the device sees it. No server time is passed to the app here, so it is the
 * device clock; PayActivity's offer countdown (server time minus device time) then runs out at once.
 */
object ServerTime {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
