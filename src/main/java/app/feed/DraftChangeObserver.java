/*
 * Keeps the draft list page in step with draft manager callbacks. An updated draft replaces the
 * row with the same creation id and keeps that row's checked and canDelete flags. A deleted id is
 * passed to DraftAdapter.removeDraft, which also handles the empty label, the empty header and the
 * no-draft listener.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;

public final class DraftChangeObserver implements DraftListener {
    public DraftListFragment page;

    public DraftChangeObserver(DraftListFragment page) {
        this.page = page;
    }

    // Replaces the matching draft item with the updated draft, keeping its flags
    @Override
    public final void onDraftUpdate(DraftContext context) {
        // A null draft is ignored.
        if (context == null) {
            return;
        }
        DraftAdapter adapter = this.page.adapter;
        // Only the first row whose creation id matches is replaced; with no match the list is left
        // as it is.
        if (adapter.getItemCount() != 0) {
            int size = adapter.items.size();
            for (int i = 0; i < size; i++) {
                DraftItem item = adapter.items.get(i);
                if (item instanceof DraftItemEvent) {
                    DraftItemEvent draftItem = (DraftItemEvent) item;
                    if (EqualsUtils.areEqual(draftItem.draftContext.creativeInfo.creationId, context.creativeInfo.creationId)) {
                        boolean checked = draftItem.checked;
                        boolean canDelete = draftItem.canDelete;
                        // The new item carries the old flags, so its selection and compact state
                        // survive the update.
                        adapter.items.set(i, new DraftItemEvent(context, checked, canDelete));
                        // Rebinds every row, not only the replaced one.
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onDraftDelete(String id) {
        // A null id is ignored.
        if (id == null) {
            return;
        }
        DraftAdapter adapter = this.page.adapter;
        for (DraftItem item : adapter.items) {
            if (!(item instanceof DraftItemEvent)) {
                continue;
            }
            DraftItemEvent draftItem = (DraftItemEvent) item;
            if (TextUtils.equals(id, draftItem.draftContext.creativeInfo.creationId)) {
                // The loop has to stop here: removeDraft changes the list that this for-each is
                // iterating, and a further step of the ArrayList iterator would throw
                // ConcurrentModificationException.
                adapter.removeDraft(draftItem);
                break;
            }
        }
    }
}
