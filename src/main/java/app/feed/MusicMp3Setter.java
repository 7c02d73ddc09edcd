/*
 * Fills a DownloadRequestBuilder from four captured values and marks the download as forced with
 * mime type music/mp3.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MusicMp3Setter extends Lambda implements Function1 {
    public String $title;
    public String $artist;
    public String $albumName;
    public DownloadLifecycleListener $downloadListener;

    @Override
    public final Object invoke(Object obj) {
        DownloadRequestBuilder downloadRequestBuilder = (DownloadRequestBuilder) obj;
        // $title goes to url, $artist to fileName and $albumName to savePath, so callers must pass
        // the constructor strings in that order.
        downloadRequestBuilder.url = this.$title;
        downloadRequestBuilder.fileName = this.$artist;
        downloadRequestBuilder.savePath = this.$albumName;
        downloadRequestBuilder.listener = this.$downloadListener;
        // Forced on every request, whatever the builder held before.
        downloadRequestBuilder.forceDownload = true;
        // extra must already be non-null on the builder, or this line throws NullPointerException.
        downloadRequestBuilder.extra.mimeType = "music/mp3";
        return Unit.INSTANCE;
    }

    public MusicMp3Setter(String str, String str2, String str3, DownloadLifecycleListener downloadListener3) {
        super(1);
        this.$title = str;
        this.$artist = str2;
        this.$albumName = str3;
        this.$downloadListener = downloadListener3;
    }
}
