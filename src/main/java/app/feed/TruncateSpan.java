/*
 * Replaces all MentionSpans on a text segment with one freshly built mention span, made from
 * context, spacing, text and the segment's extra. A segment without any MentionSpan passes through
 * unchanged.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TruncateSpan extends Lambda implements Function1 {
    public Context context;
    public float spacing;
    public String text;

    public TruncateSpan(Context context, float f, String str) {
        super(1);
        this.context = context;
        this.spacing = f;
        this.text = str;
    }

    @Override
    public final Object invoke(Object tag) {
        TextSegment m = (TextSegment) tag;
        Iterable iterable = m.spans;
        Collection arrayList = new ArrayList();
        // Matches are collected first and removed afterwards, so the span list is not modified
        // while it is being iterated.
        for (Object next : iterable) {
            if (next instanceof MentionSpan) {
                arrayList.add(next);
            }
        }
        if (!((List) arrayList).isEmpty()) {
            m.spans.removeAll((List) arrayList);
            arrayList = m.spans;
            tag = context;
            float f = spacing;
            Object extra = m.extra;
            // Precondition: the extra must be non-null, or this throws, and must be a
            // TextExtraStruct, or the cast fails.
            Objects.requireNonNull(extra, "");
            // The new span is appended at the end, so [A, Mention, B] becomes [A, B, newMention].
            arrayList.add(DescriptionSpans.createMentionSpan((Context) tag, f, (TextExtraStruct) extra, text));
        }
        return m;
    }
}
