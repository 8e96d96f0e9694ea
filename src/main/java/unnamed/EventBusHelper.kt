/*
 * Posts, registers and unregisters subscribers on EventBus's default bus. register checks first,
 * since EventBus throws when an object is registered twice.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

/**
 * The app's events, on EventBus's default bus.
 */
object EventBusHelper {

    @JvmStatic
    fun post(event: Any) = EventBus.getDefault().post(event)

    @JvmStatic
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    @JvmStatic
    fun unregister(subscriber: Any) = EventBus.getDefault().unregister(subscriber)
}
