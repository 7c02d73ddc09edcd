/*
 * Clickable span for a text-extra item that holds its listener strongly or weakly depending on
 * feature flag 32, passes the item on taps the throttle allows, and draws in its colour, dimmed
 * while pressed, without underline.
 */
package app.feed;

import android.text.TextPaint;
import android.view.View;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.lang.ref.WeakReference;

public final class WeakListenerTextExtraSpan extends TouchableSpan {

    public OnTextExtraClickListener listener;

    public WeakReference<OnTextExtraClickListener> listenerRef;

    public int color;

    public TextExtraStruct textExtra;

    public WeakListenerTextExtraSpan(OnTextExtraClickListener clickListener, TextExtraStruct textExtraStruct, int color) {
        // Only the field matching the flag at construction is filled; onClick rereads the flag and
        // looks only in its matching field.
        if (FeatureBitmask.hasFlags(32)) {
            this.listenerRef = new WeakReference<>(clickListener);
        } else {
            this.listener = clickListener;
        }
        this.textExtra = textExtraStruct;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        OnTextExtraClickListener clickListener;
        if (!ViewClickThrottle.isRapidClick(view, 1200L)) {
            if (FeatureBitmask.hasFlags(32)) {
                // A collected weak listener yields null, so the tap is ignored.
                clickListener = this.listenerRef != null ? this.listenerRef.get() : null;
            } else {
                clickListener = this.listener;
            }
            if (clickListener != null) {
                clickListener.onClick(view, this.textExtra);
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // A colour of 0 means unset and falls back to the paint's link colour.
        int i = this.color;
        if (i == 0) {
            i = textPaint.linkColor;
        }
        if (pressed) {
            i = ColorAlphaHelper.dimColor(i);
        }
        textPaint.setColor(i);
        textPaint.setUnderlineText(false);
    }
}
