/*
 * Builds the marketplace decoration for a post's description: an "@"-prefixed tag in front of the
 * text, plus optional "@price" and "@condition" tags on a second line. It also builds the matching
 * TextExtraStruct list, with character ranges that point into that composed text.
 * prependMarketplaceTag produces the string as "tag description\n@price@condition", and
 * buildExtraStructs assumes exactly that layout when it computes offsets. Every entry point first
 * checks Aweme.isMarketplace and IdentifyMarketplaceExp eligibility. Price and condition tags
 * appear only when shouldShowForScene passes, which depends on the scene and on OptionFlag.
 */
package app.feed

import android.text.TextUtils
import com.ss.android.ugc.aweme.ab.IdentifyMarketplaceExp
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.zhiliaoapp.musically.tg.R

object MentionChecker {

    /**
     * Struct type 0 together with this subType and TAG_ID_MARKETPLACE marks the leading
     * marketplace tag, and isMarketplaceTag checks all three.
     */
    private const val SUB_TYPE_MARKETPLACE = 3
    private const val TAG_ID_MARKETPLACE = "marketplace"
    private const val TAG_ID_MARKETPLACE_PRICE = "marketplacePrice"
    private const val TAG_ID_MARKETPLACE_CONDITION = "marketplaceCondition"

    @JvmStatic
    fun buildPriceAndConditionText(aweme: Aweme, scene: String): CharSequence {
        // The result is the price tag followed directly by the condition tag, with no separator,
        // for example "@<price>@<condition>". Either part is left out when hasPrice or
        // hasCondition is false. The result is empty when shouldShowForScene rejects the post.
        var text = ""
        if (shouldShowForScene(
                aweme,
                scene
            )
        ) {
            if (hasPrice(aweme)) {
                text += getPriceTag(aweme)
            }
            if (hasCondition(aweme)) {
                text += getConditionTag(aweme)
            }
        }

        return text
    }

    @JvmStatic
    fun prependMarketplaceTag(
        originalText: CharSequence,
        aweme: Aweme,
        maxDescLength: Int,
        scene: String
    ): CharSequence {
        // Non-marketplace posts and users outside the experiment get their text back unchanged.
        if (aweme.isMarketplace.not()) {
            return originalText
        }

        if (IdentifyMarketplaceExp.isEligible(IdentifyMarketplaceExp.INSTANCE.refreshStatus()).not()) {
            return originalText
        }
        val tag = getMarketplaceTag()
        // If the text already starts with the tag, it is returned as is, so calling this
        // repeatedly never stacks tags.
        if (originalText.startsWith(tag)) {
            return originalText
        }
        // An empty description yields only the tag, with no trailing space. buildExtraStructs
        // relies on this when text2 is empty.
        val tagWithDescription = if (originalText.isEmpty()) {
            tag
        } else {
            // Truncation applies only when DescLimitFlag.isDescLimitEnabled returns false and
            // maxDescLength is positive. For example, with maxDescLength 200, a 250-char
            // description keeps its first 200 chars.
            val truncatedText =
                if (DescLimitFlag.isDescLimitEnabled(aweme).not() && maxDescLength > 0
                    && originalText.length > maxDescLength
                ) {
                    originalText.subSequence(0, maxDescLength)
                } else {
                    originalText
                }
            "$tag $truncatedText"
        }

        val priceAndConditionText = buildPriceAndConditionText(aweme, scene)
        // The price and condition tags go on a new line after the description. buildExtraStructs
        // counts that "\n" as one char when it places their ranges.
        return if (TextUtils.isEmpty(priceAndConditionText).not()) {
            "$tagWithDescription\n${priceAndConditionText}"
        } else {
            tagWithDescription
        }
    }

    @JvmStatic
    fun getMarketplaceTag(): String {
        // The tag's length, not its content, is what buildExtraStructs uses to shift every range.
        return "@" + AppContext.application.getString(R.string.dl9)
    }

