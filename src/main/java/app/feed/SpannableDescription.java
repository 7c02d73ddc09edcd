/*
 * Description built from ordered text segments, each carrying its own spans: mapSegments rewrites
 * the segment list, buildSpannable joins the segments into one spannable with each span covering
 * its own segment, and toPlainText joins the same texts without spans. clickHandler is pushed into
 * TagClickSpans only when building.
 */
package app.feed;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpannableDescription {

    public Function1<Object, Unit> clickHandler;

    public List<TextSegment> segments;

    public SpannableDescription(List<TextSegment> segments) {
        this.segments = segments;
    }

    public final RenderResult toSequence() {
        CharSequence sequence = buildSpannable();
        return new RenderResult(sequence);
    }

    public final SpannableDescription mapSegments(Function1<? super TextSegment, TextSegment> block) {
        Iterable source = segments;
        // Results go into a new list assigned to segments, so the previous list object is left
        // unchanged.
        Collection destination = new ArrayList(CollectionSizeHintUtils.sizeOrDefault(source, 10));
        Iterator iterator = source.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Object mapped = ((Function1) block).invoke(item);
            destination.add(mapped);
        }
        segments = (List) destination;
        return this;
    }

    public final CharSequence buildSpannable() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Iterator iterator = segments.iterator();
        while (iterator.hasNext()) {
            TextSegment current = (TextSegment) iterator.next();
            // Offsets are taken before and after appending, e.g. segments "Hi " and "@bob" give
            // the second segment's spans the range 3 to 7.
            int start = builder.length();
            builder.append(current.text);
            int end = builder.length();
            Iterator iterator2 = current.spans.iterator();
            while (iterator2.hasNext()) {
                Object span = iterator2.next();
                // Set clickHandler before building: TagClickSpans receive it here, and a later
                // change to the field does not reach spans already built.
                if (span instanceof TagClickSpan) {
                    ((TagClickSpan) span).clickListener = clickHandler;
                }
                builder.setSpan(span, start, end, 17);
            }
        }
        return builder;
    }

    public final String toPlainText() {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = segments.iterator();
        while (iterator.hasNext()) {
            TextSegment segment = (TextSegment) iterator.next();
            builder.append(segment.text);
        }
        return builder.toString();
    }
}
