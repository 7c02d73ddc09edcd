/*
 * Text strategy that leaves TextViews unchanged and reports a 0.8 scale.
 */
package app.feed;

import android.widget.TextView;

public final class DefaultTextStrategy extends ViewScaler {
    @Override public final void applyTextStyle(TextView textView) {
    }

    @Override public final float getScale() {
        return 0.8F;
    }
}
