package unnamed

import android.app.Activity
import android.content.Intent
import com.brarotia.diary.activitys.LoginActivity

/**
 * Opens the login screen from places that need a logged-in user, and the membership prompts.
 */
object LoginRouter {

    /** Opens LoginActivity over the top activity. */
    @JvmStatic
    fun openLogin() {
        toLogin(null)
    }

    /** Opens LoginActivity, which shows [toast] (its "toast" extra) when it is not empty. */
    @JvmStatic
    fun toLogin(toast: String?) {
        val context = ActivityTracker.currentContext()
        val intent = Intent(context, LoginActivity::class.java).putExtra("toast", toast)
        // Starting an activity from a context that is not an Activity needs NEW_TASK, or the
        // platform throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * A feature needs a membership: shows [message] and opens the pay screen; a logged-out user is
     * sent to login first.
     */
    @JvmStatic
    fun showVipPrompt(message: String?) {
        if (!UserSession.isLoggedIn()) {
            // A logged-out user sees the message on the login screen rather than as a toast.
            toLogin(message)
            return
        }
        ToastUtils.show(message)
        VipNavigator.openVipPage()
    }

    /**
     * A payment went through: the membership is read again from the server, the listeners are
     * told (the pay screens close on onExpiryChanged) and the records are synced.
     */
    @JvmStatic
    fun handlePaySuccess() {
        // Listeners are told only after the refresh succeeds, so they see the new expiry. The
        // record sync follows, and its result is ignored.
        UserInfoSync.refresh({
            UserSession.notifyExpiryChanged()
            RecordApi.sync({}, {})
        }, {
            // On failure, the listeners are not told and no sync runs.
            ToastUtils.show("会员信息获取失败，请稍候再试")
        })
    }
}
