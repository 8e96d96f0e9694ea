/*
 * Exposes items as a full list, a selected list and a set.
 */
package unnamed

interface ItemCollection {
    val allItems: List<CollectionItem>
    val selectedItems: List<CollectionItem>
    val uniqueItems: Set<CollectionItem>
}
