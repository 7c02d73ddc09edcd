/*
 * Callback that the shoot-click listener runs after it opens the editor.
 */
package app.feed;

public interface PromotionShootCallback {
    void onAction();
}
