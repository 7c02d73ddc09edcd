package app.feed;

/** Whether the special-plus popup has been shown in this process (the stored flag covers earlier runs). */
public final class SpecialPlusPopupInfo {
    public static boolean isShown;

    private SpecialPlusPopupInfo() {
    }
}
