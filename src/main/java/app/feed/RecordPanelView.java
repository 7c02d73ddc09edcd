package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The record panel area of BaseRecordFragment's container (id d0l). The fragment only keeps it;
 * no code gives it content of its own, so it is a plain container.
 */
public class RecordPanelView extends FrameLayout {
    public RecordPanelView(Context context) {
        super(context);
    }

    public RecordPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
