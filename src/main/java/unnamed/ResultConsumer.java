package unnamed;

/**
 * Receives one result (a chosen value, a finished operation's outcome). Also reached as ValueConsumer,
 * SelectCallback, Consumer2, Callback and ValueListener through import aliases.
 */
public interface ResultConsumer<T> {
    void accept(T t);
}
