/*
 * Clickable text span that carries an arbitrary data object. A click passes the data to the
 * listener unless it repeats within 1200 ms. While pressed, the text alpha is scaled by
 * alphaFactor.
 */
package app.feed;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextExtraSpan extends BaseClickableSpan implements IClickableSpan {
    public final Object data;
    public boolean pressed;
    /**
     * Multiplies the text alpha while pressed; 1.0 leaves it unchanged.
     */
    public final float alphaFactor;
    /**
     * 0 means the paint's link color is used instead.
     */
    public int color;
    public Function1<Object, Unit> clickListener;

    public TextExtraSpan(int color, float alphaFactor, Object data) {
        this.color = color;
        this.alphaFactor = alphaFactor;
        this.data = data;
    }

    @Override
    public final void onDown() {
        pressed = true;
    }

    @Override
    public final void onUp() {
        pressed = false;
    }

    @Override
    public final void onClick(View widget) {
        if (ClickThrottle.isRapidClick(widget, 1200L))
            return;
        // With a null listener, the click does nothing.
        Function1 listener = clickListener;
        if (listener != null) {
            listener.invoke(data);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        int actualColor = color;
        // Example: color 0, a link color with alpha 255 and an alphaFactor of 0.5 give alpha 127
        // while pressed and 255 otherwise.
        if (actualColor == 0) {
            actualColor = ds.linkColor;
        }
        float alpha = pressed ? alphaFactor : 1.0f;
        actualColor = Color.argb((int) (Color.alpha(actualColor) * alpha),
                Color.red(actualColor), Color.green(actualColor), Color.blue(actualColor));
        ds.setColor(actualColor);
    }
}
