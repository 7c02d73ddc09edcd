/*
 * Reads a named file in a directory and returns its text.
 */
package app.feed;

public interface FileContentReader {
    String readFile(String dir, String fileName);
}
