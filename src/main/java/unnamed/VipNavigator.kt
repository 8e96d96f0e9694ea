package unnamed

import android.content.Intent

/**
 * Opens the VIP purchase screen (PayActivity), e.g. from the record tab's membership banner.
 */
object VipNavigator {
    fun openVipPage() {
        Navigator.start(Intent().setClassName(Navigator.context(), "com.brarotia.diary.activitys.PayActivity"))
    }
}
