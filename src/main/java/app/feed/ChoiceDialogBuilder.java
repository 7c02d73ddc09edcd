/*
 * Wraps an AlertDialogBuilder created with a fixed style. setItems fills the builder's params with
 * a ChoiceDialogAdapter over the given items plus the click listener, so the built dialog shows
 * those items as choices.
 */
package app.feed;

import android.content.Context;
import android.content.DialogInterface;

import com.zhiliaoapp.musically.tg.R;

public final class ChoiceDialogBuilder {
    public AlertDialogBuilder dialog;
    public Context context;

    public ChoiceDialogBuilder(Context context) {
        this.context = context;
        this.dialog = new AlertDialogBuilder(context, R.style.w3);
    }

    /**
     * This only writes into the builder's params, so calling it again replaces the previous
     * adapter and listener.
     */
    public final void setItems(CharSequence[] items, DialogInterface.OnClickListener onClickListener) {
        AlertDialogBuilder builder = this.dialog;
        Context context = this.context;
        ChoiceDialogAdapter adapter = new ChoiceDialogAdapter(context, items);
        builder.params.adapter = adapter;
        builder.params.onClickListener = onClickListener;
    }
}
