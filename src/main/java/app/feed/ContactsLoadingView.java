package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Placeholder of the find-friends lists while their users load: a spinner in the middle.
 */
public final class ContactsLoadingView extends PageContentView {
    public ContactsLoadingView(Context context) {
        this(context, null);
    }

    public ContactsLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = BoxedDpConverter.dpToPx(ValueWrapper.wrap(24));
        addView(new LoadingSpinner(context), new LayoutParams(size, size, Gravity.CENTER));
    }
}
