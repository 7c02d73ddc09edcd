/*
 * Result of RecommendPopupHelper.evaluatePopup. The constructor stores the flags as given, and
 * evaluatePopup sets showAny to primary or secondary.
 */
package app.feed;

public final class ShowDecision {
    public final boolean showPrimary;
    public final boolean showSecondary;
    public final boolean showAny;

    public ShowDecision(boolean primary, boolean secondary, boolean any) {
        this.showPrimary = primary;
        this.showSecondary = secondary;
        this.showAny = any;
    }
}
