/*
 * Returns the text of a file in the given directory only when the file name starts with "anr", and
 * null for any other name.
 */
package app.feed;

import java.io.File;

public final class AnrFileContentReader implements FileContentReader {
    @Override
    public final String readFile(String dir, String fileName) {
        if (fileName.startsWith("anr")) {
            return FileUtils.readText(new File(dir, fileName));
        }
        return null;
    }
}
