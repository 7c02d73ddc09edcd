/*
 * Declares no members, so an implementing type gains no methods from it.
 */
package app.feed;

public interface ProfileStateMarker {}
