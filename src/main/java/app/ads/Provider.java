/*
 * Yields an untyped object on each get call.
 */
package app.ads;

public interface Provider {
    Object get();
}
