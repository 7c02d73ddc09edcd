package app.feed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

/**
 * Base of the app's dialogs built from a builder: it keeps the builder's context and listeners,
 * and the look (fonts, colour, corners, accessibility texts) the subclass applies to its views.
 * Subclasses build the platform dialog, return it from getDialog and call setupContent once it
 * exists. The listeners receive this wrapper, not the platform dialog.
 *
 * @param <B> the builder the dialog is made from
 */
public abstract class DialogBase<B extends BaseDialogBuilder> implements DialogInterface {
    /** The look of a dialog. Fonts are tux font codes (see StyledText.applyStyle). */
    public static final class Style {
        public int titleStyle = 32;
        public int messageStyle = 41;
        public int buttonStyle = 42;
        public int backgroundColor = Color.WHITE;
        /** The card's corner radius in pixels (8 dp). */
        public float cornerRadius;
        /** Accessibility description and title of the dialog; null keeps the defaults. */
        public String description;
        public String label;

        public Style(Context context) {
            cornerRadius = 8f * context.getResources().getDisplayMetrics().density;
        }
    }

    public final Context context;
    public final Style style;
    public final DialogInterface.OnShowListener onShowListener;
    public final DialogInterface.OnDismissListener onDismissListener;
    public final DialogInterface.OnCancelListener onCancelListener;
    /**
     * Index of the option that closed the dialog; null while the dialog was closed some other way
     * (back, a tap outside), so a dismiss handler can tell a pick from a cancel.
     */
    public Integer dismissed;

    public DialogBase(B builder) {
        this.context = builder.context;
        this.style = new Style(builder.context);
        this.onShowListener = builder.onShowListener;
        this.onDismissListener = builder.onDismissListener;
        this.onCancelListener = builder.onCancelListener;
    }

    public abstract Dialog getDialog();

    /** Passes the dialog's dismiss and cancel on to the builder's listeners, with this wrapper. */
    public void setupContent() {
        Dialog dialog = getDialog();
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        });
        dialog.setOnCancelListener(d -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel(this);
            }
        });
    }

    public void show() {
        getDialog().show();
    }

    @Override
    public void cancel() {
        getDialog().cancel();
    }

    @Override
    public void dismiss() {
        getDialog().dismiss();
    }
}
