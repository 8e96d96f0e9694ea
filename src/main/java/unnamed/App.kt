package unnamed

import android.app.Application
import android.content.Context
import com.androidnetworking.AndroidNetworking
import com.blankj.utilcode.util.Utils

/**
 * The application: keeps itself and its context for the code that has no activity at hand, and
 * registers the top-activity tracker.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // This must run first: getContext() reads instance and throws until it is set.
        instance = this
        context = this
        Utils.init(this)
        registerActivityLifecycleCallbacks(ActivityTracker)
        // The networking library must be initialised before AppConfig.config() below sends the
        // first request.
        AndroidNetworking.initialize(this, ApiClient.okHttpClient)
        AppConfig.config()
    }

    companion object {
        private lateinit var instance: App

        @JvmField
        var context: Context? = null

        @JvmStatic
        fun getInstance(): App = instance

        @JvmStatic
        fun getContext(): Context = instance
    }
}
