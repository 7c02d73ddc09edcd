package app.feed;

import kotlin.jvm.functions.Function1;

/**
 * The options a prompt's configuration block sets: whether a back press or outside tap may
 * cancel it, what runs when it is dismissed and what runs when its action is tapped.
 */
public final class DialogOptions {
    public boolean cancelable = true;
    public Function1<Object, ?> onDismiss;
    public Function1<Object, ?> onClick;

    public final void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public final void setOnDismiss(Function1<Object, ?> onDismiss) {
        this.onDismiss = onDismiss;
    }

    public final void setOnClick(Function1<Object, ?> onClick) {
        this.onClick = onClick;
    }
}
