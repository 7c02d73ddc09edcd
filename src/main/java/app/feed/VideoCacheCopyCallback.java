/*
 * Finishes a pending video cache copy. It logs the outcome with the time elapsed since startTime.
 * On success it registers the cache path and sets a DownloadResult built from (0, 2); on failure
 * it sets an Exception on the result holder.
 */
package app.feed;

public final class VideoCacheCopyCallback implements PreloadResultCallback {
    public long startTime;
    public String fileId;
    public String cachePath;
    public ResultHolder taskSource;

    public VideoCacheCopyCallback(long j, String str, String str2, ResultHolder source) {
        this.startTime = j;
        this.fileId = str;
        this.cachePath = str2;
        this.taskSource = source;
    }

    @Override
    public final void onResult(boolean z, int i, String str) {
        String str2 = "CreativeToolImpl";
        // startTime must use System.currentTimeMillis units for this cost to mean anything; for
        // example, a start of 1000 and an end of 1350 logs cost 350.
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        CreativeToolLog.debug(str2, "copyVideoCache isSuccess:" + z + " fileId:" + this.fileId + " errorCode:" + i + " desc:" + str + ", cost: " + currentTimeMillis);
        if (z) {
            CreativeToolFileUtils.registerPath(this.cachePath);
            this.taskSource.setResult(new DownloadResult(0, 2));
            return;
        }
        this.taskSource.setResult(new Exception());
    }
}
