/*
 * Callbacks for a login panel being shown, dismissed, or producing a result tagged by a fragment
 * tag.
 */
package app.feed;

public interface LoginPanelListener {
    void onPanelShown();
    void onPanelDismissed();
    void onPanelResult(String fragTag);
}
