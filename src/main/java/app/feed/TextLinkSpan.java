/*
 * Clickable span in a video description. A click reports text or text_blank, then either shows the
 * description popup or expands the text.
 */
package app.feed;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.view.View;

import java.lang.ref.WeakReference;

public final class TextLinkSpan extends ClickableLinkSpan {
    /**
     * Held weakly, so a click after the holder has been collected simply returns.
     */
    public WeakReference<VideoDescViewHolder> textRef;
    public boolean isReply;
    public SpannableStringBuilder text;
    public boolean requireLogin;

    public TextLinkSpan(VideoDescViewHolder holder, SpannableStringBuilder text, boolean isReply, boolean requireLogin) {
        this.textRef = new WeakReference<>(holder);
        this.text = text;
        this.isReply = isReply;
        this.requireLogin = requireLogin;
    }

    @Override
    public final void onClick(View view) {
        VideoDescViewHolder holder = this.textRef.get();
        if (holder == null) {
            return;
        }
        if (holder.descView != null) {
            // beforeMiddle decides which label goes into the report.
            if (holder.descView.beforeMiddle) {
                holder.reportDescClick("text", holder.descView.descId, holder.descView.descType);
            } else {
                holder.reportDescClick("text_blank", holder.descView.descId, holder.descView.descType);
            }
        }
        // With requireLogin set, the popup opens unless the click repeats within 1200 ms. If
        // AbFlagY is enabled, a rapid repeat does nothing. If it is not, a rapid repeat falls
        // through to expanding the text.
        if (this.requireLogin && AbFlagY.isEnabled()) {
            if (!ClickThrottle.isRapidClick(view, 1200L)) {
                holder.showDescPopup();
                return;
            }
            return;
        } else if (this.requireLogin && !ClickThrottle.isRapidClick(view, 1200L)) {
            holder.showDescPopup();
            return;
        } else {
            // Also reached on every click when requireLogin is false.
            holder.animateExpand(this.text, this.isReply, true);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Underlines are turned off.
        ds.setColor(Color.WHITE);
        ds.setUnderlineText(false);
    }
}
