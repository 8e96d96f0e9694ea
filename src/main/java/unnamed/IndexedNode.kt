/*
 * Describes a node that knows its own position index and the owner it belongs to, and lets both be
 * reassigned.
 */
package unnamed

public interface IndexedNode {
   public var index: Int

   public var owner: Owner<*>
}
