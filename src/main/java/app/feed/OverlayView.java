package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dimmed area behind a long-press panel (layout id c_u). The dialogs give it a click
 * listener and size it to a share of the screen height.
 */
public class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }

    public OverlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
