/*
 * Fills a download request builder with the URL, target directory and file name it was built with,
 * and attaches a listener bound to this lambda.
 */
package app.feed;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileSetupLambda extends LambdaBase implements Function1 {
    public String url;
    public File saveDir;
    public String fileName;
    public final Context context;
    public final MapListener listener;

    public FileSetupLambda(String str, File file, String str2, Context context, MapListener mapListener) {
        super(1);
        this.url = str;
        this.saveDir = file;
        this.fileName = str2;
        this.context = context;
        this.listener = mapListener;
    }

    @Override
    public final Object invoke(Object obj) {
        DownloadRequestBuilder builder = (DownloadRequestBuilder) obj;
        builder.url = this.url;
        // The directory is passed as its absolute path string.
        builder.savePath = this.saveDir.getAbsolutePath();
        builder.fileName = this.fileName;
        // invoke never reads context or listener; they travel with this instance into
        // FileDownloadBridgeListener.
        builder.listener = new FileDownloadBridgeListener(this);
        return Unit.INSTANCE;
    }
}
