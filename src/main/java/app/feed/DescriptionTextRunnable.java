/*
 * Builds the styled description for one Aweme off the main thread and posts the RenderResult to
 * the view model's main handler in a ResultRunnable; the result is null when nothing could be
 * built. When the item carries non-empty markup text, it merges items from the state's transformed
 * RichTextChain with the title. Otherwise it rearranges the segments of the state's
 * SpannableDescription around the first PURE segment and inserts the title. Both paths store the
 * title and the built text in textState.translation before producing the result.
 */
package app.feed;

import kotlin.jvm.internal.Ref.BooleanRef;
import app.runnable.ResultRunnable;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.ClientText;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class DescriptionTextRunnable implements Runnable {
    public final DescriptionViewModel viewModel;
    public final Aweme aweme;
    public Context any;
    public String oldLegacyTitleString;
    public float oldNewBizTextSize;
    public final boolean useCombined;

    public DescriptionTextRunnable(DescriptionViewModel descriptionViewModel, Aweme aweme, Context context, String str, float f, boolean combined) {
        this.viewModel = descriptionViewModel;
        this.aweme = aweme;
        this.any = context;
        this.oldLegacyTitleString = str;
        this.oldNewBizTextSize = f;
        this.useCombined = combined;
    }

    @Override
    public final void run() {
        System.currentTimeMillis();
        this.viewModel.hashCode();
        ClientText originalClientText = this.aweme.originalClientText;
        RenderResult result = null;
        CharSequence markupText;
        // Non-empty markup selects the RichTextChain path; a null client text, null markup or
        // empty markup falls to the SpannableDescription path.
        if (originalClientText != null && (markupText = originalClientText.markupText) != null
                && markupText.length() != 0) {
            DescriptionState textState = this.viewModel.textState;
            String title = this.oldLegacyTitleString;
            RichTextChain newTransformed = textState.transformed;
            // Without a transformed chain, result stays null and only the empty post happens.
            if (newTransformed != null) {
                ArrayList originalItems = new ArrayList<>();
                BooleanRef needProcessed = new BooleanRef();
                needProcessed.element = false;
                DescriptionUtils.flatMapSegments(newTransformed);
                // A first pass over the items lets the callback fill originalItems; needProcessed
                // starts false and is shared with it.
                newTransformed.mapItems(new ConsentCallbackTask(needProcessed, originalItems, 50));
                // The chain is read again from the state for the second pass; if it is null by
                // then, result stays null.
                RichTextChain transformedAgain = textState.transformed;
                if (transformedAgain != null) {
                    Collection items = new ArrayList<>();
                    DescriptionUtils.flatMapSegments(transformedAgain);
                    transformedAgain.mapItems((kotlin.jvm.functions.Function1) new ExposeCallbackHandler(items, 317));
                    // A space separates the collected items from the title, and is added only when
                    // there are any items.
                    if (!items.isEmpty()) {
                        items.add(new CharSequenceTextItem(" "));
                    }
                    // The items plus the title are combined with originalItems by
                    // CollectionReadUtils.merge into the final body.
                    List merged = CollectionReadUtils.merge(CollectionReadUtils.plus((Iterable) items,
                            (Iterable) Collections.singletonList(new CharSequenceTextItem(title))), originalItems);
                    // The merged list becomes a new RichTextChain; its char sequence goes into
                    // textState.translation with the title, and its sequence becomes the result.
                    RichTextChain descriptionBody = new RichTextChain(merged);
                    CharSequence sequence = descriptionBody.toCharSequence();
                    textState.translation = new DescriptionTranslationData(title, sequence, EmptyList.INSTANCE);
                    result = DescriptionUtils.toSequence(descriptionBody);
                }
            }
        } else {
            DescriptionState textState = this.viewModel.textState;
            Context context = this.any;
            String title = this.oldLegacyTitleString;
            float textSize = this.oldNewBizTextSize;
            SpannableDescription newtextSpannableItem = textState.text;
            result = null;
            // With no SpannableDescription, the result stays null.
            if (newtextSpannableItem != null) {
                int defaultInsertIdx = 0;
                int pureEnd = 0;
                // pureEnd counts the segments before the first PURE one. The loop does all its
                // work at that segment and then breaks, so a description with no PURE segment
                // yields null.
                for (TextSegment segment : newtextSpannableItem.segments) {
                    if (segment.type == RichTextType.PURE) {
                        if (pureEnd != -1) {
                            // Index of the first price or condition tag, -1 when there is none
                            Iterator<TextSegment> iterator = newtextSpannableItem.segments.iterator();
                            int firstTagIdx = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    firstTagIdx = -1;
                                    break;
                                }
                                TextSegment next = iterator.next();
                                // Only HASHTAG segments whose extra is a TextExtraStruct can stop
                                // the scan; any other segment just advances the index.
                                if (next.type == RichTextType.HASHTAG) {
                                    Object extra = next.extra;
                                    if (!(extra instanceof TextExtraStruct)) {
                                        extra = null;
                                    }
                                    TextExtraStruct nextTextExtra = (TextExtraStruct) extra;
                                    if (nextTextExtra != null && MentionChecker.isPriceTag(nextTextExtra)) {
                                        break;
                                    }
                                    Object extra2 = next.extra;
                                    if (!(extra2 instanceof TextExtraStruct)) {
                                        extra2 = null;
                                    }
                                    TextExtraStruct conditionExtra = (TextExtraStruct) extra2;
                                    if (conditionExtra != null && MentionChecker.isConditionTag(conditionExtra)) {
                                        break;
                                    }
                                }
                                firstTagIdx++;
                            }
                            ArrayList arrayList = new ArrayList<>();
                            Iterator<TextSegment> segmentIterator = newtextSpannableItem.segments.iterator();
                            // PURE segments are dropped, WRAP segments survive only before
                            // pureEnd, and all others are kept, with a newline block put before
                            // the first price or condition tag. For [HASHTAG, WRAP, PURE, WRAP,
                            // price HASHTAG], pureEnd is 2 and firstTagIdx 4, giving [HASHTAG,
                            // WRAP, newline, price HASHTAG].
                            int i2 = 0;
                            while (segmentIterator.hasNext()) {
                                Object next = segmentIterator.next();
                                int i3 = i2 + 1;
                                if (i2 < 0) {
                                    ListFactory.throwIndexOverflow();
                                }
                                TextSegment textSpannableSegment2 = (TextSegment) next;
                                if (textSpannableSegment2.type != RichTextType.PURE && (textSpannableSegment2.type != RichTextType.WRAP
                                        || textSpannableSegment2.type == RichTextType.WRAP && i2 < pureEnd)) {
                                    if (i2 == firstTagIdx) {
                                        arrayList.add(RichTextBlocks.newline());
                                    }
                                    arrayList.add(textSpannableSegment2);
                                }
                                i2 = i3;
                            }
                            Iterator it = arrayList.iterator();
                            // categoryEnd ends as the index, in the filtered list, of the last
                            // category hashtag, or -1 if there is none.
                            int categoryEnd = -1;
                            int i5 = 0;
                            while (it.hasNext()) {
                                Object next2 = it.next();
                                int i6 = i5 + 1;
                                if (i5 < 0) {
                                    ListFactory.throwIndexOverflow();
                                }
                                TextSegment textSpannableSegment3 = (TextSegment) next2;
                                if (textSpannableSegment3.type == RichTextType.HASHTAG) {
                                    Object obj6 = textSpannableSegment3.extra;
                                    if (!(obj6 instanceof TextExtraStruct)) {
                                        obj6 = null;
                                    }
                                    // A later category tag always wins, because the indices only
                                    // grow.
                                    if (MarketplaceTextHelper.isCategoryTag((TextExtraStruct) obj6) && categoryEnd < i5) {
                                        categoryEnd = i5;
                                    }
                                }
                                i5 = i6;
                            }
                            // The title goes two places after the last category tag (at most at
                            // the end), or at the front. A category tag at 3 puts the title at 5.
                            int insertIdx = categoryEnd != -1 ? Math.min(categoryEnd + 2, arrayList.size()) : defaultInsertIdx;
                            CharSequenceSearchUtils.split(title, new String[]{"\n"}).isEmpty();
                            arrayList.addAll(insertIdx, Collections.singletonList(RichTextBlocks.ofText(title)));
                            SpannableDescription Builder = new SpannableDescription(arrayList);
                            // The click handler is carried over; the span loop below hands it to
                            // each TagClickSpan.
                            Builder.clickHandler = newtextSpannableItem.clickHandler;
                            String plainText = Builder.toPlainText();
                            // TruncateSpan is applied over every segment, with the context, text
                            // size and full plain text, before the spannable is built.
                            Builder.mapSegments(new TruncateSpan(context, textSize, plainText));
                            CharSequence sequence = Builder.buildSpannable();
                            // textState.translation is overwritten with the title and the built
                            // text; as in the markup path, the extra list is empty.
                            textState.translation = new DescriptionTranslationData(title, sequence, EmptyList.INSTANCE);
                            // A second spannable is assembled by hand: each non-WRAP segment's
                            // text is appended and its spans are set over exactly that range,
                            // while each WRAP segment becomes one space.
                            SpannableStringBuilder sb = new SpannableStringBuilder();
                            for (TextSegment segItem : Builder.segments) {
                                int start = sb.length();
                                if (segItem.type != RichTextType.WRAP) {
                                    sb.append(segItem.text);
                                    int end = sb.length();
                                    for (Object span : segItem.spans) {
                                        if (span instanceof TagClickSpan) {
                                            ((TagClickSpan) span).clickListener = Builder.clickHandler;
                                        }
                                        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE: text
                                        // inserted at a range's start joins the span, and text
                                        // inserted at its end does not.
                                        sb.setSpan(span, start, end, 17);
                                    }
                                    continue;
                                }
                                sb.append(" ");
                            }
                            // The hand-built spannable is attached as result.spanned, which
                            // buildLayouts prefers for the ellipsized layout.
                            result = Builder.toSequence();
                            result.spanned = sb;
                        }
                        break;
                    }
                    pureEnd++;
                }
            }
        }
        ((Handler) this.viewModel.mainHandler.getValue()).post(new ResultRunnable(result, this, 72));
    }
}
