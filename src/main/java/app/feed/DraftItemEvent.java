/*
 * Draft list item of kind 0 wrapping one saved DraftContext; unlike the context, checked and
 * canDelete stay mutable on the same object.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;

public final class DraftItemEvent extends DraftItem {
    public final DraftContext draftContext;
    public boolean checked;
    public boolean canDelete;

    public DraftItemEvent(DraftContext w, boolean checked, boolean canDelete) {
        super(0, (byte) 0);
        this.draftContext = w;
        this.checked = checked;
        this.canDelete = canDelete;
    }
}
