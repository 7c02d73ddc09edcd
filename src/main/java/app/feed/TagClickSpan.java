package app.feed;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tag or mention in a description: drawn in color (the link colour when 0), faded to
 * pressedAlpha while pressed, and handing its text extra to clickListener when clicked.
 */
public final class TagClickSpan extends TouchableSpan {
    public int color;
    public final float pressedAlpha;
    public final TextExtraStruct textExtra;
    public Function1<Object, Unit> clickListener;

    public TagClickSpan(int color, float pressedAlpha, TextExtraStruct textExtra) {
        this.color = color;
        this.pressedAlpha = pressedAlpha;
        this.textExtra = textExtra;
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.invoke(textExtra);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        int c = color != 0 ? color : textPaint.linkColor;
        if (pressed && pressedAlpha > 0f) {
            c = Color.argb(Math.round(Color.alpha(c) * pressedAlpha), Color.red(c), Color.green(c), Color.blue(c));
        }
        textPaint.setColor(c);
        textPaint.setUnderlineText(false);
    }
}
