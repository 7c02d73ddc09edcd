/*
 * Panel listener for the draft list: confirming finishes the fragment's activity, and toggling
 * flips the fragment's edit mode flag before updateEditMode applies it.
 */
package app.feed;

public final class DraftPanelCallback implements DraftPanelListener {

    public DraftListFragment fragment;

    public DraftPanelCallback(DraftListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        fragment.finishActivity();
    }

    @Override
    public final void toggleSelectMode() {
        fragment.isEditMode = !fragment.isEditMode;
        fragment.updateEditMode();
    }
}
