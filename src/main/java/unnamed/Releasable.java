/*
 * Abstract base whose single abstract method, release, each subclass implements.
 */
package unnamed;

public abstract class Releasable {
  public abstract void release();
}
