/*
 * Click listener for a WrappedView's container that passes each click on to the wrapped content
 * view through performClick.
 */
package app.feed;

import android.view.View;

public
        final
        class ClickForwarder implements View.OnClickListener {

    public WrappedView holder;

    public ClickForwarder(WrappedView wrappedView) {
        holder = wrappedView;
    }

    @Override
    public final void onClick(View view) {
        WrappedView wrappedView = holder;
        wrappedView.content.performClick();
    }

}
