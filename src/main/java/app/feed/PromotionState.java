/*
 * Mutable promotion state shared by the shoot-click and dismiss listeners.
 */
package app.feed;

public final class PromotionState {
    public PromotionShootCallback callback;
    public ClickCallback clickCallback;
    public int lastIndex = -1;
    public boolean isDismissed;
}
