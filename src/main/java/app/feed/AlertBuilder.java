package app.feed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

/**
 * Collects a title, a message, two buttons and cancelability for an AlertDialogWrapper, then shows
 * it. create gives the short notice form: a toast of one text.
 */
public final class AlertBuilder extends BaseDialogBuilder<AlertBuilder, AlertDialogWrapper> {
    public DialogButton positiveButton;
    public DialogButton negativeButton;
    public DialogInterface.OnClickListener cancelListener;

    public AlertBuilder(Context context) {
        super(context);
    }

    /** The dialog is built in context themed with themeResId. */
    public AlertBuilder(Context context, int themeResId) {
        this(new ContextThemeWrapper(context, themeResId));
    }

    /** A toast of text; a null context falls back to the application's. */
    public static Toast create(Context context, CharSequence text) {
        return Toast.makeText(context != null ? context : AppContextHolder.appContext, text, Toast.LENGTH_SHORT);
    }

    public static Toast create(Context context, int textRes) {
        Context ctx = context != null ? context : AppContextHolder.appContext;
        return create(ctx, ctx.getText(textRes));
    }

    public AlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.positiveButton = new DialogButton(text, listener);
        return this;
    }

    public AlertBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        return setPositiveButton(context.getText(textRes), listener);
    }

    public AlertBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeButton = new DialogButton(text, listener);
        return this;
    }

    public AlertBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        return setNegativeButton(context.getText(textRes), listener);
    }

    /** listener hears a cancel (back press or outside touch) as a click on the negative button. */
    public AlertBuilder setOnCancelListener(DialogInterface.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public Dialog show() {
        Dialog dialog = new AlertDialogWrapper(this).getDialog();
        DialogInterface.OnClickListener listener = this.cancelListener;
        if (listener != null) {
            dialog.setOnCancelListener(d -> listener.onClick(d, DialogInterface.BUTTON_NEGATIVE));
        }
        dialog.show();
        return dialog;
    }
}
