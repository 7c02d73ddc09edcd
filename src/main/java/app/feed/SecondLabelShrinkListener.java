package app.feed;

import android.text.Layout;
import android.util.TypedValue;
import android.view.ViewTreeObserver;

/** Shrinks the second label's text once if it gets ellipsized on the first layout pass. */
public final class SecondLabelShrinkListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    public RecordOptionsPanel panel;

    public SecondLabelShrinkListener(RecordOptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onGlobalLayout() {
        // A null layout means the label has not been laid out yet. In that case nothing shrinks,
        // but the listener is still removed below.
        Layout textLayout = this.panel.secondLabel.getLayout();
        if (textLayout != null && textLayout.getEllipsisCount(0) > 0) {
            RecordOptionsPanel optionsPanel = this.panel;
            optionsPanel.secondLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        }
        this.panel.secondLabel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