    @JvmStatic
    fun getExtraStructs(
        extraStructs: List<TextExtraStruct>?,
        aweme: Aweme,
        isListMode: Boolean,
        text: CharSequence?,
        maxLength: Int,
        textViewWith: Float
    ): List<TextExtraStruct> {
        // Feed callers use scene "feed", so price and condition tags here depend on OptionFlag
        // being 2 or 3.
        return buildExtraStructs(
            extraStructs,
            aweme,
            isListMode,
            text,
            maxLength,
            textViewWith,
            "feed"
        )
    }

    @JvmStatic
    fun buildExtraStructs(
        extraStructs: List<TextExtraStruct>?,
        aweme: Aweme,
        isListMode: Boolean,
        text: CharSequence?,
        maxLength: Int,
        textViewWith: Float,
        scene: String
    ): List<TextExtraStruct> {
        // When decoration is off, the given structs are returned untouched, or an empty list when
        // they are null.
        if (aweme.isMarketplace.not()) {
            return extraStructs ?: listOf()
        }

        if (IdentifyMarketplaceExp.isEligible(IdentifyMarketplaceExp.INSTANCE.refreshStatus()).not()) {
            return extraStructs ?: listOf()
        }

        // 1. prefix 数据偏移
        var offset = getMarketplaceTag().length + 1
        // The offset above counts the tag plus the space that prependMarketplaceTag writes after
        // it, so description ranges move right by tag length + 1.
        val aweme2 = aweme
        var text2: CharSequence = text ?: aweme.desc
        // This works out the length of the description part alone. When a composed text is passed
        // in, the tag and the trailing price or condition line are cut away first.
        val priceOrConditionSize = run {
            // 3. 删除重复的
            if (text != null) {
                val tag = getMarketplaceTag()
                if (text2.startsWith(tag)) {
                    val indexOfPrice = if (hasPrice(aweme2)) {
                        CharSequenceSearchUtils.indexOfString(text2, getPriceText(aweme2), 0, false)
                    } else {
                        -1
                    }
                    // Subtracting 2 steps back over the "\n@" before the price. Example with a
                    // 5-char tag and description "hello": the price text starts at index 13, so
                    // length is 11, and subSequence(6, 11) gives "hello". If the price is not
                    // found, the condition text is used as the end marker instead.
                    val length = if (hasPrice(aweme2) && indexOfPrice > 0) {
                        indexOfPrice - 2
                    } else if (hasCondition(aweme2)) {
                        val indexOfCondition =
                            CharSequenceSearchUtils.indexOfString(text2, getConditionText(aweme2), 0, false)
                        if (indexOfCondition > 0) {
                            indexOfCondition - 2
                        } else {
                            text2.length
                        }
                    } else {
                        text2.length
                    }
                    // A cut point at or before tag length + 1 means there is no description left,
                    // so text2 becomes empty.
                    text2 = if (length <= tag.length + 1) {
                        ""
                    } else {
                        text2.subSequence(tag.length + 1, length)
                    }
                }
            }

            // This mirrors the truncation in prependMarketplaceTag, so structs past the cut are
            // discarded below.
            if (!DescLimitFlag.isDescLimitEnabled(aweme) && maxLength > 0 && text2.length > maxLength) {
                maxLength
            } else {
                text2.length
            }
        }


        // Input structs are cloned, so the caller's list and objects are never shifted. In
        // non-list mode they are copied without position changes.
        val marketplaceExtraStructs = if (extraStructs.isNullOrEmpty()) {
            mutableListOf<TextExtraStruct>()
        } else {
            mutableListOf<TextExtraStruct>().apply {
                extraStructs.forEach { extraStruct ->
                    val struct = extraStruct.clone()
                    if (isListMode) {
                        // A struct is kept only if it lies inside the description. Example: with
                        // size 10 and offset 6, a struct [3,7) becomes [9,13), while [8,12) is
                        // dropped.
                        if (struct.start < priceOrConditionSize && struct.end <= priceOrConditionSize) {
                            struct.start += offset
                            struct.end += offset
                            add(struct)
                        }
                    } else {
                        add(struct)
                    }
                }
            }
        }

        // The marketplace struct always goes first. It gets a range covering the tag only in list
        // mode.
        marketplaceExtraStructs.add(0, TextExtraStruct().apply {
            type = 0
            subType = SUB_TYPE_MARKETPLACE
            tagId = TAG_ID_MARKETPLACE

            if (isListMode) {
                start = 0
                end = getMarketplaceTag().length
            }
        })

        // In list mode, the price range starts after the tag, the space, the description and the
        // "\n". Example: tag 5, description 10 gives 6 + 10 + 1 = 17. With no description, tag +
        // "\n" is also tag length + 1, so offset stays unchanged.
        offset = if (isListMode) {
            if (TextUtils.isEmpty(text2)) offset else offset + priceOrConditionSize + 1
        } else {
            0
        }

        if (shouldShowForScene(aweme, scene)) {
            if (hasPrice(aweme)) {
                val priceStruct = TextExtraStruct().apply {
                    type = 65281
                    tagId = TAG_ID_MARKETPLACE_PRICE
                    // The comment scene uses a different color and a 14dp text size instead of
                    // 13dp.
                    val numberColor = if (scene == "comment") {
                        R.color.ol
                    } else {
                        R.color.oq
                    }
                    customSpan = EllipsizeIconSpan(
                        AppContext.application,
                        textViewWith,
                        AppContext.application.resources.getColor(numberColor),
                        R.raw.icon_label_fill
                    ).apply {
                        iconPadding = DimenConverter.dp(12f)
                        textSize = DimenConverter.dp(if (scene == "comment") 14f else 13f)
                    }
                    if (isListMode) {
                        start = offset
                        // The range covers the whole price tag, including its "@".
                        end = offset + getPriceTag(aweme).length
                    }
                }
                marketplaceExtraStructs.add(priceStruct)
                // The condition tag follows the price immediately, because
                // buildPriceAndConditionText concatenates them with no separator.
                offset = priceStruct.end
            }

            if (hasCondition(aweme)) {
                val conditionStruct = TextExtraStruct().apply {
                    type = 65281
                    tagId = TAG_ID_MARKETPLACE_CONDITION
                    val numberColor = if (scene == "comment") {
                        R.color.p0
                    } else {
                        R.color.nz
                    }
                    customSpan = EllipsizeIconSpan(
                        AppContext.application,
                        textViewWith,
                        AppContext.application.resources.getColor(numberColor),
                        R.raw.icon_story_star
                    ).apply {
                        iconPadding = DimenConverter.dp(12f)
                        textSize = DimenConverter.dp(if (scene == "comment") 14f else 13f)
                    }
                    if (isListMode) {
                        start = offset
                        // Without a price, offset still holds the position after the "\n", so the
                        // condition starts the second line.
                        end = offset + getConditionTag(aweme).length
                    }
                }
                marketplaceExtraStructs.add(conditionStruct)
            }
        }

        return marketplaceExtraStructs
    }

