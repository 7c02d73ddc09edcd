package app.feed;

/**
 * Plain stand-in for the settings-server switch of the suggested-accounts dialog (its per-user
 * store, daily show count and feature repo are used only when it is on): its key appears nowhere in
 * the tree, so it answers its absent state (off).
 */
public final class SuggestedAccountsDialogFeatureFlags {
    private SuggestedAccountsDialogFeatureFlags() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
