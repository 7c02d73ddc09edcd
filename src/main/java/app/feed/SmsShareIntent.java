package app.feed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.text.TextUtils;

import java.io.File;

/**
 * Shares by text message: text and links go into a new message, files are sent as an attachment
 * to the default messaging app. With no messaging app nothing opens.
 */
public final class SmsShareIntent implements ShareIntent {

    @Override
    public final void shareLink(Activity activity, ShareContent content) {
        compose(activity, content.url);
    }

    @Override
    public final void shareText(Activity activity, ShareContent content) {
        compose(activity, content.text);
    }

    /** The video file when there is one, else the image file. */
    @Override
    public final void shareFile(Activity activity, ShareContent content) {
        String path = !TextUtils.isEmpty(content.videoPath) ? content.videoPath : content.imagePath;
        String type = !TextUtils.isEmpty(content.mimeType) ? content.mimeType : "*/*";
        attach(activity, path, type);
    }

    @Override
    public final void shareImage(Activity activity, ShareContent content) {
        attach(activity, content.imagePath, "image/*");
    }

    @Override
    public final void shareVideo(Activity activity, ShareContent content) {
        attach(activity, content.videoPath, "video/*");
    }

    private void compose(Activity activity, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", body);
        send(activity, intent);
    }

    /** An empty path shares nothing. */
    private void attach(Activity activity, String path, String type) {
        if (activity == null || TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, ShareUtils.getFileUri(activity, new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String smsPackage = Telephony.Sms.getDefaultSmsPackage(activity);
        if (smsPackage != null) {
            intent.setPackage(smsPackage);
        }
        send(activity, intent);
    }

    private void send(Activity activity, Intent intent) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No messaging app is installed.
        }
    }
}
