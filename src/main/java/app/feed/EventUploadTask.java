/*
 * When its task completes, starts a photo download for the stored action's item, passing the saved
 * URL, header map and extras map. The remaining download arguments are null.
 */
package app.feed;

import java.util.Map;

public final class EventUploadTask implements ITaskCallback {
    public EventUploadTask(DownloadAction downloadAction, String str, Map map, Map map2) {
        this.config = downloadAction;
        this.url = str;
        this.headers = map;
        this.extras = map2;
    }

    public Map extras;
    public Map headers;
    public DownloadAction config;
    public String url;

    @Override
    public void onComplete() {
        new PhotoDownloadHelper().download(1, this.config.aweme, this.url, null, this.headers, this.extras, null);
    }
}
