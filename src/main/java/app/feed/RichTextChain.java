/*
 * Fluent pipeline over metadata cards: insertAt, flatten and mapItems each assign a new list to
 * items and return this, so calls chain, while sourceItems keeps the constructor argument.
 * toCharSequence expands composite cards, appends each card's text to a SpannableStringBuilder,
 * records its offsets on the card and applies the card's payload spans over that range.
 */
package app.feed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RichTextChain {

    public RichTextChain(Iterable<? extends MetadataCard<TextExtraRange>> initialItems) {
        this.sourceItems = (Iterable<MetadataCard<TextExtraRange>>) (Iterable) initialItems;
        this.items = initialItems;
    }
    public Iterable<? extends MetadataCard<TextExtraRange>> items;

    public final RichTextChain insertAt(int index, MetadataCard<TextExtraRange> item) {
        // index must be between 0 and the current size, or List.add throws.
        List<MetadataCard<TextExtraRange>> list = CollectionReadUtils.toMutableList(this.items);
        list.add(index, item);
        this.items = list;
        return this;
    }

    public final RichTextChain flatten() {
        Iterable<? extends MetadataCard<TextExtraRange>> iterable = this.items;
        ArrayList receiver = new ArrayList();
        for (MetadataCard<TextExtraRange> item : iterable) {
            // A CompositePresenter contributes whatever flattenChildren returns; every other card
            // stays as a single entry, in order.
            List<MetadataCard<TextExtraRange>> children =
                item instanceof CompositePresenter
                    ? ((CompositePresenter) item).flattenChildren()
                    : Collections.singletonList(item);
            CollectionEditUtils.addAll(receiver, children);
        }
        this.items = (List) receiver;
        return this;
    }

    public final RichTextChain mapItems(
        Function1<
            ? super MetadataCard<TextExtraRange>,
            ? extends MetadataCard<TextExtraRange>
        > function) {
        Iterable<? extends MetadataCard<TextExtraRange>> iterable = this.items;
        Collection collection = new ArrayList(
            CollectionSizeHintUtils.sizeOrDefault(iterable, 10)
        );
        for (Object item : iterable) {
            // Order is kept; each item is replaced by whatever the function returns.
            collection.add(((Function1) function).invoke(item));
        }
        this.items = (List) collection;
        return this;
    }

    public final CharSequence toCharSequence() {
        final Iterable<? extends MetadataCard<TextExtraRange>> iterable = this.items;
        // When AwemeMapUtils.isNotEmpty is false for items, an empty String is returned and no
        // card offsets are set.
        Iterable receiver = (List) (!AwemeMapUtils.isNotEmpty(iterable) ? null : iterable);
        if (receiver == null) return "";

        SpannableStringBuilder builder = new SpannableStringBuilder();
        ArrayList<MetadataCard<TextExtraRange>> flat = new ArrayList();
        // This expands cards the same way as flatten() but leaves items unchanged.
        for (MetadataCard<TextExtraRange> element : (Iterable<MetadataCard<TextExtraRange>>) receiver) {
            CollectionEditUtils.addAll(flat,
                element instanceof CompositePresenter
                    ? ((CompositePresenter) element).flattenChildren()
                    : Collections.singletonList(element));
        }
        for (MetadataCard<TextExtraRange> card : flat) {
            int start = builder.length();
            builder.append(card.getText());
            int end = builder.length();
            // Example: cards with texts of length 3 then 2 get offsets 0 to 3 and 3 to 5.
            card.currentX = start;
            card.currentY = end;

            Iterator iterator = card.payload.iterator();
            while (iterator.hasNext()) {
                // SPAN_INCLUSIVE_EXCLUSIVE lets a span grow with text inserted at its start but
                // not at its end.
                builder.setSpan(iterator.next(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
    public final Iterable<MetadataCard<TextExtraRange>> sourceItems;
}
