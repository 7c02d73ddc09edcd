/*
 * Stateless singleton decorator that uses the given view only for its context and returns a new
 * ContactsLoadingView built from that context.
 */
package app.feed;

import android.content.Context;
import android.view.View;

public final class EmptyViewFactory
        implements ViewDecorator {
    public static final EmptyViewFactory INSTANCE = new EmptyViewFactory();

    @Override
    public final View decorate(View view) {
        Context context = view.getContext();
        return new ContactsLoadingView(context);
    }
}
