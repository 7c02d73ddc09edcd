/*
 * Play event reporting download progress for one key, with total and downloaded byte counts in
 * public mutable fields. No check ties downloadedBytes to totalBytes. toString renders all three
 * fields.
 */
package app.feed;

public final class DownProgressEvent implements PlayEvent {

    public String key;
    public long totalBytes;
    public long downloadedBytes;

    public DownProgressEvent(String key, long totalBytes, long downloadedBytes) {
        this.key = key;
        this.totalBytes = totalBytes;
        this.downloadedBytes = downloadedBytes;
    }

    @Override
    public String toString() {
        return "DownProgressEvent{"
                + "key='" + key + '\''
                + ", totalBytes=" + this.totalBytes
                + ", downloadedBytes=" + this.downloadedBytes
                + '}';
    }
}