    @JvmStatic
    fun isMarketplaceActive(aweme: Aweme?): Boolean {
        // Unlike shouldShowForScene, this ignores price, condition and OptionFlag, and only checks
        // the marketplace flag and the experiment.
        if (aweme == null) {
            return false
        }
        if (aweme.isMarketplace.not()) {
            return false
        }
        if (IdentifyMarketplaceExp.isEligible(IdentifyMarketplaceExp.INSTANCE.refreshStatus()).not()) {
            return false
        }

        return true
    }

    @JvmStatic
    fun isMarketplaceTag(extraStruct: TextExtraStruct?): Boolean {
        if (extraStruct == null) {
            return false
        }
        return 0 == extraStruct.type
                && SUB_TYPE_MARKETPLACE == extraStruct.subType
                && TAG_ID_MARKETPLACE == extraStruct.tagId
    }

    @JvmStatic
    fun isMarketplaceDisplayable(aweme: Aweme?): Boolean {
        if (aweme == null) {
            return false
        }
        if (aweme.isMarketplace.not()) {
            return false
        }
        // A post with neither a price nor a condition is never displayable.
        if (!hasPrice(aweme) && !hasCondition(aweme)) {
            return false
        }
        if (IdentifyMarketplaceExp.isEligible(IdentifyMarketplaceExp.INSTANCE.refreshStatus()).not()) {
            return false
        }
        // This accepts OptionFlag 1 or 4, while shouldShowForScene accepts 2 or 3 (or the comment
        // scene), so outside comments the two never both pass.
        return OptionFlag.getValue() == 1 || OptionFlag.getValue() == 4
    }

