/*
 * Fills a download request builder: the stored name becomes its URL, the file's absolute path its
 * save path, and the stored mime type its file name. A listener wrapping this object is attached
 * so it can reach the cache and callback held here.
 */
package app.feed;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FileUploadParamsFiller extends Lambda implements Function1 {
    public final DrawableCache config;
    public File file;
    public String mimeType;
    public final String name;
    public final DrawableCallback callback;

    public FileUploadParamsFiller(DrawableCache drawableCache, String str, File file2, String str2, DrawableCallback drawableCallback) {
        super(1);
        this.config = drawableCache;
        this.name = str;
        this.file = file2;
        this.mimeType = str2;
        this.callback = drawableCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        DownloadRequestBuilder downloadRequest = (DownloadRequestBuilder) obj;
        downloadRequest.url = this.name;
        // file must be non-null here, or this throws NullPointerException.
        downloadRequest.savePath = this.file.getAbsolutePath();
        downloadRequest.fileName = this.mimeType;
        downloadRequest.listener = new ThrowableCallback(this);
        return Unit.INSTANCE;
    }
}
