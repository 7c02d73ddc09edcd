/*
 * Builds the styled, clickable description for a feed video and hands it to the host's main
 * handler. The run method takes one of two paths. If the aweme has non-empty original client
 * markup, it parses that markup into a RichTextChain, with an optional marketplace prefix and
 * price or condition suffix, and runs span mappers over it. Otherwise it cuts aweme.desc into
 * TextSegments using the aweme's text extras. Both paths post an OriginalTransData to
 * host.layoutData, set host.hashtagCount and produce a rendered sequence, which host.buildLayouts
 * turns into two layouts that are posted with this task. Text extras on the aweme are changed in
 * place along the way.
 */
package app.feed

import android.text.Layout
import android.text.TextUtils
import Y.ARunnableS1S0300000_1
import com.ss.android.ugc.aweme.ab.IdentifyMarketplaceExp
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.zhiliaoapp.musically.tg.R
import kotlin.jvm.internal.Ref

/**
 * Builds the description text and its layouts, then posts the result to the host's handler.
 */
class DescriptionRenderTask(
    @JvmField val host: DescriptionLayoutHelper,
    @JvmField val creationTime: Long,
    @JvmField val aweme: Aweme,
    @JvmField var tuxTextView: TuxTextView?,
    @JvmField val highPriority: Boolean
) : Runnable {

    override fun run() {
        System.currentTimeMillis()
        host.hashCode()
        System.currentTimeMillis()
        // The one listener is handed to the style mapper, both span providers and the segment
        // list, so every clickable range on either path reports through the same
        // AnchorLoadCallback.
        val clickListener = AnchorLoadCallback(host, aweme, 55) as (Any?) -> Unit
        val originalClientText = aweme.originalClientText
        val rendered: RenderResult
        // A null client text or a null or empty markupText both fall to the plain-description path
        // below.
        if (originalClientText != null && !originalClientText.markupText.isNullOrEmpty()) {
            var suffix = ""
            var markupText = originalClientText.markupText
            val clientTextExtra = originalClientText.textExtra
            if (clientTextExtra != null) {
                // Copy hashtag ids from the aweme's own text extras
                for (struct in clientTextExtra) {
                    // For each client extra with a valid hashtag name, every aweme extra with the
                    // same name overwrites its cid and isCommerce, so with several matches the
                    // last one wins; these client extras are mutated in place.
                    if (HashtagChecker.instance.isValid(struct.hashTagName)) {
                        val awemeTextExtra = aweme.textExtra
                        if (awemeTextExtra != null) {
                            for (other in awemeTextExtra) {
                                if (struct.hashTagName == other.hashTagName) {
                                    struct.cid = other.cid
                                    struct.isCommerce = other.isCommerce
                                }
                            }
                        }
                    }
                }
            }
            if (aweme.isMarketplace() && IdentifyMarketplaceExp.isEnabled()) {
                markupText = "<mkt id=\\\"marketplace\\\">" + MarketplaceTextHelper.getMarketplaceLabel() + "</mkt> " + markupText
                // The price replaces the still-empty suffix and the condition is appended after
                // it, so with both the suffix reads price then condition.
                if (MarketplaceTextHelper.shouldShowMarketplaceInfo(aweme, "feed")) {
                    if (MarketplaceTextHelper.hasPrice(aweme)) {
                        suffix = "<mktp id=\\\"marketplacePrice\\\">" + MarketplaceTextHelper.getPrice(aweme) + "</mktp>"
                    }
                    if (MarketplaceTextHelper.hasCondition(aweme)) {
                        suffix = suffix + "<mktc id=\\\"marketplaceCondition\\\">" + MarketplaceTextHelper.getCondition(aweme) + "</mktc>"
                    }
                }
                // The line break is added only when price or condition produced text; with price
                // only the markup ends in "<br>" followed by the mktp element.
                if (!TextUtils.isEmpty(suffix)) {
                    markupText = markupText + "<br>" + suffix
                }
            }
            val extras = MarketplaceTextHelper.processTextExtra(originalClientText.textExtra, aweme, false, null, 0, host.availableWidth)
            // Each processed extra is wrapped through its clone() before being handed to the
            // parser.
            val markupExtras = extras.map { TextExtraRange(it.clone()) }.toMutableList()
            val parser: SequenceMatcherBase = RichTextParser(markupText, markupExtras)
            // Blocks are cleared before parsing, so after addAll they hold only this parse's
            // nodes.
            parser.blocks.clear()
            val parsedNodes = parser.parse(parser.text, parser.metadata)
            parser.blocks.addAll(parsedNodes)
            parsedNodes.size
            val document = RichTextChain(parser.blocks)
            val photoModeImageInfo = aweme.photoModeImageInfo
            if (photoModeImageInfo != null && photoModeImageInfo.hasTitle()) {
                // Both items go in at the same index, the title second, so with index 0 the chain
                // starts title, DefaultTextItem(0, 1), then the parsed items.
                val index = if (MarketplaceTextHelper.shouldInsertAfterFirst(aweme)) 1 else 0
                document.insertAt(index, DefaultTextItem(0, 1))
                document.insertAt(index, CharSequenceTextItem(aweme.photoModeImageInfo.title))
            }
            val context = host.context
            val layoutWidth = host.secondaryColor
            val textSize = host.availableWidth
            // flatten runs before any mapper, so every mapper below sees the flattened item list.
            document.flatten()
            document.mapItems(ExtraStyleMapper(clickListener, layoutWidth) as (MetadataCard<TextExtraRange>) -> MetadataCard<TextExtraRange>)
            val builder = StringBuilder()
            // Plain text is collected after the click spans are set and before the span handlers
            // that take it. CustomSpanProvider runs in its own later pass.
            document.mapItems(TextCollector(builder) as (MetadataCard<TextExtraRange>) -> MetadataCard<TextExtraRange>)
            val plainText = builder.toString()
            RichTextHelper.applyFilters(
                document,
                listOf<RichTextVisitor>(TextExtraSpanProvider(clickListener, context, textSize, plainText), ChallengeSpanProvider(clickListener, context, aweme))
            )
            RichTextHelper.applyFilters(document, listOf(CustomSpanProvider()))
            val scene = host.scene
            // The flag starts false and is left to ExposeCallbackHandler; however many items set
            // it, at most one report with code 1 is sent, carrying the raw markup text.
            val reportNeeded = Ref.BooleanRef()
            reportNeeded.element = false
            document.mapItems(ExposeCallbackHandler(reportNeeded, 318) as (MetadataCard<TextExtraRange>) -> MetadataCard<TextExtraRange>)
            if (reportNeeded.element) {
                ExceptionReporter.report(1, scene, aweme, mutableMapOf("markup_text" to aweme.originalClientText?.markupText))
            }
            // This path posts the chain with null segments, while the other path posts segments
            // with a null chain.
            host.layoutData.postUpdate(OriginalTransData(null, document))
            // Counts chain items whose cardType equals MarkupDefaults.DEFAULT.listTag().
            host.hashtagCount = document.items.filter { it.cardType == MarkupDefaults.DEFAULT.listTag() }.size
            rendered = DescriptionUtils.toSequence(document)
        } else {
            val scene = host.scene
            // The report value is "true" when client text was absent and "false" when only its
            // markup was empty.
            ExceptionReporter.report(0, scene, aweme, mutableMapOf("origin_client_text" to (originalClientText == null).toString()))
            val textExtra = aweme.textExtra
            if (textExtra != null) {
                // Clamp extras to the description bounds
                val size = textExtra.size
                // Clamps aweme.textExtra in place to the desc bounds; with a desc of length 10 an
                // extra (-2, 14) becomes (0, 10). The bounds come from desc, not from the tagged
                // text built next.
                for (i in 0 until size) {
                    val struct = aweme.textExtra[i]
                    if (struct != null) {
                        if (struct.start < 0) {
                            struct.start = 0
                        }
                        if (struct.end > aweme.desc.length) {
                            struct.end = aweme.desc.length
                        }
                    }
                }
            }
            val context = host.context
            // The marketplace tag may be prepended here, so text can be longer than desc; extras
            // are then processed with the true flag.
            val text = MarketplaceTextHelper.prependMarketplaceTag(aweme.desc, aweme, 0, "feed").toString()
            val extras = MarketplaceTextHelper.processTextExtra(aweme.textExtra, aweme, true, null, 0, host.availableWidth)
            val segmentList: SpannableDescription
            // With empty text or no extras the whole text becomes a single plain segment.
            if (text.isNotEmpty() && extras != null && !extras.isEmpty()) {
                val length = text.length
                val segments = ArrayList<TextSegment>()
                // Keeps only 0 <= start < length, 0 <= end <= length and start <= end; for length
                // 10, (3, 10) stays while (10, 10) is dropped.
                val validExtras = extras.filter {
                    it.start >= 0 && length > it.start && it.end >= 0 && length >= it.end && it.start <= it.end
                }
                val sorted = validExtras.sortedWith(TextExtraComparator())
                sorted.size
                extras.size
                // The position cursor marks how much of text has been emitted; each extra emits
                // the gap before it, then its own span.
                var position = 0
                for (struct in sorted) {
                    // An extra starting behind the cursor overlaps one already emitted and is
                    // skipped, except while the cursor is still 0; with (0, 5) then (3, 8), only
                    // 0–5 becomes a span.
                    if (struct.start < position && position != 0) {
                        continue
                    }
                    if (struct.start > position) {
                        segments.add(TextSegments.text(text.substring(position, struct.start)))
                    }
                    val part = text.substring(struct.start, struct.end)
                    // Types 0, 1 and 5 take the a5q theme color and types 2 and 3 the a7e color,
                    // falling back to 0 when unresolved; 65282 uses the extra's own color and bold
                    // flag.
                    when (struct.type) {
                        0, 1 -> {
                            val color = ThemeUtils.resolveColor(context, R.attr.a5q)
                            segments.add(TextSegments.span(part, color ?: 0, 42, struct, SegmentType.HASHTAG))
                        }
                        2 -> {
                            val color = ThemeUtils.resolveColor(context, R.attr.a7e)
                            segments.add(TextSegments.span(part, color ?: 0, 42, struct, SegmentType.HASHTAG))
                        }
                        3 -> {
                            val color = ThemeUtils.resolveColor(context, R.attr.a7e)
                            segments.add(TextSegments.span(part, color ?: 0, 42, struct, SegmentType.HASHTAG))
                        }
                        5 -> {
                            val color = ThemeUtils.resolveColor(context, R.attr.a5q)
                            segments.add(TextSegments.span(part, color ?: 0, 42, struct, SegmentType.HASHTAG))
                        }
                        6 -> {
                            segments.add(TextSegments.span(part, 0, 42, struct, SegmentType.SEARCH_TOP))
                        }
                        65281 -> {
                            segments.add(TextSegments.span(part, 0, 42, struct, SegmentType.HASHTAG))
                        }
                        65282 -> {
                            val color = struct.color
                            val textStyle = if (struct.boldText) 42 else 41
                            segments.add(TextSegments.span(part, color, textStyle, struct, SegmentType.CUSTOM_CLICK_SPAN))
                        }
                        else -> {
                            // For an unknown type the gap before it has already been emitted, and
                            // the cursor stops at its start, so its range later comes out as plain
                            // text. From cursor 0, an unknown extra (4, 9) emits 0–4 and leaves 4
                            // onward for the next gap.
                            position = struct.start
                            continue
                        }
                    }
                    val type = struct.type
                    val end = struct.end
                    // For these hashtag-like types a single space right after the span becomes
                    // TextSegments.SPACE and is skipped; in "#a b" with (0, 2) type 0 this gives
                    // span, SPACE, then tail "b".
                    val keepsSpace = type == 0 || type == 1 || type == 2 || type == 3 || type == 5
                    if (end < text.length && text[end] == ' ' && keepsSpace) {
                        segments.add(TextSegments.SPACE)
                        position = struct.end + 1
                        continue
                    }
                    position = struct.end
                }
                // Any text after the last extra is emitted as one plain tail segment.
                if (position < length) {
                    segments.add(TextSegments.text(text.substring(position, length)))
                }
                segmentList = SpannableDescription(segments)
            } else {
                segmentList = SpannableDescription(mutableListOf(TextSegments.text(text)))
            }
            val photoModeImageInfo = aweme.photoModeImageInfo
            if (photoModeImageInfo != null && photoModeImageInfo.hasTitle()) {
                // The title, plus a separator when desc is non-empty, goes into a copied list at
                // index 0 or 1, which is then assigned back to segments.
                val index = if (MarketplaceTextHelper.shouldInsertAfterFirst(aweme)) 1 else 0
                val titleSegments = ArrayList<TextSegment>()
                titleSegments.add(TextSegments.text(aweme.photoModeImageInfo.title))
                if (!TextUtils.isEmpty(aweme.desc)) {
                    titleSegments.add(TextSegments.separator())
                }
                val function: Function0<*> = ListSupplierLambda(titleSegments, 485)
                val merged = ArrayList(segmentList.segments)
                @Suppress("UNCHECKED_CAST")
                merged.addAll(index, function.invoke() as Collection<TextSegment>)
                segmentList.segments = merged
            }
            // Plain text is taken after the title insert, so AwemeLinkSpan sees the title as part
            // of the text.
            val plainText = segmentList.toPlainText()
            val context1 = host.context
            val layoutWidth = host.secondaryColor
            val textSize = host.availableWidth
            segmentList.mapSegments(AwemeLinkSpan(layoutWidth, context1, textSize, plainText, aweme) as (TextSegment) -> TextSegment)
            segmentList.mapSegments(LambdaHandler.getCached(150) as (TextSegment) -> TextSegment)
            segmentList.clickHandler = clickListener
            host.layoutData.postUpdate(OriginalTransData(segmentList, null))
            // Counts segments typed RichTextType.HASHTAG.
            host.hashtagCount = segmentList.segments.filter { it.type == RichTextType.HASHTAG }.size
            rendered = segmentList.toSequence()
        }
        System.currentTimeMillis()
        host.hashCode()
        System.currentTimeMillis()
        // Layouts are built on this thread before posting, so the handler receives the rendered
        // sequence together with finished layouts.
        val layouts: Pair<Layout, Layout> = host.buildLayouts(rendered, tuxTextView)
        System.currentTimeMillis()
        host.hashCode()
        host.mainHandler.post(ARunnableS1S0300000_1(this, rendered, layouts, 10))
    }
}
