package app.feed;

/** Small actions of the profile page: copying a text and telling the user with a toast. */
public final class ProfileActions {
    private ProfileActions() {
    }

    /** Puts the text on the clipboard through the tracked activity. */
    public static void copyText(String text) {
        UserHelper.copyToClipboard(text);
    }

    /** Shows the string as a toast on the tracked activity, posted to the UI thread. */
    public static void showToast(int resId) {
        RecommendViewModel.showToast(resId);
    }
}
