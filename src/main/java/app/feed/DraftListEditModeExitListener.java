package app.feed;

/**
 * Set on the draft adapter by DraftListFragment's list setup: once a removal leaves no draft that
 * can be selected for deletion, the page leaves edit mode (updateEditMode then restores the title
 * bar and hides the delete panel).
 */
public final class DraftListEditModeExitListener implements NoDeletableDraftListener {
    public final DraftListFragment fragment;

    public DraftListEditModeExitListener(DraftListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void execute() {
        if (fragment.isEditMode) {
            fragment.isEditMode = false;
            fragment.updateEditMode();
        }
    }
}
