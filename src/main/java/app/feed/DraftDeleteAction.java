/*
 * On completion, asks for confirmation with a dialog built from the anchor view's context. Only
 * the positive button carries a listener, DialogClickListener, which gets the adapter and the
 * item; the negative button gets none.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class DraftDeleteAction implements DraftCallback {
    public DraftAdapter adapter;
    public DraftItemEvent item;
    public View anchorView;

    public DraftDeleteAction(DraftAdapter adapter, View anchorView, DraftItemEvent item) {
        this.adapter = adapter;
        this.anchorView = anchorView;
        this.item = item;
    }

    @Override
    public final void onComplete() {
        DraftAdapter a = this.adapter;
        View view = this.anchorView;
        DraftItemEvent item = this.item;

        // The dialog needs a Context, which it takes from the view the action was started from.
        Context context = view.getContext();

        // Ask for confirmation before deleting the draft
        CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(context);
        builder.setMessage(R.string.d1g);
        builder.setNegativeButton(R.string.ckw, null);
        builder.setPositiveButton(R.string.d1d, new DialogClickListener(a, item));
        builder.create().show();
    }
}
