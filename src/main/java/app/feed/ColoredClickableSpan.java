/*
 * Clickable text span that draws its text in a given color, bold and without underline, and
 * forwards taps to an optional click listener.
 */
package app.feed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ColoredClickableSpan extends ClickableSpan {
    public int color;
    public View.OnClickListener listener;

    public ColoredClickableSpan(int i, View.OnClickListener listener) {
        this.color = i;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener onClickListener = this.listener;
        // A null listener turns the tap into a no-op.
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // super runs first so that the color, typeface and underline set below replace the
        // defaults it applies.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setUnderlineText(false);
    }
}
