/*
 * Clickable text span that runs the given no-argument function on each click. The clicked view is
 * ignored, so action must be set before any click.
 */
package app.feed;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CallbackClickableSpan extends ClickableSpan {
    public Function0 action;

    public CallbackClickableSpan(Function0 function0) {
        this.action = function0;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        this.action.invoke();
    }
}
