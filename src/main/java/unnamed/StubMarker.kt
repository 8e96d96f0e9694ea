/*
 * Marker interface whose nested Stub object is a single shared instance of it.
 */
package unnamed

public interface StubMarker {
   public object Stub : StubMarker
}
