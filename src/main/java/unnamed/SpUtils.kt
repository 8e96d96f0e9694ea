/*
 * Wraps the default SPUtils instance with fixed fallbacks: a missing string reads as empty and a
 * missing boolean as false, while ints take the caller's default.
 */
package unnamed

import com.blankj.utilcode.util.SPUtils

/**
 * The app's preferences: keys and values in the default SharedPreferences file.
 */
object SpUtils {

    /**
     * Fetched on every access rather than held in a field.
     */
    private val sp: SPUtils
        get() = SPUtils.getInstance()

    @JvmStatic
    fun getString(key: String): String = sp.getString(key, "")

    @JvmStatic
    fun putString(key: String, value: String) = sp.put(key, value)

    /**
     * Same as putString, under a second name.
     */
    @JvmStatic
    fun put(key: String, value: String) = sp.put(key, value)

    @JvmStatic
    fun getBoolean(key: String): Boolean = sp.getBoolean(key, false)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = sp.put(key, value)

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = sp.getInt(key, defaultValue)

    @JvmStatic
    fun putInt(key: String, value: Int) = sp.put(key, value)

    /**
     * Removes every key in this file, including the saved status colours and the calendar
     * efficiency switch read elsewhere.
     */
    @JvmStatic
    fun clearAll() = sp.clear()
}
