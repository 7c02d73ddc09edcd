package callables;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import app.feed.FileDownloader;
import app.feed.MainThreadUtils;
import app.feed.Md5Utils;
import app.feed.PageStateHolder;

import java.util.concurrent.Callable;

/**
 * Runs one body over a captured object and a string, chosen by index. 40 saves the file at the
 * url (the string) of a page into the public Downloads directory, under the url's last path segment
 * (or the url's MD5 when it has none), then clears the page state's running flag; it returns
 * whether the file was saved.
 */
public final class ObjectStringCallable implements Callable<Object> {
    public final Object owner;
    public final String text;
    public final int index;

    public ObjectStringCallable(Object owner, String text, int index) {
        this.owner = owner;
        this.text = text;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (index) {
            case 40: {
                PageStateHolder.State state = (PageStateHolder.State) owner;
                boolean saved = false;
                try {
                    String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    String fileName = text == null ? null : Uri.parse(text).getLastPathSegment();
                    if (TextUtils.isEmpty(fileName)) {
                        fileName = Md5Utils.md5(text);
                    }
                    saved = FileDownloader.downloadToFile(text, directory, fileName);
                } finally {
                    MainThreadUtils.setIfChanged(state.flag, false);
                }
                return saved;
            }
            default:
                return null;
        }
    }
}
