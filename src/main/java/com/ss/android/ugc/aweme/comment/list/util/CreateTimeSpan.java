package com.ss.android.ugc.aweme.comment.list.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import androidx.core.content.ContextCompat;

import com.zhiliaoapp.musically.tg.R;

/** Styles a comment's creation time after its text in the muted color the comment separators use. */
public class CreateTimeSpan extends CharacterStyle {
    public final int color;

    public CreateTimeSpan(Context context) {
        this.color = ContextCompat.getColor(context, R.color.p1);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
    }
}
