/*
 * Link span drawn in one fixed accent colour without underline, passing taps to an optional click
 * listener unless the throttle reports a rapid click.
 */
package app.feed;

import android.text.TextPaint;
import android.view.View;

public final class ThrottledAccentLinkSpan extends TouchableSpan {

    public View.OnClickListener clickListener;

    @Override
    public final void onClick(View view) {
        if (!ViewClickThrottle.isRapidClick(view, 1200L) && this.clickListener != null) {
            this.clickListener.onClick(view);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Set after the base state, so it overrides any colour the base applied.
        textPaint.setColor(-119723);
        textPaint.setUnderlineText(false);
    }
}
