/*
 * A StyleSpan variant holding a colour; its draw-state update sets that colour on the paint in
 * place of the inherited draw styling.
 */
package com.ss.android.ugc.aweme.views.span;

import android.text.TextPaint;
import android.text.style.StyleSpan;

public class ColorStyleSpan extends StyleSpan {
    public int color;

    public ColorStyleSpan(int style, int color) {
        super(style);
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(this.color);
    }
}
