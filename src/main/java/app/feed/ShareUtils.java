/*
 * Builds ShareContent values for text, links and files, turns a File into a shareable Uri, and
 * resolves a platform key to a ShareIntent. getShareIntent handles "sms" and "email" itself. Every
 * other key, "other" included, goes to a PackageShareIntent built from getPackageName.
 * getPackageName maps keys to target package names and gives NO_PACKAGE, a null, for anything it
 * does not list.
 */
package app.feed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ShareUtils {
    /**
     * Always null; the cast through Object lets it be returned as a String.
     */
    public static final Void NO_PACKAGE = null;

    public static ShareContent createTextContent(final String text) {
        final ShareContent content = new ShareContent();
        content.text = text;
        return content;
    }

    /**
     * Arguments are url, title and description, in that order; text and both paths stay empty.
     */
    public static ShareContent createLinkContent(final String s, final String s2, final String s3) {
        final ShareContent content = new ShareContent();
        content.url = s;
        content.title = s2;
        content.description = s3;
        return content;
    }

    /**
     * Content for sharing a local file: the text and title that go with it, and the file's path,
     * which ShareIntent.shareFile sends.
     */
    public static ShareContent createFileContent(final String text, final String title, final String filePath) {
        final ShareContent content = new ShareContent();
        content.text = text;
        content.title = title;
        content.imagePath = filePath;
        return content;
    }

    /**
     * Returns a plain file URI when context is null or when either the device or the app's target
     * SDK is below 24. For example, a device on 30 with an app targeting 23 gets a file URI.
     */
    public static Uri getFileUri(final Context context, final File file) {
        // Apps targeting API 24+ must share files through a content URI.
        if (context != null && Build.VERSION.SDK_INT >= 24 && context.getApplicationInfo().targetSdkVersion >= 24) {
            // The authority is the package name plus ".fileprovider", so a FileProvider with that
            // authority must be declared for getUriForFile to succeed.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    public static ShareIntent getShareIntent(final String s) {
        // A null key makes the string switch throw NullPointerException. The three explicit cases
        // fall through to default. For example, "copy" has no entry in getPackageName and yields a
        // PackageShareIntent with a null package.
        switch (s) {
            case "sms":
                return new SmsShareIntent();
            case "email":
                return new EmailShareIntent();
            case "other":
            case "snapchat":
            case "facebook":
            default:
                return new PackageShareIntent(getPackageName(s));
        }
    }

    /**
     * Some keys map to the same package as another key, so a package name alone does not identify
     * the platform key.
     */
    public static String getPackageName(final String s) {
        switch (s) {
            case "whatsapp_status":
                return "com.whatsapp";
            case "messenger":
                return "com.facebook.orca";
            case "naver_blog":
                return "com.nhn.android.blog";
            case "naver_cafe":
                return "com.nhn.android.navercafe";
            case "facebook_story":
                return "com.facebook.android";
            case "kakao_story":
                return "com.kakao.story";
            case "reddit":
                return "com.reddit.frontpage";
            case "twitter":
                return "com.twitter.android";
            case "instagram_story":
                return "com.instagram.android";
            case "vk":
                return "com.vkontakte.android";
            case "band":
                return "com.nhn.android.band";
            case "line":
                return "jp.naver.line.android";
            case "zalo":
                return "com.zing.zalo";
            case "instagram":
                return "com.instagram.android";
            case "imgur":
                return "com.snapchat.android";
            // Listed explicitly, but returns the same null as the default branch.
            case "other":
                return (String) (Object) NO_PACKAGE;
            case "viber":
                return "com.viber.voip";
            case "snapchat":
                return "com.snapchat.android";
            case "kakaotalk":
                return "com.kakao.talk";
            case "facebook":
                return "com.facebook.katana";
            case "messenger_lite":
                return "com.facebook.mlite";
            case "facebook_lite":
                return "com.facebook.lite";
            case "whatsapp":
                return "com.whatsapp";
            default:
                // Unlisted keys, including "copy" and "more", break out to the null return below.
                break;
        }
        return (String) (Object) NO_PACKAGE;
    }

}
