/*
 * Runnable that performs the same steps as ShowPopupAfterLayoutTask but holds the PopupHost
 * directly. It shows the mask and animates to popupView's height at run time, with a null handler
 * when the popup has no session.
 */
package app.feed;

import android.view.View;

public final class ShowPopupTask implements Runnable {
    public PopupHost popup;

    public ShowPopupTask(PopupHost popupHost) {
        this.popup = popupHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AbstractRbHandler abstractRbHandler = null;
        this.popup.maskView.setVisibility(View.VISIBLE);
        PopupAnimator popupAnimator = this.popup.animator;
        PageContext pageContext = this.popup.session;
        if (pageContext != null) {
            abstractRbHandler = pageContext.getService(AbstractRbHandler.class);
        }
        popupAnimator.animate(abstractRbHandler, this.popup.popupView.getHeight(), new ShowPopupAnimationEndNoOpFunction());
    }
}
