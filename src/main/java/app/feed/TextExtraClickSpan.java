/*
 * Clickable span for a text-extra item: taps pass the item to a weakly held listener unless
 * ViewClickThrottle reports a rapid click for the 1200 window, and drawing picks a colour by
 * priority, dims it while pressed and never underlines.
 */
package app.feed;

import android.text.TextPaint;
import android.view.View;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.lang.ref.WeakReference;

public final class TextExtraClickSpan extends TouchableSpan {

    public WeakReference<OnTextExtraClickListener> listenerRef;

    public TextExtraStruct textExtra;

    public int color;

    public WeakReference<TextExtraCallback> callbackRef;

    public int highlightColor;

    public TextExtraClickSpan(OnTextExtraClickListener listener, TextExtraStruct textExtraStruct, int color, int highlightColor, byte b) {
        // Held weakly, so the span does not keep the listener alive; once it is collected, clicks
        // do nothing.
        this.listenerRef = new WeakReference<>(listener);
        this.textExtra = textExtraStruct;
        this.color = color;
        this.callbackRef = new WeakReference<>(null);
        this.highlightColor = highlightColor;
        this.clickDelay = 200;
    }

    @Override
    public final void setUnderlined(boolean z) {
        this.callbackRef.get();
        super.setUnderlined(z);
    }

    @Override
    public final void onClick(View view) {
        if (!ViewClickThrottle.isRapidClick(view, 1200L)) {
            OnTextExtraClickListener listener = this.listenerRef.get();
            if (listener != null) {
                listener.onClick(view, this.textExtra);
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        int i;
        // Priority is a non-zero highlight colour, then a non-zero colour, then the paint's link
        // colour, with 0 meaning unset; e.g. highlight 0 and colour 0 use linkColor.
        int override = this.highlightColor;
        if (override != 0) {
            i = override;
        } else {
            i = this.color;
            if (i == 0) {
                i = textPaint.linkColor;
            }
        }
        if (pressed) {
            i = ColorAlphaHelper.dimColor(i);
        }
        textPaint.setColor(i);
        // Always off here, whatever setUnderlined stored, since the base draw state is not
        // applied.
        textPaint.setUnderlineText(false);
    }
}
