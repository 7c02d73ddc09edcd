package app.feed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable text range that knows whether a finger is on it (pressed), so subclasses can dim
 * it, and whether it is underlined. clickDelay is the pause in milliseconds before a click is
 * acted on.
 */
public abstract class TouchableSpan extends ClickableSpan {
    public boolean pressed;
    public boolean underlined;
    public int clickDelay;

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public void setUnderlined(boolean underlined) {
        this.underlined = underlined;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(underlined);
    }
}
