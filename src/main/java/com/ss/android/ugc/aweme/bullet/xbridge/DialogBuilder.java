package com.ss.android.ugc.aweme.bullet.xbridge;

import android.content.Context;
import android.content.DialogInterface;

/**
 * What a page asks the bridge to show in a dialog: texts, the button listeners (a null negative
 * text means no second button) and whether touching outside cancels it.
 */
public final class DialogBuilder {
    public final Context context;
    public final String title;
    public final String message;
    public final String positiveBtnText;
    public final DialogInterface.OnClickListener positiveClickListener;
    public final String negativeBtnText;
    public final DialogInterface.OnClickListener negativeClickListener;
    public final DialogInterface.OnCancelListener cancelListener;
    public final boolean cancelOnTouchOutside;

    public DialogBuilder(Context context, String title, String message, String positiveBtnText,
            DialogInterface.OnClickListener positiveClickListener, String negativeBtnText,
            DialogInterface.OnClickListener negativeClickListener, DialogInterface.OnCancelListener cancelListener,
            boolean cancelOnTouchOutside) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveBtnText = positiveBtnText;
        this.positiveClickListener = positiveClickListener;
        this.negativeBtnText = negativeBtnText;
        this.negativeClickListener = negativeClickListener;
        this.cancelListener = cancelListener;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }
}
