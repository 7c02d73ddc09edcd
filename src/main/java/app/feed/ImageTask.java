package app.feed;

import android.content.Context;

import java.io.File;

/**
 * Second step of a photo share: fetches the image at url into the camera folder (the path
 * FilePathBuilder gives for that url, so the same image is fetched once) and returns the local
 * path, or "" when the url is empty or the file could not be written. width and height are the
 * size the server reports for the image, kept for the share step.
 */
public final class ImageTask implements TaskContinuation<Object, String> {
    public final String url;
    public final int width;
    public final int height;
    public final Context context;

    public ImageTask(String url, int width, int height, Context context) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    @Override
    public String then(TaskExecutor<Object> task) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        File target = new File(FilePathBuilder.build(url));
        if (target.isFile() && target.length() > 0) {
            return target.getAbsolutePath();
        }
        String directory = target.getParent();
        if (!FileDownloader.downloadToFile(url, directory, target.getName())) {
            return "";
        }
        return target.getAbsolutePath();
    }
}
