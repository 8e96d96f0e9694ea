package unnamed;

/**
 * Receives one result (a chosen value, a finished operation's outcome).
 */
public interface ResultConsumer<T> {
    /**
     * A Java interface with one method, so Kotlin lambdas convert to it.
     */
    void accept(T t);
}
