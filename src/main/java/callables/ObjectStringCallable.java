package callables;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import app.feed.FileDownloader;
import app.feed.MainThreadUtils;
import app.feed.Md5Utils;
import app.feed.PageStateHolder;
import app.feed.PublishSelectFragment;
import app.feed.ThumbnailImage;
import app.feed.ThumbnailImageMapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one body over a captured object and a string, chosen by index. 40 saves the file at the
 * url (the string) of a page into the public Downloads directory, under the url's last path segment
 * (or the url's MD5 when it has none), then clears the page state's running flag; it returns
 * whether the file was saved. 12 copies the photo cover page's selected image into the cover
 * directory (the string) and returns the copy's path.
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
            case 12: {
                // The photo cover page (ExposeCallbackHandler 157): the image the user selected is
                // copied into the cover directory (text), under its own file name. The same image the
                // page's thumbnail shows: its synthesized file, else the original. Returns the copy's
                // path; a failed copy throws, so the continuation (task 3) sees a faulted task.
                PublishSelectFragment page = (PublishSelectFragment) owner;
                List<ThumbnailImage> images = ThumbnailImageMapper.toThumbnailImages(page.getEditorModel().getPreviewInfo().imageAlbumData.imageList);
                File source = new File(images.get(page.selectedIndex).path);
                File target = new File(text, source.getName());
                try (InputStream in = new FileInputStream(source);
                     OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return target.getAbsolutePath();
            }
            default:
                return null;
        }
    }
}
