package app.feed;

/**
 * The pendant view's refresh callback (PushCardController.onAttachView): when the pendant asks its
 * sub views to be refreshed, the bubble the controller now holds is shown again on it.
 */
public final class SubViewListener implements PendantRefreshCallback {
    public final PushCardController controller;

    public SubViewListener(PushCardController controller) {
        this.controller = controller;
    }

    @Override
    public void refresh() {
        BubbleInfo info = controller.bubbleInfo;
        if (info != null) {
            controller.onItemUpdate(info);
        }
    }
}
