/*
 * Restores toasts for the activity when it becomes visible and dismisses all toasts when it is
 * hidden.
 */
package app.feed;

public final class WindowFocusCallback extends RefProcessor {
    public boolean visible;

    @Override
    public final void onVisibilityChanged(BaseProcessorActivity baseActivity, boolean visible) {
        super.onVisibilityChanged(baseActivity, visible);
        // Acts only on a real change; visible starts false, so a first hidden report does nothing.
        if (this.visible != visible) {
            if (visible) {
                ToastManager.restore(baseActivity);
            }
            else {
                ToastManager.dismissAll();
            }
            this.visible = visible;
        }
    }
    
}
