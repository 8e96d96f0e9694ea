/*
 * Exposes the keys of a FastJsonObject as a set view that reads through to it. Size, emptiness,
 * membership, iteration and clear all delegate to the backing object, while adding keys is refused
 * because a key alone carries no value. Bulk removals mark the backing object modified and then
 * use AbstractMutableSet's defaults, which go through this view's iterator.
 */
package unnamed

internal class MapKeySetView<K> internal constructor(private val backing: FastJsonObject<K, *>) : AbstractMutableSet<K>() {
   public override val size: Int
      get() {
         return this.backing.size
      }


   /**
    * Throws on every call, as addAll does.
    */
   public override fun add(element: K): Boolean {
      throw UnsupportedOperationException()
   }

   public override fun addAll(elements: Collection<K>): Boolean {
      throw UnsupportedOperationException()
   }

   public override fun clear() {
      this.backing.clear()
   }

   public override operator fun contains(element: K): Boolean {
      return this.backing.containsKey(element)
   }

   public override fun isEmpty(): Boolean {
      return this.backing.isEmpty()
   }

   /**
    * Removal through this iterator is what changes the backing object's keys, and the inherited
    * removeAll and retainAll depend on it.
    */
   public override operator fun iterator(): MutableIterator<K> {
      return this.backing.keyIterator()
   }

   public override fun remove(element: K): Boolean {
      return this.backing.indexOfKey(element) >= 0
   }

   public override fun removeAll(elements: Collection<K>): Boolean {
      // The mark is set before the base implementation runs, so it is set even when no key ends up
      // removed.
      this.backing.markModified()
      return super.removeAll(elements)
   }

   public override fun retainAll(elements: Collection<K>): Boolean {
      this.backing.markModified()
      return super.retainAll(elements)
   }
}
