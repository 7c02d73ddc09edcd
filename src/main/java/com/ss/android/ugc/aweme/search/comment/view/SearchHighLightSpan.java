package com.ss.android.ugc.aweme.search.comment.view;

import android.text.style.ForegroundColorSpan;

/**
 * Draws the searched keyword in a comment in the highlight color; scenes subclass it to act on
 * each draw.
 */
public class SearchHighLightSpan extends ForegroundColorSpan {
    public SearchHighLightSpan(int color) {
        super(color);
    }
}
