/*
 * Two kinds of album media a load can ask for: videos or images.
 */
package app.feed;

public enum AlbumMediaType {
    VIDEO,
    IMAGE;
}
