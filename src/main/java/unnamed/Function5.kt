/*
 * Declares a function type with five parameter types and result R, adding no members to Function.
 */
package unnamed

public interface Function5<P1, P2, P3, P4, P5, R> : Function<R> {
}
