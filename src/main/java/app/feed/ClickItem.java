package app.feed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable stretch of text drawn in normalColor, or in pressedColor while pressed, without the
 * link underline. Subclasses say what a click does.
 */
public abstract class ClickItem extends ClickableSpan {
    public final int normalColor;
    public final int pressedColor;
    public boolean pressed;

    public ClickItem(int normalColor, int pressedColor) {
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(pressed ? pressedColor : normalColor);
        paint.setUnderlineText(false);
    }
}
