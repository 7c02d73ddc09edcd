/*
 * RelativeLayout whose child views come from layout a4u, inflated into itself the first time
 * getLayoutView is called. Lazy lookups are built for the clj, cll and clk children, but only the
 * clj one is kept, and getContentView returns it as a TuxTextView.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public final class OverlayLayout extends RelativeLayout {
    public final Context context;
    public final LazyFactoryValue rootViewLazy;
    public final LazyFactoryValue contentViewLazy;

    public OverlayLayout(Context context, AttributeSet attributeSet) {
        // The two-argument constructor passes through the byte and char overloads, which differ
        // only in an ignored marker parameter; every path ends in the char overload.
        this(context, attributeSet, (byte) 0);
    }

    public OverlayLayout(Context context, AttributeSet attributeSet, byte b) {
        this(context, attributeSet, '\0');
    }

    public OverlayLayout(Context context, AttributeSet attributeSet, char c) {
        super(context, attributeSet, 0);
        this.context = context;
        this.rootViewLazy = LazyFactory.lazy(new LayoutViewFactory(this));
        LazyFactory.lazy(new CllViewLookup(this));
        this.contentViewLazy = LazyFactory.lazy(new CljViewLookup(this));
        LazyFactory.lazy(new ClkViewLookup(this));
    }

    public final View getLayoutView() {
        return (View) this.rootViewLazy.getValue();
    }

    public final TuxTextView getContentView() {
        // The cast means the clj view in the layout must be a TuxTextView, or this throws
        // ClassCastException.
        return (TuxTextView) this.contentViewLazy.getValue();
    }
}
