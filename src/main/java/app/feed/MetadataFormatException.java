/*
 * Thrown when a binary-point key does not split into exactly three slash-separated parts.
 */
package app.feed;

public final class MetadataFormatException extends RuntimeException {
    public MetadataFormatException() {
        super("");
    }
}
