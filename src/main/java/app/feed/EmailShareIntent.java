package app.feed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Shares by email: text and links go into a new mail, files are attached. Only mail apps are
 * offered; with none installed nothing opens.
 */
public final class EmailShareIntent implements ShareIntent {

    /** The title is the subject and the url the body. */
    @Override
    public final void shareLink(Activity activity, ShareContent content) {
        compose(activity, content.title, content.url);
    }

    @Override
    public final void shareText(Activity activity, ShareContent content) {
        compose(activity, content.title, content.text);
    }

    /** The video file when there is one, else the image file. */
    @Override
    public final void shareFile(Activity activity, ShareContent content) {
        String path = !TextUtils.isEmpty(content.videoPath) ? content.videoPath : content.imagePath;
        String type = !TextUtils.isEmpty(content.mimeType) ? content.mimeType : "*/*";
        attach(activity, content.title, path, type);
    }

    @Override
    public final void shareImage(Activity activity, ShareContent content) {
        attach(activity, content.title, content.imagePath, "image/*");
    }

    @Override
    public final void shareVideo(Activity activity, ShareContent content) {
        attach(activity, content.title, content.videoPath, "video/*");
    }

    private void compose(Activity activity, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        send(activity, intent);
    }

    /** An empty path shares nothing. */
    private void attach(Activity activity, String subject, String path, String type) {
        if (activity == null || TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_STREAM, ShareUtils.getFileUri(activity, new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The selector limits the apps offered to those that handle mailto.
        intent.setSelector(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        send(activity, intent);
    }

    private void send(Activity activity, Intent intent) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No mail app is installed.
        }
    }
}
