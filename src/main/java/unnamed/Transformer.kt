/*
 * Transforms one TransformItem into another or null; usable as a lambda.
 */
package unnamed

fun interface Transformer {
    fun transform(input: TransformItem): TransformItem?
}
