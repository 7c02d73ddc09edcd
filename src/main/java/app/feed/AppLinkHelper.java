package app.feed;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Links that point people to this app. getAppLink is the app's store page on the web (the form
 * XOpenAppMethod falls back to when the store app is missing), sent as the text of a shared
 * file (CachedTwoArgFunction step 1).
 */
public final class AppLinkHelper {
    private AppLinkHelper() {
    }

    public static String getAppLink(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /**
     * Sends the app link as text to the platform's app (FacebookInviteHelper's invite), started
     * from the application as a new task; then done runs, also when no app took the link.
     */
    public static void openLink(SharePlatform platform, Function0<?> done) {
        try {
            Context context = AppContextHolder.application;
            if (context != null) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getAppLink(context));
                String packageName = ShareUtils.getPackageName(platform.key);
                if (packageName != null) {
                    intent.setPackage(packageName);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (RuntimeException e) {
            // No app takes the link: nothing is opened.
        } finally {
            done.invoke();
        }
    }

    /**
     * Hands the invite text for the platform's invite (the app link, as openLink sends it) to
     * onText (ContactInviteClickListener: SmsInviteTask sends it by SMS). Without an application
     * context there is no link: onError runs instead and onText is not called.
     */
    public static void open(SharePlatform platform, Function1<Object, ?> onText, Function0<?> onError) {
        Context context = AppContextHolder.application;
        if (context == null) {
            onError.invoke();
            return;
        }
        onText.invoke(getAppLink(context));
    }
}
