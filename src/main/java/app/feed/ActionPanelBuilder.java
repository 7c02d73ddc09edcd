/*
 * Builds the content view of a bubble tip as a container of icon-and-text rows. The row that is
 * always present is preceded, when showExtraActions is true, by an extra row and a divider. Each
 * row's click goes to a SharedViewClickDispatcher that carries this builder and that row's own
 * numeric code.
 */
package app.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zhiliaoapp.musically.tg.R;

public final class ActionPanelBuilder extends BaseBubbleTip {
    /**
     * Read only when createContentView runs, so changing it afterwards has no effect on a view
     * that was already built.
     */
    public boolean showExtraActions;

    public ActionPanelBuilder(View anchor, Activity context, BubbleListener listener, boolean showExtra) {
        super(anchor, context, listener);
        this.showExtraActions = showExtra;
    }

    @Override
    public final View createContentView() {
        ViewGroup container = createContainerLayout();

        if (showExtraActions) {
            View item1 = createIconTextLayout(R.drawable.a5l, R.string.cvw);
            // Each row gets its own SharedViewClickDispatcher code, 112 or 113.
            item1.setOnClickListener(new SharedViewClickDispatcher(this, 112));
            container.addView(item1);
            // The divider is added only inside this branch, so a panel with a single row has no
            // divider.
            container.addView(createDivider());
        }

        View item2 = createIconTextLayout(R.drawable.a5j, R.string.cw3);
        item2.setOnClickListener(new SharedViewClickDispatcher(this, 113));
        container.addView(item2);

        return container;
    }
}
