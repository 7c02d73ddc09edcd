package app.feed;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function0;

/**
 * Tasks and initializers over one captured object, by number: run() and invoke() both run the
 * body of the index the caller passed; an index with no body here does nothing and yields null.
 * 439: preloads the feed item layout for the captured feed page.
 */
@SuppressWarnings("rawtypes")
public final class _5Ct extends kotlin.jvm.internal.Lambda implements Function0, Runnable {
    public final Object target;
    public final int index;

    public _5Ct(Object target, int index) {
        super(0);
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        invoke();
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 439:
                ToolConfigHolder.preloadLayout(((AbsFeedFragment) target).getContext(), R.layout.item_feed);
                return null;
            default:
                return null;
        }
    }
}
