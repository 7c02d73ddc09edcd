/*
 * Lifecycle callbacks that only set the popup's shown flag when onShow fires. Hide and release do
 * nothing, and unlike AdaptiveHeightListener nothing here resizes the sheet.
 */
package app.feed;

public final class InitFlagHeightListener implements LifecycleCallbacks {
    public PopupHost popup;

    public InitFlagHeightListener(PopupHost popupHost) {
        this.popup = popupHost;
    }

    @Override // app.feed.LifecycleCallbacks
    public final void onShow() {
        this.popup.shown = true;
    }

    @Override // app.feed.LifecycleCallbacks
    public final void onHide() {
    }

    @Override // app.feed.LifecycleCallbacks
    public final void onRelease() {
    }
}
