/*
 * Cancels a RoundedBottomSheet and reports the event as handled. RoundedBottomSheet uses it as the
 * handler of its dismiss accessibility action.
 */
package app.feed;

public final class BackPressDismisser implements BackPressListener {

    public RoundedBottomSheet sheet;

    public BackPressDismisser(RoundedBottomSheet bottomSheet) {
        this.sheet = bottomSheet;
    }

    @Override
    public final boolean onBackPressed() {
        // cancel goes through the dialog's cancel path rather than a plain dismiss, and `true`
        // tells the caller the event was consumed.
        this.sheet.cancel();
        return true;
    }
}
