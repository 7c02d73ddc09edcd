/*
 * Builds holders for ad comment sections by inflating a fixed layout into the section's view stub
 * and wrapping its root. Any other provider, or a section without a stub, goes to the base
 * factory.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

public final class StubAdViewHolderFactory extends AdViewHolderFactoryBase {
    @Override
    public final AdCardListenerBase createHolder(Context context, ValueProvider valueProvider) {
        if (valueProvider instanceof AdCommentSection) {
            ViewStub viewStub = ((AdCommentSection) valueProvider).viewStub;
            if (viewStub != null) {
                viewStub.setLayoutResource(R.layout.a1u);
                // A ViewStub can be inflated only once, so a second call for the same section
                // fails here.
                View inflate = viewStub.inflate();
                Objects.requireNonNull(inflate, "");
                // The cast requires the inflated layout's root to be a LinearLayout.
                LinearLayout layout = (LinearLayout) inflate;
                return new StubCommentViewHolder(layout);
            }
        }
        return super.createHolder(context, valueProvider);
    }
}
