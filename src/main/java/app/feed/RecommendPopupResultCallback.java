/*
 * Reports the outcome of a recommend request for the outer scene, using the label shown, and then
 * updates the popup manager for the trigger scene.
 */
package app.feed;

public final class RecommendPopupResultCallback implements RecommendCallback {
    public PopupScene outerEvent;
    public PopupTriggerScene popUpStateHandler;

    public RecommendPopupResultCallback(PopupScene popupScene, PopupTriggerScene popupScene2) {
        this.outerEvent = popupScene;
        this.popUpStateHandler = popupScene2;
    }

    @Override
    public final void onSuccess() {
        // Success and cancel both reset the trigger scene; only onError passes its string on to
        // RecommendPopupManager.dispatch.
        PopupTracker.report(this.outerEvent, "empty");
        RecommendPopupManager.reset(this.popUpStateHandler);
    }

    @Override
    public final void onError(String str) {
        PopupTracker.report(this.outerEvent, "success");
        RecommendPopupManager.dispatch(str, this.popUpStateHandler);
    }

    @Override
    public final void onCancel() {
        PopupTracker.report(this.outerEvent, "fail");
        RecommendPopupManager.reset(this.popUpStateHandler);
    }
}
