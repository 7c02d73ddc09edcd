/*
 * Steps of a RichTextChain pipeline for descriptions: each method edits the chain in place through
 * filters, item mapping or flattening and returns it, so calls can be chained, and toSequence
 * turns the result into a RenderResult. applyMarkupExtras also sends an exception report when its
 * mapping sets a flag.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.ClientText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DescriptionUtils {

    public static final RichTextChain appendSpacer(RichTextChain body) {
        RichTextHelper.applyFilters(body, Collections.singletonList(new CustomSpanProvider()));
        return body;
    }

    public static RichTextChain applyDecorations(RichTextChain body, Context context, float scale, Aweme aweme, String enterFrom, Function1<Object, Unit> callback) {
        // Both providers share the click callback and are passed in order, text extras first and
        // challenges second.
        RichTextHelper.applyFilters(body, MutableListUtils.listOf(new RichTextVisitor[]{new TextExtraSpanProvider(callback, context, scale, enterFrom), new ChallengeSpanProvider(callback, context, aweme)}));
        return body;
    }

    public static final RichTextChain applyMarkupExtras(RichTextChain body, Aweme aweme, String enterFrom) {
        // The handler run by mapItems sets this flag; one call sends at most one report however
        // many items set it.
        BooleanRef hasMarkupExtras = new BooleanRef();
        hasMarkupExtras.element = false;
        body.mapItems((Function1) new ExposeCallbackHandler(hasMarkupExtras, 318));
        if (hasMarkupExtras.element) {
            Pair[] pairs = new Pair[1];
            ClientText clientText = aweme.originalClientText;
            // markup_text is null when the Aweme has no original client text.
            String markupText = clientText != null ? clientText.markupText : null;
            pairs[0] = new Pair("markup_text", markupText);
            ExceptionReporter.report(1, enterFrom, aweme, MapUtils.mapOf(pairs));
        }
        return body;
    }

    public static final void fillSpans(MetadataCard<TextExtraRange> card, int color, int style, Function1<Object, Unit> callback) {
        // Clearing first means repeated calls replace the card's spans instead of stacking them.
        card.payload.clear();
        TextExtraRange tag = card.metadata;
        // With no metadata the click span gets a null text extra.
        TagClickSpan clickSpan = new TagClickSpan(color, 0.75F, tag != null ? tag.textExtra : null);
        clickSpan.clickListener = callback;
        card.payload.add(clickSpan);
        card.payload.add(new FontStyleSpan(style, true));
    }

    /**
     * True for a NestedGroupMarker card. A composite counts only when one of its children is itself a
     * composite that passes this check, so a NestedGroupMarker child that is not a composite does not count.
     */
    public static final boolean hasNestedGroup(MetadataCard<TextExtraRange> card) {
        if (card instanceof NestedGroupMarker) {
            return true;
        } else {
            if (card instanceof CompositePresenter) {
                Iterable children = ((CompositePresenter) card).children;
                if (!((Collection) children).isEmpty()) {
                    Iterator iterator = children.iterator();
                    while (iterator.hasNext()) {
                        MetadataCard child = (MetadataCard) iterator.next();
                        // Recursion depth follows the nesting depth of composite cards.
                        if (child instanceof CompositePresenter && hasNestedGroup(child)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    public static final RenderResult toSequence(RichTextChain body) {
        CharSequence sequence = body.toCharSequence();
        return new RenderResult(sequence);
    }

    public static final RichTextChain flatMapSegments(RichTextChain body) {
        Function1 flatten = LambdaHandler.getCached(151);
        Iterable source = body.items;
        // Each item expands into zero or more items in the same order; an item mapped to an empty
        // iterable is dropped.
        Collection destination = new ArrayList();
        Iterator iterator = source.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Iterable mapped = (Iterable) flatten.invoke(item);
            kotlin.collections.CollectionsKt.addAll(destination, mapped);
        }
        // The chain's item list is replaced by a new list rather than changed in place.
        body.items = (List) destination;
        return body;
    }
}
