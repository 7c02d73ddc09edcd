/*
 * Adds clickable, coloured mention spans to comment text for each valid mention record, using a
 * colour taken once from the renderer for the context.
 */
package app.feed;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.ss.android.ugc.aweme.comment.list.util.MentionStyleSpan;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

public final class MentionSpanBuilder {
    public final Context context;
    public final Integer mentionColor;
    public final SpanRenderer renderer;

    public MentionSpanBuilder(Context context) {
        this.renderer = SpanRendererProvider.INSTANCE.getRenderer(context);
        // The colour is null when no renderer is available for the context, and that null is
        // passed on to each MentionStyleSpan.
        this.mentionColor = this.renderer != null ? Integer.valueOf(this.renderer.getColor()) : null;
        this.context = context;
    }

    public final void applyMentionSpans(SpannableStringBuilder spannableStringBuilder, List<? extends TextExtraStruct> list) {
        // A null list adds nothing; records that are null, have an invalid user id or fail
        // checkValid against the text are skipped.
        if (list != null) {
            for (TextExtraStruct textExtraStruct : list) {
                if (textExtraStruct != null && CharSequenceSearchUtils.INSTANCE.isValid(textExtraStruct.userId) && textExtraStruct.checkValid((CharSequence) spannableStringBuilder)) {
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of the
                    // mention is not taken into its spans.
                    spannableStringBuilder.setSpan(new MentionClickableSpan(textExtraStruct.userId), textExtraStruct.start, textExtraStruct.end, 33);
                    spannableStringBuilder.setSpan(new MentionStyleSpan(this.mentionColor), textExtraStruct.start, textExtraStruct.end, 33);
                }
            }
        }
    }
}
