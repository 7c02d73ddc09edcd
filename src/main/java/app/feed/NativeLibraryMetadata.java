/*
 * Plain mutable record describing one native library entry parsed from metadata, with a derived
 * package name and a debug string.
 */
package app.feed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NativeLibraryMetadata {
    public String name;
    public int blockNum;
    public int soNum;
    public List<Long> blockPoints;
    public List<Long> decompressEndPoints;
    /**
     * Keys follow the three-part slash form that MetadataRegistry checks.
     */
    public Map<String, OffsetPair<Long, String>> binaryPoints;
    public List<Object> pendingLoad;
    public volatile Boolean enabled;
    public long originLength;
    public String fastMd5;
    public String displayName;
    public String libraryName;
    public File outputDir;

    public NativeLibraryMetadata() {
        pendingLoad = new ArrayList<Object>();
        // Starts with an empty pendingLoad list and with enabled set to true.
        enabled = true;
    }

    public final String getPackageName() {
        String packageName = name;
        // Takes everything before the first dot, and a name without a dot is returned whole.
        // Example: a.b.c gives a. A null name throws NullPointerException.
        int index = packageName.indexOf(".");
        if (index != -1) {
            packageName = packageName.substring(0, index);
        }
        return packageName;
    }

    @Override
    public final String toString() {
        // The decompressing, decompressedThisSession and injected parts are the constant false and
        // are not read from fields.
        return "Metadata{name=\'" + name + '\'' + ", blockNum=" + blockNum + ", soNum=" + soNum + ", blockPoint=" + blockPoints + ", decompressEndPoint=" + decompressEndPoints + ", binaryPoint=" + binaryPoints + ", decompressing=" + false + ", decompressedThisSession=" + false + ", originLength=" + originLength + ", fastMd5=\'" + fastMd5 + '\'' + ", displayName=\'" + displayName + '\'' + ", pendingLoad=" + pendingLoad + ", libraryName=\'" + libraryName + '\'' + ", outputDir=" + outputDir + ", injected=" + false + '}';
    }
}
