package app.feed;

import java.util.List;

/**
 * Runs on the UI executor once onStart's draft load is done. 24 hands the loaded rows to the
 * list.
 */
public final class DraftListLoadContinuation implements TaskContinuation<List<DraftItem>, Object> {
    public final DraftListFragment fragment;
    public final int index;

    public DraftListLoadContinuation(DraftListFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Object then(TaskExecutor<List<DraftItem>> task) {
        if (index == 24) {
            fragment.refreshDraftList(task.getResult());
        }
        return null;
    }
}
