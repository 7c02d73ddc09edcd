/*
 * Value object for one download snapshot: bytes downloaded, total bytes and a progress figure.
 * Equality, hashing and text all come from one array of the three fields, so two snapshots with
 * equal numbers are equal.
 */
package app.feed;

import java.util.Objects;

public final class DownloadStateInfo {

    public final long downloaded;
    public final long total;
    public final long progress;

    public DownloadStateInfo(long downloaded, long total, long progress) {
        this.downloaded = downloaded;
        this.total = total;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadStateInfo)) {
            return false;
        }
        DownloadStateInfo info = (DownloadStateInfo) obj;
        final Object[] copyOf = info.toArray();
        return StringFormatter.arrayEquals(copyOf, toArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toArray());
    }

    @Override
    public final String toString() {
        Object[] array = toArray();
        return StringFormatter.format2("DownloadStateInfo:%s,%s,%s", array);
    }

    /**
     * The longs are boxed here. The order fixes the toString text, e.g. downloaded 5, total 10 and
     * progress 50 give "DownloadStateInfo:5,10,50".
     */
    private Object[] toArray() {
        return new Object[]{
                downloaded,
                total,
                progress
        };
    }
}
