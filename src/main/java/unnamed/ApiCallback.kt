package unnamed

import com.androidnetworking.error.ANError
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The result of one request, on the main thread: onSuccess with the parsed answer, or onError
 * when no answer could be had. Both do nothing unless overridden.
 */
abstract class ApiCallback<T> {
    open fun onSuccess(response: T) {}

    open fun onError(anError: ANError?) {}

    /** The answer type, read from the type argument the subclass gives (object : ApiCallback<X>()). */
    fun responseType(): Type {
        // Starts from the concrete class and walks up, so a subclass of a subclass still resolves
        // its type argument.
        var type: Type? = javaClass.genericSuperclass
        var cls: Class<*>? = javaClass
        while (type !is ParameterizedType || type.rawType != ApiCallback::class.java) {
            cls = cls?.superclass
            // Object is returned when no superclass is ApiCallback with a type argument, as with a
            // raw ApiCallback.
            type = cls?.genericSuperclass ?: return Any::class.java
        }
        // The argument is returned whole, so a generic answer such as List<Foo> keeps its element
        // type.
        return type.actualTypeArguments[0]
    }
}
