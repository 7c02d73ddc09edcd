package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

/**
 * Marks the searchable keywords of a comment: each text extra carrying a search keyword gets a
 * SearchWordSpan (opens search, reports its exposure) in the theme's link colour.
 */
public final class CommentSearchSpanRenderer implements SpanRenderer {
    private final int color;

    public CommentSearchSpanRenderer(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorLink});
        this.color = a.getColor(0, 0xFF0000FF);
        a.recycle();
    }

    @Override
    public void applySpan(SpannableStringBuilder builder, CommentHighlightInfo info) {
        if (info == null || info.comment == null || info.comment.textExtra == null) {
            return;
        }
        for (TextExtraStruct extra : info.comment.textExtra) {
            if (extra == null || extra.searchKeyword == null || extra.searchKeyword.isEmpty() || !extra.checkValid(builder)) {
                continue;
            }
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            builder.setSpan(new SearchWordSpan(info, extra), extra.start, extra.end, 33);
            builder.setSpan(new ForegroundColorSpan(color), extra.start, extra.end, 33);
        }
    }

    @Override
    public int getColor() {
        return color;
    }
}
