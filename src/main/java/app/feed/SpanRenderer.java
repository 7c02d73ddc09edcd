/*
 * Adds spans for a highlighted comment to a text builder and supplies a color.
 */
package app.feed;

import android.text.SpannableStringBuilder;

public interface SpanRenderer {
    void applySpan(SpannableStringBuilder builder, CommentHighlightInfo info);

    int getColor();
}
