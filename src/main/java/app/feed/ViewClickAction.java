package app.feed;

import android.view.View;

/**
 * A click listener holding one view, one body per index.
 * 227: the close button of the expanded push-card pendant (PushCardController.onKeyValueChanged):
 * the pendant is hidden.
 */
public final class ViewClickAction implements View.OnClickListener {
    public final Object target;
    public final int index;

    public ViewClickAction(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 227:
                ((View) target).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
