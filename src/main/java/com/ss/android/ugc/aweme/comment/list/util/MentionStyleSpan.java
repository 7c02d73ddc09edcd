package com.ss.android.ugc.aweme.comment.list.util;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Styles an @mention in comment text: bold, and in the given color when one is given (null keeps
 * the text color).
 */
public class MentionStyleSpan extends CharacterStyle {
    public final Integer color;

    public MentionStyleSpan(Integer color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        if (color != null) {
            paint.setColor(color);
        }
        paint.setFakeBoldText(true);
    }
}
