/*
 * Rich-text visitor for long-flag and icon text items. It matches them by class alone and replaces
 * their spans with the custom span already stored on the text extra.
 */
package app.feed;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

public final class CustomSpanProvider implements RichTextVisitor {
    @Override
    public final boolean matches(MetadataCard<TextExtraRange> card) {
        return card instanceof LongFlagTextItem || card instanceof IconTextItem;
    }

    @Override
    public final void apply(MetadataCard<TextExtraRange> card) {
        TextExtraRange r = card.metadata;
        if (r != null) {
            TextExtraStruct extra = r.textExtra;
            if (extra != null) {
                List<Object> spans = card.payload;
                // matches checks only the class, so apply itself skips cards that have no range or
                // no extra.
                spans.clear();
                spans.add(extra.customSpan);
            }
        }
    }
}
