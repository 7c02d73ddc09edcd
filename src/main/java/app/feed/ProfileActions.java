package app.feed;

import android.app.Activity;

/** Small actions of the profile page: copying a text and telling the user with a toast. */
public final class ProfileActions {
    private ProfileActions() {
    }

    /** Puts the text on the clipboard through the tracked activity. */
    public static void copyText(String text) {
        UserHelper.copyToClipboard(text);
    }

    /** Opens the link (a page of the app or a web address) from the activity. */
    public static void openLink(String link, Activity activity) {
        AppRouter.open(activity, link, null, null);
    }

    /** Shows the string as a toast over the tracked activity; with no activity nothing shows. */
    public static void showToast(int resId) {
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (activity != null) {
            ToastHelper.create(activity, resId).show();
        }
    }
}
