package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

/**
 * One-argument functions by number. 141, 142: an item's id, to list the items of a loaded or
 * refreshed feed page.
 */
@SuppressWarnings("unchecked")
public final class _5Cg<P, R> implements Function1<P, R> {
    public final int index;

    public _5Cg(int index) {
        this.index = index;
    }

    public static <P, R> Function1<P, R> get$arr$(int index) {
        return new _5Cg<>(index);
    }

    @Override
    public R invoke(P arg) {
        switch (index) {
            case 141:
            case 142:
                return (R) String.valueOf(((Aweme) arg).aid);
            default:
                return null;
        }
    }
}
