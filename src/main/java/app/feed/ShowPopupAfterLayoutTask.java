/*
 * Runnable posted by PopupLayoutListener for self-adaptive popups. It makes the mask visible again
 * and animates the popup to the view's laid-out height, passing the session's AbstractRbHandler or
 * null when there is no session.
 */
package app.feed;

import android.view.View;

public final class ShowPopupAfterLayoutTask implements Runnable {
    public PopupLayoutListener owner;

    public ShowPopupAfterLayoutTask(PopupLayoutListener popupLayoutListener) {
        this.owner = popupLayoutListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AbstractRbHandler abstractRbHandler = null;
        this.owner.popup.maskView.setVisibility(View.VISIBLE);
        PopupAnimator popupAnimator = this.owner.popup.animator;
        PageContext pageContext = this.owner.popup.session;
        if (pageContext != null) {
            abstractRbHandler = pageContext.getService(AbstractRbHandler.class);
        }
        // getHeight is read when the task runs, after layout, rather than taken from
        // config.measuredHeight.
        popupAnimator.animate(abstractRbHandler, this.owner.popup.popupView.getHeight(), new ShowPopupAnimationEndNoOpFunction());
    }
}
