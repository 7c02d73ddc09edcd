package app.feed;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

/**
 * Downloads the picture at url into dir/fileName, makes it visible to the gallery and answers the
 * "x.savePicture" call; yields whether the picture was saved.
 */
public final class SavePictureTask implements Callable<Boolean> {
    public final String url;
    public final File dir;
    public final String fileName;
    public final Context context;
    public final MapListener listener;

    public SavePictureTask(String url, File dir, String fileName, Context context, MapListener listener) {
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Boolean call() {
        boolean saved = FileDownloader.downloadToFile(url, dir.getAbsolutePath(), fileName);
        if (!saved) {
            BaseBridgeMethod2.sendResponse(listener, 0, "save picture failed", new LinkedHashMap<String, Object>());
            return false;
        }
        File file = new File(dir, fileName);
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        BaseBridgeMethod2.sendResult(listener, new LinkedHashMap<String, Object>(), "");
        return true;
    }
}
