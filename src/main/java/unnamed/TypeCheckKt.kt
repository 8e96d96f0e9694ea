/*
 * Reports whether a type is a non-nullable Nothing or type parameter, or a dynamic type of any
 * nullability.
 */
package unnamed

public fun KotlinType.isSpecialType(): Boolean {
   return (TypeUtils.isNothing(this) || TypeClassifiers.isTypeParameter(this)) && !TypeNullability.isNullable(this) ||
      TypeUtils.isDynamic(this)
}
