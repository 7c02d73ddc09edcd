/*
 * Fluent base builder for dialogs and sheets. Each setter stores its value in a public field and
 * returns this cast to T, so chained calls keep the subclass type. Kotlin function listeners are
 * wrapped in DialogInterface adapters. The resource-id overloads resolve the string through the
 * context and then call the overridable CharSequence setters, so a subclass override applies to
 * them too.
 */
package app.feed;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseDialogBuilder<T extends BaseDialogBuilder<T, U>, U> {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable;
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogInterface.OnShowListener onShowListener;
    public DialogInterface.OnCancelListener onCancelListener;
    public SheetCustomView customView;

    public T setTitle(CharSequence title) {
        this.title = title;
        return (T) this;
    }

    public final T setTitle(int title) {
        // Because this goes through the overridable setTitle, BottomSheetBuilder's override sends
        // the text into its text section.
        this.setTitle(this.context.getString(title));
        return (T) this;
    }

    public T setMessage(CharSequence text) {
        this.message = text;
        return (T) this;
    }

    public final T setMessage(int message) {
        this.setMessage(this.context.getString(message));
        return (T) this;
    }

    public final T setOnDismissListener(Function1<? super U, Unit> listener) {
        // Each call replaces the listener set before, so only one listener of each kind is kept.
        this.onDismissListener = new DialogDismissAdapter(listener);
        return (T) this;
    }

    public final T setOnShowListener(Function1<? super U, Unit> listener) {
        this.onShowListener = new DialogShowAdapter(listener);
        return (T) this;
    }

    public final T setOnCancelListener(Function1<? super U, Unit> listener) {
        this.onCancelListener = new DialogCancelAdapter(listener);
        return (T) this;
    }

    public BaseDialogBuilder(Context context) {
        this.context = context;
        // Dialogs start cancelable unless a caller turns this off.
        this.cancelable = true;
    }
}
