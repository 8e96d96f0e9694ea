/*
 * Single-method interface for any source that supplies a set of Item values.
 */
package unnamed;

import java.util.Set;

public interface ItemsProvider {
    Set<Item> getItems();
}
