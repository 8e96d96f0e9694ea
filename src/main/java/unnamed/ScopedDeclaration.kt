/*
 * A Declaration that also exposes a source element and two type nodes.
 */
package unnamed

interface ScopedDeclaration : Declaration {
    val source: SourceElement
    val header: TypeNode
    val target: TypeNode
}
