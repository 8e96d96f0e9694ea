/*
 * Maps pooled keys to lists of values and keeps the groups in a circular doubly linked list
 * anchored by a sentinel head. get moves its group to the front, and put appends new groups at the
 * back. removeLast walks from the back, popping a value from the last group that has one and
 * discarding the empty groups it passes. A key equal to one already mapped goes back to its pool
 * via offer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends Poolable, V> {
  public final LinkedEntry<K, V> head = new LinkedEntry<>();
  public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

  /**
   * A get on an unknown key still creates and keeps an empty group, and returns null.
   */
  public V get(K key) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);
    if (entry == null) {
      entry = new LinkedEntry<>(key);
      keyToEntry.put(key, entry);
    } else {
      key.offer();
    }
    makeHead(entry);
    // Values come back in LIFO order within a group: the most recently put value pops first.
    return entry.pop();
  }

  public void put(K key, V value) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);
    if (entry == null) {
      entry = new LinkedEntry<>(key);
      makeTail(entry);
      keyToEntry.put(key, entry);
    } else {
      key.offer();
    }

    entry.add(value);
  }

  /**
   * Example: if the back holds A (empty) and then B (two values), A is unlinked, removed and its
   * key offered, and one of B's values is returned.
   */
  public V removeLast() {
    LinkedEntry<K, V> last = head.prev;
    while (!last.equals(head)) {
      V removed = last.pop();
      if (removed != null) {
        return removed;
      }
      unlink(last);
      keyToEntry.remove(last.key);
      ((Poolable) last.key).offer();
      // unlink leaves the entry's own prev pointer intact, so stepping back from the removed entry
      // still works.
      last = last.prev;
    }
    return null;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("GroupedLinkedMap( ");
    boolean hadAtLeastOneItem = false;
    LinkedEntry<K, V> current = head.next;
    while (!current.equals(head)) {
      hadAtLeastOneItem = true;
      sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");
      current = current.next;
    }
    if (hadAtLeastOneItem) {
      // Drops the trailing ", " after the last group.
      sb.delete(sb.length() - 2, sb.length());
    }
    return sb.append(" )").toString();
  }

  public final void makeHead(LinkedEntry<K, V> entry) {
    unlink(entry);
    entry.prev = head;
    entry.next = head.next;
    link(entry);
  }

  public final void makeTail(LinkedEntry<K, V> entry) {
    unlink(entry);
    entry.prev = head.prev;
    entry.next = head;
    link(entry);
  }

  /** Removes the entry from the linked list. */
  public static <K, V> void unlink(LinkedEntry<K, V> entry) {
    LinkedEntry<K, V> prev = entry.prev;
    prev.next = entry.next;
    entry.next.prev = prev;
  }

  /** Links the entry between its prev and next neighbours. */
  public static <K, V> void link(LinkedEntry<K, V> entry) {
    entry.next.prev = entry;
    entry.prev.next = entry;
  }

  public static class LinkedEntry<K, V> {
    public final K key;
    public List<V> values;
    public LinkedEntry<K, V> next;
    public LinkedEntry<K, V> prev;

    // Used only for the first item in the list which we will treat specially and which will not
    // contain a value.
    public LinkedEntry() {
      this(null);
    }

    public LinkedEntry(K key) {
      prev = this;
      next = this;
      this.key = key;
    }

    public V pop() {
      final int valueSize = size();
      return valueSize > 0 ? values.remove(valueSize - 1) : null;
    }

    public int size() {
      return values != null ? values.size() : 0;
    }

    public void add(V value) {
      if (values == null) {
        values = new ArrayList<>();
      }
      values.add(value);
    }
  }
}
