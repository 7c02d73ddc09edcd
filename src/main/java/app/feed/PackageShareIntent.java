package app.feed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;

/**
 * Shares through a plain ACTION_SEND intent aimed at one app's package. With no package the
 * system chooser lets the user pick the app. When the app is not installed nothing opens.
 */
public final class PackageShareIntent implements ShareIntent {
    public final String packageName;

    public PackageShareIntent(String packageName) {
        this.packageName = packageName;
    }

    /** The url goes out as text, the title as subject. */
    @Override
    public final void shareLink(Activity activity, ShareContent content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, content.title);
        intent.putExtra(Intent.EXTRA_TEXT, content.url);
        send(activity, intent);
    }

    /** The video file when there is one, else the image file, sent with the content's mime type. */
    @Override
    public final void shareFile(Activity activity, ShareContent content) {
        String path = !TextUtils.isEmpty(content.videoPath) ? content.videoPath : content.imagePath;
        String type = !TextUtils.isEmpty(content.mimeType) ? content.mimeType : "*/*";
        shareStream(activity, path, type);
    }

    @Override
    public final void shareImage(Activity activity, ShareContent content) {
        shareStream(activity, content.imagePath, "image/*");
    }

    @Override
    public final void shareVideo(Activity activity, ShareContent content) {
        shareStream(activity, content.videoPath, "video/*");
    }

    @Override
    public final void shareText(Activity activity, ShareContent content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content.text);
        send(activity, intent);
    }

    /** An empty path shares nothing. */
    private void shareStream(Activity activity, String path, String type) {
        if (activity == null || TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, ShareUtils.getFileUri(activity, new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        send(activity, intent);
    }

    private void send(Activity activity, Intent intent) {
        if (activity == null) {
            return;
        }
        Intent target = intent;
        if (TextUtils.isEmpty(packageName)) {
            target = Intent.createChooser(intent, null);
        } else {
            intent.setPackage(packageName);
        }
        try {
            activity.startActivity(target);
        } catch (ActivityNotFoundException e) {
            // The app is not installed.
        }
    }
}
