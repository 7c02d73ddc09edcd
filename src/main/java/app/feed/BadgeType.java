/*
 * Badge kinds, each turning a show count into its storage key, e.g. PROFILE with 3 gives
 * profile_3_clicked.
 */
package app.feed;

public enum BadgeType {
    PROFILE,
    DIALOG;

    public final String getKey(int showCount) {
        if (this == PROFILE) {
            return "profile_" + showCount + "_clicked";
        }
        if (this != DIALOG) {
            throw new UnsupportedOperationException("");
        }
        return "dialog_" + showCount + "_clicked";
    }

}
