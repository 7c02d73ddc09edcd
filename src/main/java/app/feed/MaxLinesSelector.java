/*
 * A two-argument function over a message TextView and an action TextView. It returns one of two
 * fixed integers depending on their combined line count.
 */
package app.feed;

import android.widget.TextView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MaxLinesSelector extends Lambda implements Function2 {
    public MaxLinesSelector() {
        // 2 is the function's arity for Kotlin's Lambda base class.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextView message = (TextView) obj;
        TextView action = (TextView) obj2;
        // For example, 1 line plus 0 lines gives 1, which is at most 1, so the result is 15; 1
        // plus 1 gives 2, so the result is 10. Arguments must be TextViews in this order, or the
        // casts throw.
        return Integer.valueOf(message.getLineCount() + action.getLineCount() <= 1 ? 15 : 10);
    }
}