    @JvmStatic
    fun shouldShowForScene(aweme: Aweme?, scene: String): Boolean {
        if (aweme == null) {
            return false
        }
        if (aweme.isMarketplace.not()) {
            return false
        }
        if (!hasPrice(aweme) && !hasCondition(aweme)) {
            return false
        }
        if (IdentifyMarketplaceExp.isEligible(IdentifyMarketplaceExp.INSTANCE.refreshStatus()).not()) {
            return false
        }
        return scene == "comment" || OptionFlag.getValue() == 2 || OptionFlag.getValue() == 3
    }

    @JvmStatic
    fun isPriceTag(extraStruct: TextExtraStruct): Boolean {
        return extraStruct.type == 65281
                && TAG_ID_MARKETPLACE_PRICE == extraStruct.tagId
    }

    @JvmStatic
    fun isConditionTag(extraStruct: TextExtraStruct): Boolean {
        return extraStruct.type == 65281
                && TAG_ID_MARKETPLACE_CONDITION == extraStruct.tagId
    }

    @JvmStatic
    fun hasPrice(
        aweme: Aweme
    ): Boolean {
        // Only a strictly positive price counts; 0 or a negative value means no price tag.
        return aweme.mMarketplaceInfo.currentPrice > 0L
    }

    @JvmStatic
    fun hasCondition(
        aweme: Aweme
    ): Boolean {
        return TextUtils.isEmpty(getConditionText(aweme)).not()
    }

    @JvmStatic
    fun getPriceText(
        aweme: Aweme
    ): String {
        val priceText =
            MarketplaceCurrencyStore.getSavedCurrencySymbol() + CountFormatter.format(aweme.mMarketplaceInfo.currentPrice)
        return priceText
    }

    @JvmStatic
    fun getConditionText(
        aweme: Aweme
    ): String {
        // Only codes 0 to 2 map to a label. Any other code yields "", which makes hasCondition
        // false.
        return when (aweme.mMarketplaceInfo.condition) {
            0 -> AppContext.application.resources.getString(R.string.dl_)
            1 -> AppContext.application.resources.getString(R.string.dla)
            2 -> AppContext.application.resources.getString(
                R.string.dlb
            )

            else -> ""
        }
    }

    @JvmStatic
    fun getPriceTag(
        aweme: Aweme
    ): String {
        return "@${getPriceText(aweme)}"
    }

    @JvmStatic
    fun getConditionTag(
        aweme: Aweme
    ): String {
        return "@${getConditionText(aweme)}"
    }

    @JvmStatic
    fun getMarketplaceSummary(
        aweme: Aweme
    ): String {
        // The result is "price", "condition", "price,condition", or "" when neither is present.
        val parts = StringBuilder()
        if (hasPrice(aweme)) {
            parts.append("price")
        }
        if (hasCondition(aweme)) {
            if (parts.isNotEmpty()) {
                parts.append(",")
            }
            parts.append("condition")
        }
        return parts.toString()
    }

    /**
     * The description is capped at 200 chars with scene "feed". As a member extension, this is
     * callable only with MentionChecker in scope.
     */
    fun CharSequence.withMarketplaceText(aweme: Aweme): CharSequence {
        return prependMarketplaceTag(this, aweme, 200, "feed")
    }
}
