/*
 * Holds a file path with offset and length; position starts at -1.
 */
package app.feed;

public final class FileRange {
    public String path;
    public long offset;
    public long length;
    public long position = -1;
}
