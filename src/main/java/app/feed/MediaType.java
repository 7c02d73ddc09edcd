/*
 * Enumerates four media kind constants; their declaration order fixes the ordinals.
 */
package app.feed;

public enum MediaType {
    TYPE_VIDEO,
    TYPE_PHOTO,
    VIDEO,
    AUDIO
}
