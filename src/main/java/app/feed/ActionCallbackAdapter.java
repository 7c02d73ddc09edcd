/*
 * Adapts an ActionTarget to ActionListener: onAction calls perform on the target, while skip and
 * hide do nothing.
 */
package app.feed;

public final class ActionCallbackAdapter implements ActionListener {
    public ActionTarget target;

    public ActionCallbackAdapter(ActionTarget target) {
        super();
        this.target = target;
    }

    @Override
    public final void onAction() {
        this.target.perform();
    }

    @Override
    public final void onSkip() {
    }

    @Override
    public final void onHide() {
    }
}
