package com.ss.android.ugc.aweme.comment.input.text;

import android.text.style.ForegroundColorSpan;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

/**
 * Colours a mention typed into the comment box and carries the mention's text extra, whose start
 * and end are read back from the span's position when the comment is sent.
 */
public final class CommentMentionSpan extends ForegroundColorSpan {
    public final TextExtraStruct textExtra;

    /** The mention as inserted (e.g. "@ann"); the span is dropped once the text under it differs. */
    public String mentionText;

    public CommentMentionSpan(int color, TextExtraStruct textExtra) {
        super(color);
        this.textExtra = textExtra;
    }
}
