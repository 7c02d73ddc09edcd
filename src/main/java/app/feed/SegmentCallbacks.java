/*
 * Adds no members to ClipEditMarker, so implementers need satisfy only that interface.
 */
package app.feed;

public interface SegmentCallbacks extends ClipEditMarker {
}
