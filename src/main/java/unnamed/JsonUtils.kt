package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonParser

/**
 * JSON text read through Gson.
 */
object JsonUtils {

    /** Whether the text is a JSON object or array. */
    @JvmStatic
    fun isJson(text: String?): Boolean {
        if (text.isNullOrBlank()) return false
        return try {
            // JsonParser also accepts bare numbers and strings such as 5, which the check below
            // rejects.
            val element = JsonParser.parseString(text)
            element.isJsonObject || element.isJsonArray
        } catch (e: Exception) {
            // Malformed text throws a syntax exception, and that reads as false.
            false
        }
    }

    /** The items of a JSON array; empty for blank text. */
    @JvmStatic
    fun <T> parseList(json: String?, clazz: Class<T>): List<T> {
        if (json.isNullOrBlank()) return emptyList()
        // Gson returns null for the text null, which becomes an empty list here.
        return GsonUtils.fromJson<List<T>>(json, GsonUtils.getListType(clazz)) ?: emptyList()
    }
}
