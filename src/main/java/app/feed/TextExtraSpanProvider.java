/*
 * Rich-text visitor for @-mentions. It matches valid ranges that DescriptionSpans.isAtMention
 * accepts for the card's text. It replaces their spans with a click span that sends the extra to
 * the listener, plus a mention span built from the context, text size and label.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextExtraSpanProvider implements RichTextVisitor {
    public Function1 clickListener;
    public Context context;
    public float textSize;
    public String label;

    public TextExtraSpanProvider(Function1 clickListener, Context context, float textSize, String label) {
        this.clickListener = clickListener;
        this.context = context;
        this.textSize = textSize;
        this.label = label;
    }

    @Override
    public final boolean matches(MetadataCard<TextExtraRange> card) {
        TextExtraRange r = card.metadata;
        return r != null && r.isValid() && DescriptionSpans.isAtMention(card.getText(), r.textExtra);
    }

    @Override
    public final void apply(MetadataCard<TextExtraRange> card) {
        TextExtraRange r = card.metadata;
        if (r != null) {
            TextExtraStruct extra = r.textExtra;
            if (extra != null) {
                List<Object> spans = card.payload;
                // Previous spans are cleared so that applying again does not stack them.
                spans.clear();
                // With color 0 and alpha factor 0, the click span uses the paint's link color and
                // is drawn with alpha 0 while pressed.
                TextExtraSpan clickSpan = new TextExtraSpan(0, 0.0f, extra);
                clickSpan.clickListener = clickListener;
                spans.add(clickSpan);
                spans.add(DescriptionSpans.createMentionSpan(context, textSize, extra, label));
            }
        }
    }
}
