/*
 * Wraps a reflection Type as a TypeMapper whose equality, hash and string form all come from that
 * Type, so wrappers of equal Types compare equal. fromType picks which wrapper to build for a
 * given Type.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

abstract class JavaType : TypeMapper {
    override fun toKType(typeRef: TypeReference): ResolvedType = super.toKType(typeRef)

    abstract val javaType: Type

    override fun equals(other: Any?): Boolean {
        return other is JavaType && this.javaType == other.javaType
    }

    override fun hashCode(): Int {
        return javaType.hashCode()
    }

    override fun toString(): String {
        return this::class.java.name + ": " + javaType
    }

    companion object {
        /**
         * int.class gives PrimitiveJavaType, String[].class ArrayJavaType and ? extends T
         * WildcardJavaType; anything else, such as List<String>, gives ClassifierJavaType.
         */
        fun fromType(type: Type): JavaType = when {
            type is Class<*> && type.isPrimitive -> PrimitiveJavaType(type)
            type is GenericArrayType || type is Class<*> && type.isArray -> ArrayJavaType(type)
            type is WildcardType -> WildcardJavaType(type)
            else -> ClassifierJavaType(type)
        }
    }
}
