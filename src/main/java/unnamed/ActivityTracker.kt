package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat

/**
 * Follows the activities as they start and finish, so that code without a context can reach the
 * top one, and reads the app's resources.
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Ordered from oldest to most recently resumed; each activity stays referenced until
     * onActivityDestroyed removes it.
     */
    private val activities = mutableListOf<Activity>()

    @JvmStatic
    val instance: ActivityTracker
        get() = this

    /**
     * Finishing activities are skipped so a closing screen is not handed out; null when the list
     * is empty or all are finishing.
     */
    fun topActivity(): Activity? = activities.lastOrNull { !it.isFinishing }

    @JvmStatic
    fun getTopActivity(): Activity? = topActivity()

    @JvmStatic
    fun getApplication(): Application = App.getInstance()

    /** The top activity, or the application when none is shown. */
    @JvmStatic
    fun currentContext(): Context = topActivity() ?: App.getInstance()

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(App.getInstance(), id)

    @JvmStatic
    fun getString(id: Int): String = App.getInstance().getString(id)

    /** Whether an event's value is a switch turned on. */
    @JvmStatic
    fun isOn(value: Any?): Boolean = value == true

    /**
     * Added on create, so an activity is listed even before it is first resumed.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // Moving the activity to the end on every resume keeps the last entry the one most
        // recently in front; remove does nothing if it is absent.
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Dropping the entry here is what releases the reference to the destroyed activity.
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
