/*
 * Holds everything one download needs, from URLs and destination to listener, key, flags and
 * extras, as public mutable fields. equals, hashCode and toString all work on the same ten-element
 * array from getFields, so a new field must be added there to count in all three.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class DownloadInfo {
    public String url;
    public List<String> backupUrls;
    public String fileName;
    public String savePath;
    public DownloadLifecycleListener listener;
    public String key;
    public boolean resumeEnabled;
    public boolean silent;
    public String tag;
    public DownloadExtra extra;

    public DownloadInfo(String url, List<String> backupUrls, String fileName, String savePath, DownloadLifecycleListener listener, String key, boolean resumeEnabled, boolean silent, String tag, DownloadExtra extra) {
        this.url = url;
        this.backupUrls = backupUrls;
        this.fileName = fileName;
        this.savePath = savePath;
        this.listener = listener;
        this.key = key;
        this.resumeEnabled = resumeEnabled;
        this.silent = silent;
        this.tag = tag;
        this.extra = extra;
    }

    /**
     * The element count must match the ten %s slots in toString's format; the booleans are boxed
     * to fit the array.
     */
    private Object[] getFields() {
        return new Object[]{this.url, this.backupUrls, this.fileName, this.savePath, this.listener, this.key, Boolean.valueOf(this.resumeEnabled), Boolean.valueOf(this.silent), this.tag, this.extra};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadInfo)) {
            return false;
        }
        return FormatUtils.arrayEquals(((DownloadInfo) obj).getFields(), getFields());
    }

    @Override
    public final int hashCode() {
        // Objects.hash takes the array as its varargs, so the hash comes from the ten elements,
        // not from the array's identity.
        return Objects.hash(getFields());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("DownloadInfo:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", getFields());
    }
}
