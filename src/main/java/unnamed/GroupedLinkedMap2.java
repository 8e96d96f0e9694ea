/*
 * Keeps values grouped by pooled key in a circular doubly linked list behind a sentinel head node,
 * with a HashMap for lookup. Groups run from the most recently read at the front to the least
 * recently read at the back. get moves a key's group to the front and pops one value; put appends
 * a value and places any new group at the back; evict takes from the back and drops groups it
 * finds empty. A passed key equal to one already mapped is recycled, because the map keeps the
 * first instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap2<K extends PoolableKey, V> {
    public final Node<K, V> head = new Node<>();
    public final Map<K, Node<K, V>> entries = new HashMap();

    /**
     * A miss still creates and maps an empty group, so the key is placed at the front and null is
     * returned.
     */
    public V get(K key) {
        Node<K, V> entry = this.entries.get(key);
        if (entry == null) {
            entry = new Node<>(key);
            this.entries.put(key, entry);
        } else {
            // an equal key is already mapped, so the passed one can be recycled
            key.recycle();
        }
        moveToFront(entry);
        return entry.pop();
    }

    public void put(K key, V value) {
        Node<K, V> entry = this.entries.get(key);
        if (entry == null) {
            entry = new Node<>(key);
            addLast(entry);
            this.entries.put(key, entry);
        } else {
            key.recycle();
        }
        entry.add(value);
    }

    public V evict() {
        // unlink leaves the removed node's own prev pointer in place, so the loop can still step
        // to last.prev. Node does not override equals, so the test against head is by identity.
        for (Node<K, V> last = this.head.prev; !last.equals(this.head); last = last.prev) {
            V removed = last.pop();
            if (removed != null) {
                return removed;
            }
            unlink(last);
            this.entries.remove(last.key);
            last.key.recycle();
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder formatted = new StringBuilder("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        Node<K, V> current = this.head.next;
        while (!current.equals(this.head)) {
            hadAtLeastOneItem = true;
            formatted.append('{').append((Object) current.key).append(':').append(current.size()).append("}, ");
            current = current.next;
        }
        if (hadAtLeastOneItem) {
            // Removes the trailing ", " after the last group, giving for example GroupedLinkedMap(
            // {a:2}, {b:0} ).
            formatted.delete(formatted.length() - 2, formatted.length());
        }
        return formatted.append(" )").toString();
    }

    public final void moveToFront(Node<K, V> node) {
        // A fresh node's prev and next both point to itself, so unlink on it changes nothing. This
        // lets moveToFront and addLast handle new nodes and already linked nodes alike.
        unlink(node);
        node.prev = this.head;
        node.next = this.head.next;
        link(node);
    }

    public final void addLast(Node<K, V> node) {
        unlink(node);
        node.prev = this.head.prev;
        node.next = this.head;
        link(node);
    }

    public static <K, V> void unlink(Node<K, V> node) {
        Node<K, V> prev = node.prev;
        prev.next = node.next;
        node.next.prev = prev;
    }

    public static <K, V> void link(Node<K, V> node) {
        node.next.prev = node;
        node.prev.next = node;
    }

    public static class Node<K, V> {
        public final K key;
        public Node<K, V> next;
        public Node<K, V> prev;
        public List<V> values;

        public Node() {
            this.prev = this;
            this.next = this;
            this.key = null;
        }

        public Node(K key) {
            this.prev = this;
            this.next = this;
            this.key = key;
        }

        public void add(V value) {
            if (this.values == null) {
                this.values = new ArrayList();
            }
            this.values.add(value);
        }

        /**
         * Takes the value added last, so each group hands out its values last-in, first-out.
         */
        public V pop() {
            int size = size();
            if (size > 0) {
                return this.values.remove(size - 1);
            }
            return null;
        }

        public int size() {
            if (this.values != null) {
                return this.values.size();
            }
            return 0;
        }
    }
}
