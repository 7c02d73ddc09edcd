/*
 * Click handler that hides its popup window, passing true, on every click.
 */
package app.feed;

public final class ClickDispatcher implements ClickHandler {

    public PushPopupWindow target;

    public ClickDispatcher(PushPopupWindow popup) {
        this.target = popup;
    }

    @Override
    public final void onClick() {
        target.hide(true);
    }
}
