/*
 * Avoidance rule tagged AVOID_BY_POPUP_WINDOW. It matches while FlowFlags.hasSynced is set, a
 * floating push view is shown, or PopupState reports showing.
 */
package app.feed;

public final class PopupWindowAvoidance extends AvoidanceRule {

    public PopupWindowAvoidance() {
        super(AvoidResult.AVOID_BY_POPUP_WINDOW);
    }

    @Override
    public boolean matches(InnerPushMessage message) {
        if (FlowFlags.hasSynced) return true;
        if (FloatingPushView.sShown) return true;
        return PopupState.isShowing;
    }
}
