package app.feed;

/**
 * Continuation of a draft-list step: owner is the object the caller captured and index picks the
 * step that runs once the task settles. An index with no step does nothing and returns null.
 */
public final class DraftTaskDispatcher implements TaskContinuation<Boolean, Object> {
    public final Object owner;
    public final int index;

    public DraftTaskDispatcher(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object then(TaskExecutor<Boolean> task) {
        switch (this.index) {
            case 25: {
                // BatchDeleteClickListener, after every delete settled (BatchDeleteContinuation):
                // the checked drafts are already off the list, so the delete panel hides and the
                // selection is dropped, unless the panel is already hiding (a list left with no
                // deletable draft has already left edit mode).
                DraftListFragment fragment = ((BatchDeleteClickListener) this.owner).fragment;
                if (fragment.deleteLayout != null && !fragment.isDeleteHidden) {
                    fragment.hideDelete();
                }
                return null;
            }
            default:
                return null;
        }
    }
}
