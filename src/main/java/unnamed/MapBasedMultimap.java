/*
 * Abstract multimap base that passes its key-to-collection map to the superclass constructor.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public abstract class MapBasedMultimap<K, V> extends com.google.common.collect.d<K, V> {
    public MapBasedMultimap(Map<K, Collection<V>> map) {
        super(map);
    }
}
