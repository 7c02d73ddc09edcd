/*
 * Holds two static, process-wide name lists, both created empty when the class is first
 * initialized.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class LibraryNameHolder {
    static {
        new ArrayList<String>();
        new ArrayList<String>();
        LibraryNameHolder.libraryNames = new ArrayList<>();
        LibraryNameHolder.resourceNames = new ArrayList<>();
        new ArrayList<String>();
    }

    public static List<String> libraryNames;
    public static List<String> resourceNames;
}
