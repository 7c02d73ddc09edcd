package app.feed;

public final class UploadRequest2 {
    public long createTime;
    public byte[] payload;
    public int retryCount;
    public long rowId;
    public String url;

    public UploadRequest2() {
    }

    /**
     * Leaves rowId, retryCount and createTime at zero.
     */
    public UploadRequest2(String url, byte[] payload) {
        this.url = url;
        this.payload = payload;
    }
}
