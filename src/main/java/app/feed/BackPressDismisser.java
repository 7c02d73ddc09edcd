package app.feed;

public final class BackPressDismisser implements BackPressListener {

    public BottomSheet2 sheet;

    public BackPressDismisser(BottomSheet2 bottomSheet) {
        this.sheet = bottomSheet;
    }

    @Override
    public final boolean onBackPressed() {
        // Cancels the sheet and returns true for every back press.
        this.sheet.cancel();
        return true;
    }
}
