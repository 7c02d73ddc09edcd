/*
 * An interface with no methods; implementing it only marks a type.
 */
package app.feed;

public interface SimStateMarker {
}
