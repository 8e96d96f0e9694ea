/*
 * Null-tolerant first and last element lookups, and a mutable list built from varargs.
 */
package unnamed

/**
 * Small list helpers.
 */
object CollectionUtils {

    @JvmStatic
    fun <T> first(list: List<T>?): T? = list?.firstOrNull()

    @JvmStatic
    fun <T> last(list: List<T>?): T? = list?.lastOrNull()

    @JvmStatic
    fun <T> asList(vararg items: T): MutableList<T> = mutableListOf(*items)
}
