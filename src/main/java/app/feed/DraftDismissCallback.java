/*
 * Panel dismiss callback that finishes the draft list fragment's activity when the panel is
 * dismissed.
 */
package app.feed;

public final class DraftDismissCallback implements PanelDismissCallback {

    public DraftListFragment fragment;

    public DraftDismissCallback(DraftListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void execute() {
        fragment.finishActivity();
    }
}
