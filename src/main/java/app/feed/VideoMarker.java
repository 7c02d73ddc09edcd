/*
 * Declares no methods; implementing it only adds this type to a class.
 */
package app.feed;

public interface VideoMarker {
}
