/*
 * Marker interface extending Lazy that declares no members of its own.
 */
package app.ads;

public interface TypedProvider extends Lazy {
}
