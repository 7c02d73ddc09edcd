/*
 * Rewrites the span list of a hashtag TextSegment and returns the same segment, mutated in place.
 * It first tints every TagClickSpan with the captured color. When the segment's extra is a
 * TextExtraStruct, it can then replace the whole span list. One case is a segment that isAtMention
 * treats as an @-mention. The other is an extra with type 1 and subtype 15, which gets a themed
 * foreground color and is reported.
 */
package app.feed;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AwemeLinkSpan extends Lambda implements Function1 {
    public int color;
    public Aweme aweme;
    public Context context;
    public float spacing;
    public String text;

    public AwemeLinkSpan(int i, Context context, float f, String str, Aweme aweme) {
        super(1);
        this.color = i;
        this.context = context;
        this.spacing = f;
        this.text = str;
        this.aweme = aweme;
    }

    @Override
    public final Object invoke(Object tag) {
        TextSegment m = (TextSegment) tag;
        // Only hashtag segments are changed; any other type passes through untouched.
        if (m.type == RichTextType.HASHTAG) {
            for (Object span : m.spans) {
                if (span instanceof TagClickSpan) {
                    ((TagClickSpan) span).color = color;
                }
            }
            // Without a TextExtraStruct extra only the recoloring above applies.
            if (m.extra instanceof TextExtraStruct) {
                Object extra = m.extra;
                Objects.requireNonNull(extra, "");
                TextExtraStruct struct = (TextExtraStruct) extra;
                // The span list is cleared, so the recolored spans are dropped and replaced by a
                // zero-color TagClickSpan plus a mention span built from context, spacing and
                // text.
                if (DescriptionSpans.isAtMention(m.text, struct)) {
                    List<Object> spans = m.spans;
                    spans.clear();
                    spans.add(new TagClickSpan(0, 0.0F, struct));
                    spans.add(DescriptionSpans.createMentionSpan(context, spacing, struct, text));
                }
                // This check runs independently of the mention check; if both match, this later
                // clear wins and the segment ends with the foreground-color spans.
                if (struct.type == 1 && struct.subType == 15) {
                    List<Object> spans = m.spans;
                    spans.clear();
                    spans.add(new TagClickSpan(0, 0.0F, struct));
                    Integer resolvedColor = AttrResolver.resolveAttr(context, com.zhiliaoapp.musically.tg.R.attr.a3j);
                    // -1 is the ARGB int 0xFFFFFFFF (opaque white), used when the theme attribute
                    // can't be resolved.
                    int foregroundColor = resolvedColor != null ? resolvedColor.intValue() : -1;
                    spans.add(new ForegroundColorSpan(foregroundColor));
                    Pair[] pairs = new Pair[2];
                    String extraType = String.valueOf(struct.type);
                    pairs[0] = new Pair<>("extra_type", extraType);
                    String extraSubType = String.valueOf(struct.subType);
                    pairs[1] = new Pair<>("extra_sub_type", extraSubType);
                    // Sends the extra's type and subtype as strings under extra_type and
                    // extra_sub_type, with the aweme, under the text_extra label.
                    ExceptionReporter.report(2, "text_extra", aweme, MapUtils.mapOf(pairs));
                }
            }
        }
        return m;
    }
}
