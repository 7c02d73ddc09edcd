package app.feed;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

/**
 * The factory for a row type nobody registered: a blank row that binds nothing, so the list
 * still shows instead of failing.
 */
public final class UnregisteredRowViewFactory implements Function1<ViewGroup, AdCommentViewHolder<?>> {
    public static final UnregisteredRowViewFactory INSTANCE = new UnregisteredRowViewFactory();

    @Override
    public AdCommentViewHolder<?> invoke(ViewGroup parent) {
        return new AdCommentViewHolder<Object>(new View(parent.getContext())) {
        };
    }
}
