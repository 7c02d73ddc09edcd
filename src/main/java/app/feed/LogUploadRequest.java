/*
 * Holds one upload: target URL, byte payload, retry count, database row id and creation time.
 */
package app.feed;

public final class LogUploadRequest {
    public long createTime;
    public byte[] payload;
    public int retryCount;
    public long rowId;
    public String url;

    public LogUploadRequest() {
    }

    public LogUploadRequest(String url, byte[] payload) {
        this.url = url;
        this.payload = payload;
    }
}
