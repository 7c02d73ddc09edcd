package app.feed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/** Functions that capture nothing, handed out by number. */
public final class LambdaSingletons {
    private LambdaSingletons() {
    }

    public static Function0<Object> get(int index) {
        switch (index) {
            case 282:
                // UserListAdapter.spanCount: the height of its loading row (IconHolder), which
                // wraps the 36dp loading view.
                return () -> ViewGroup.LayoutParams.WRAP_CONTENT;
            default:
                throw new IllegalArgumentException("no function " + index);
        }
    }
}
