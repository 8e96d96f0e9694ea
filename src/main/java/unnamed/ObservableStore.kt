/*
 * Marks a Store as observable and adds no members of its own.
 */
package unnamed

public interface ObservableStore : Store {
}
