/*
 * Shared singleton listener that answers a cancel-view click by calling ShareRouter.cancelAll.
 */
package app.feed;

public final class CancelViewClickListener implements CancelViewListener {
    public static final CancelViewClickListener instance;
    static {
        instance = new CancelViewClickListener();
    }
    @Override
    public final void onCancelViewClicked() {
        ShareRouter.cancelAll();
    }
}
