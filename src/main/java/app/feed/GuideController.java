package app.feed;

import android.app.Dialog;
import android.content.Context;

/**
 * A guide dialog: its confirm button (OwnerClickListener) tells the listener and dismisses it.
 */
public class GuideController extends Dialog {
    public ConfirmCallback listener;

    public GuideController(Context context, ConfirmCallback listener) {
        super(context);
        this.listener = listener;
    }
}
