/*
 * Holds a view and a presenter that are created lazily on first access, together with the parent
 * ViewGroup.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

public final class LazyViewHolder {
    public final LazyValue view;
    public final LazyValue presenter;
    public final ViewGroup parent;

    public LazyViewHolder(ViewGroup viewGroup) {
        this.parent = viewGroup;
        // parent is assigned first, before the lazy value that receives this is created.
        this.view = LazyFactory.create(new LazyInitializer(this, 98));
        this.presenter = LazyFactory.create(SharedLambdas.get$arr$(205));
    }

    /**
     * The first call runs the initializer; later calls return the same value, cast to View.
     */
    public final View getView() {
        return (View) this.view.getValue();
    }

    public final CommentEmojiGridAdapter getPresenter() {
        return (CommentEmojiGridAdapter) this.presenter.getValue();
    }
}
