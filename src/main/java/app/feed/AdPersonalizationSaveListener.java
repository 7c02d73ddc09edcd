/*
 * Declares a two-method listener whose implementers react to onShow and onHide.
 */
package app.feed;

public interface AdPersonalizationSaveListener {
    void onShow();
    void onHide();
}
