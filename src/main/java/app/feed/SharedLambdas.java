package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers by number: each index makes the value one caller's field holds. invoke() runs
 * the body of the index the caller passed; an index with no body yields null. The factory names are
 * the call forms of the callers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SharedLambdas<R> extends kotlin.jvm.internal.Lambda<R> implements Function0<R> {
    public final int index;

    public SharedLambdas(int index) {
        super(0);
        this.index = index;
    }

    public static <R> SharedLambdas<R> get(int index) {
        return new SharedLambdas<R>(index);
    }

    public static <R> SharedLambdas<R> get$arr$(int index) {
        return new SharedLambdas<R>(index);
    }

    public static <R> SharedLambdas<R> getInstance(int index) {
        return new SharedLambdas<R>(index);
    }

    @Override
    public R invoke() {
        switch (index) {
            case 205:
                // LazyViewHolder.presenter: the emoji grid's adapter.
                return (R) new CommentEmojiGridAdapter();
            default:
                return null;
        }
    }
}
