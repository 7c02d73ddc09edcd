/*
 * A bold StyleSpan that first applies the typeface of its own AppTextPaint, sized 52, to both the
 * measuring paint and the drawing paint.
 */
package com.ss.android.ugc.aweme.views.span;

import app.feed.AppTextPaint;

import android.text.TextPaint;
import android.text.style.StyleSpan;

public final class TuxFontStyleSpan extends StyleSpan {
    public final AppTextPaint typefaceHolder;
    public int fontSize = 52;

    public TuxFontStyleSpan(byte b) {
        super(1);
        AppTextPaint textPaint = new AppTextPaint();
        // Field initialisers run before the constructor body, so fontSize is already 52 here.
        textPaint.setFontSize(this.fontSize);
        this.typefaceHolder = textPaint;
    }

    @Override
    public final void updateMeasureState(TextPaint p) {
        p.setTypeface(this.typefaceHolder.getTypeface());
        // The typeface is set before super, so the bold style is applied on top of it.
        super.updateMeasureState(p);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setTypeface(this.typefaceHolder.getTypeface());
        super.updateDrawState(ds);
    }
}
