/*
 * Handles a click on the batch-delete dialog. Every checked DraftItemEvent in the fragment's
 * adapter is removed from the adapter, and a task is built for each one through
 * DraftAdapter.loadDraft. Two continuations are then chained on the combined task from
 * TaskExecutor.whenAll. Items that are not DraftItemEvent, or are unchecked, are left alone.
 */
package app.feed;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public final class BatchDeleteClickListener implements DialogInterface.OnClickListener {
    public final DraftListFragment fragment;

    public BatchDeleteClickListener(DraftListFragment draftListFragment) {
        this.fragment = draftListFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DraftAdapter adapter = this.fragment.adapter;
        List items = adapter.items;
        // Both loops walk this copy, so removeDraft may change adapter.items without disturbing
        // the iteration. The second loop still sees the drafts that the first loop already removed
        // from the adapter.
        List snapshot = new ArrayList<>(items);
        List deleteTasks = new ArrayList<>();
        // Remove the checked drafts from the list first, then delete them from storage.
        for (DraftItem draftItem : (List<DraftItem>) snapshot) {
            if (draftItem instanceof DraftItemEvent) {
                DraftItemEvent event = (DraftItemEvent) draftItem;
                if (event.checked) {
                    adapter.removeDraft(event);
                }
            }
        }
        for (DraftItem draftItem : (List<DraftItem>) snapshot) {
            if (draftItem instanceof DraftItemEvent) {
                DraftItemEvent event = (DraftItemEvent) draftItem;
                if (event.checked) {
                    // The same per-draft delete task as the single-draft confirm (DialogClickListener).
                    deleteTasks.add(DraftAdapter.loadDraft(event.draftContext));
                }
            }
        }
        // BatchDeleteContinuation runs first, and then DraftTaskDispatcher runs, which is given
        // this listener. Both run on TaskExecutor.executor.
        TaskExecutor.whenAll(deleteTasks).continueWith(BatchDeleteContinuation.instance, TaskExecutor.executor, null).continueWith(new DraftTaskDispatcher(this, 25), TaskExecutor.executor, null);
    }
}
