package unnamed;

/**
 * Maps a value to an answer; popups use it as an interceptor that returns true to refuse a choice.
 */
public interface InterceptFunction<T, R> {
    /**
     * Popups call this with the chosen value and read a Boolean answer.
     */
    R apply(T t);
}
