/*
 * Collects dialog settings in public fields through chained setters and hands them to a
 * DialogController when create is called. The controller copies the fields it needs when it is
 * built, so later changes to the builder do not reach a controller that already exists. Overloads
 * that take a resource id resolve the string through the context at once.
 */
package app.feed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

/**
 * 自定义Dialog的Builder
 */

public final class CustomAlertDialogBuilder {
    public Context context;
    public View customView;
    public String message;
    public String negativeText;
    public String neutralText;
    public String positiveText;

    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener neutralListener;
    public DialogInterface.OnClickListener positiveListener;
    public String title;
    public View headerView;
    public TuxTextView contentTextView;
    /**
     * Size of the custom view in dp; DialogController treats 0 as wrap content.
     */
    public int customWidth;
    public int customHeight;
    /**
     * Only a starting value: DialogController can still switch to the compact layout when a button
     * label is too wide.
     */
    public boolean compact;
    public boolean horizontalButtons;
    public boolean positiveDismiss;
    public boolean negativeDismiss;
    public boolean neutralDismiss;
    public int gravity;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnShowListener showListener;
    public boolean cancelable;
    public boolean keepButtonState;
    public boolean reverseButtonOrder;
    /** Whether the dialog is shown edge to edge, under the system bars. */
    public boolean immersive;
    /** Whether the dialog closes by itself once a button was clicked (AbstractInstallListener sets it). */
    public boolean autoDismiss;

    /**
     * Defaults are centered message gravity, button state kept and a cancelable dialog; other
     * flags start false and texts start null. The context must be non-null for the resource-id
     * setters.
     */
    public CustomAlertDialogBuilder(Context context) {
        this.context = context;
        this.gravity = Gravity.CENTER;
        this.keepButtonState = true;
        this.cancelable = true;
    }

    public final CustomAlertDialogBuilder setTitle(int title) {
        this.title = context.getString(title);
        return this;
    }

    /**
     * Stores the dismiss flag for the positive button; the resource-id overload always stores
     * false.
     */
    public final CustomAlertDialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener, boolean dismiss) {
        this.positiveText = positiveText;
        this.positiveListener = listener;
        this.positiveDismiss = dismiss;
        return this;
    }

    /**
     * Each call builds a new controller, which inflates its own layout from the current field
     * values.
     */
    public final DialogController create() {
        return new DialogController(this, (byte) 0);
    }

    public final CustomAlertDialogBuilder setPositiveButton(int positiveText, DialogInterface.OnClickListener listener) {
        this.positiveText = context.getString(positiveText);
        this.positiveListener = listener;
        this.positiveDismiss = false;
        return this;
    }

    public final CustomAlertDialogBuilder setMessage(int message) {
        this.message = context.getString(message);
        return this;
    }

    /**
     * Resolves the label at once and resets the negative dismiss flag to false, replacing any
     * value set by the String overload.
     */
    public final CustomAlertDialogBuilder setNegativeButton(int negativeText, DialogInterface.OnClickListener listener) {
        this.negativeText = context.getString(negativeText);
        this.negativeListener = listener;
        this.negativeDismiss = false;
        return this;
    }

    public final CustomAlertDialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener, boolean dismiss) {
        this.negativeText = negativeText;
        this.negativeListener = listener;
        this.negativeDismiss = dismiss;
        return this;
    }

    public final CustomAlertDialogBuilder setNeutralButton(String neutralText, DialogInterface.OnClickListener listener, boolean dismiss) {
        this.neutralText = neutralText;
        this.neutralListener = listener;
        this.neutralDismiss = dismiss;
        return this;
    }

}
