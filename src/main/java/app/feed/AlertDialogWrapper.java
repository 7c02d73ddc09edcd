/*
 * Wraps an AppCompat AlertDialog built from an AlertBuilder. The constructor resolves a theme,
 * styles the title, message and button texts, and attaches listeners that dismiss the dialog and
 * then call the caller's DialogInterface listener with this wrapper instead of the platform
 * dialog. It then creates the dialog and may tint its window. When the dialog is shown,
 * DialogShowListener calls setButton for each button code, which replaces the handler on that
 * button view with an ActionButtonListener. The dialog field is assigned once, in the constructor,
 * and getDialog returns it.
 */
package app.feed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.zhiliaoapp.musically.tg.R;

public final class AlertDialogWrapper extends DialogBase<AlertBuilder> {
    public final Dialog dialog;

    @Override
    public final Dialog getDialog() {
        return this.dialog;
    }

    // Replaces the stock button handler so the listener receives this wrapper as the dialog.
    public final void setButton(int which, DialogButton button) {
        // The cast relies on the dialog field holding what dialogBuilder.create() returned.
        AlertDialog alertDialog = (AlertDialog) this.dialog;
        View view;
        // The codes -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
        // BUTTON_NEUTRAL. Any other code returns without changing anything.
        switch (which) {
            case -3:
                view = alertDialog.getButton(-3);
                break;
            case -2:
                view = alertDialog.getButton(-2);
                break;
            case -1:
                view = alertDialog.getButton(-1);
                break;
            default:
                return;
        }

        // A missing view or a null button leaves the view's current handler in place. For example,
        // setButton(-3, null) from the show listener changes nothing.
        if (view != null) {
            if (button == null) {
                return;
            }

            // The new listener keeps which, so the caller's listener gets the same button code
            // that the builder-level listener would pass.
            view.setOnClickListener(new ActionButtonListener(this, button, alertDialog, which));
        }

    }

    public AlertDialogWrapper(AlertBuilder builder) {
        super(builder);
        Integer alertDialogTheme = AttrResolver.resolveAttr(builder.context, R.attr.a8z);
        Context context = builder.context;
        // A null theme attribute is passed to the builder as theme id 0.
        int themeResId = alertDialogTheme != null ? alertDialogTheme.intValue() : 0;
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(context, themeResId);
        DialogButton positiveButton = builder.positiveButton;
        DialogButton negativeButton = builder.negativeButton;
        CharSequence title = builder.title;
        StyledText titleText;
        // When no title or message is set, null is passed straight through to the builder.
        if (title != null) {
            titleText = new StyledText(title);
            titleText.applyStyle(this.style.titleStyle);
        } else {
            titleText = null;
        }

        CharSequence message = builder.message;
        StyledText messageText;
        if (message != null) {
            messageText = new StyledText(message);
            messageText.applyStyle(this.style.messageStyle);
        } else {
            messageText = null;
        }

        dialogBuilder.setTitle(titleText);
        // The message, button texts and button listeners are written straight into the builder's
        // params.
        dialogBuilder.params.mMessage = messageText;
        dialogBuilder.setCancelable(builder.cancelable);
        if (positiveButton != null) {
            StyledText text = new StyledText(positiveButton.text);
            text.applyStyle(this.style.buttonStyle);
            // On click, this listener dismisses the dialog and then calls positiveButton.onClick
            // with this wrapper.
            PositiveButtonListener positiveButtonListener = new PositiveButtonListener(positiveButton, this);
            dialogBuilder.params.mPositiveButtonText = text;
            dialogBuilder.params.mPositiveButtonListener = positiveButtonListener;
        }

        if (negativeButton != null) {
            StyledText styledText = new StyledText(negativeButton.text);
            styledText.applyStyle(this.style.buttonStyle);
            NegativeButtonListener negativeButtonListener = new NegativeButtonListener(negativeButton, this);
            dialogBuilder.params.mNegativeButtonText = styledText;
            dialogBuilder.params.mNegativeButtonListener = negativeButtonListener;
        }

        // create() runs only after every param is set. The window tint and content setup below
        // work on the dialog it returns.
        this.dialog = dialogBuilder.create();
        // Tints the window background unless the theme attribute resolved to 0.
        if (alertDialogTheme == null || alertDialogTheme.intValue() != 0) {
            // Reads the ai2 attribute through the a8z style attribute. If no color is found,
            // getColor returns -1, which as ARGB is opaque white, and that becomes the background.
            TypedArray array = builder.context.obtainStyledAttributes(null, new int[]{R.attr.ai2}, R.attr.a8z, 0);
            int color = array.getColor(0, -1);
            Window window = this.dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(color));
            }

            // The array is recycled only after the color has been read from it.
            array.recycle();
        }

        this.setupContent();
        // On show, ActionButtonListener is put on the button views, and then any onShowListener
        // set on this wrapper is called.
        this.dialog.setOnShowListener(new DialogShowListener(this, positiveButton, negativeButton));
    }
}
