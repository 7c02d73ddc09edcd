package app.feed;

import android.text.Layout;
import android.util.TypedValue;
import android.view.ViewTreeObserver;

/** Shrinks the first label's text once if it gets ellipsized on the first layout pass. */
public final class FirstLabelShrinkListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    public RecordOptionsPanel panel;

    public FirstLabelShrinkListener(RecordOptionsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onGlobalLayout() {
        // A null layout means the label has not been laid out yet. In that case nothing shrinks,
        // but the listener is still removed below.
        Layout textLayout = this.panel.firstLabel.getLayout();
        if (textLayout != null && textLayout.getEllipsisCount(0) > 0) {
            RecordOptionsPanel optionsPanel = this.panel;
            optionsPanel.firstLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        }
        this.panel.firstLabel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
