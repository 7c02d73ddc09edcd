/*
 * Annotation type with no elements, used only to hold int constants.
 */
package app.feed;

/**
 * 压缩方式：不压缩、GZIP压缩、Deflater压缩
 */
public @interface CompressionType {
    int NONE = 1;
    int GZIP = 2;
    int DEFLATER = 3;
}
