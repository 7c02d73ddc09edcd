package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.TextExtraStruct

/**
 * The marketplace tag, price and condition of a description, under the names the description
 * views use; the work is MentionChecker's. Descriptions in the feed are cut at 200 characters.
 */
object MarketplaceTextHelper {
    /** The formatter the description views run each desc through: this helper itself. */
    @JvmField
    val descFormatter: MarketplaceTextHelper = this

    /** The feed description with the marketplace tag (and price and condition) in front. */
    fun format(text: CharSequence, aweme: Aweme): CharSequence = withMarketplaceText(text, aweme)

    fun withMarketplaceText(text: CharSequence, aweme: Aweme): CharSequence =
        MentionChecker.prependMarketplaceTag(text, aweme, 200, "feed")

    @JvmStatic
    fun prependMarketplaceTag(text: CharSequence, aweme: Aweme, maxDescLength: Int, scene: String): CharSequence =
        MentionChecker.prependMarketplaceTag(text, aweme, maxDescLength, scene)

    @JvmStatic
    fun buildText(text: CharSequence, aweme: Aweme, maxDescLength: Int, scene: String): CharSequence =
        MentionChecker.prependMarketplaceTag(text, aweme, maxDescLength, scene)

    /** The price and condition line of the item for the scene, or "" when the scene hides it. */
    @JvmStatic
    fun buildText(aweme: Aweme, scene: String): CharSequence =
        MentionChecker.buildPriceAndConditionText(aweme, scene)

    @JvmStatic
    fun getExtraStructs(
        extraStructs: List<TextExtraStruct>?, aweme: Aweme, isListMode: Boolean,
        text: CharSequence?, maxLength: Int, textViewWidth: Float
    ): List<TextExtraStruct> = MentionChecker.getExtraStructs(extraStructs, aweme, isListMode, text, maxLength, textViewWidth)

    @JvmStatic
    fun processTextExtra(
        extraStructs: List<TextExtraStruct>?, aweme: Aweme, isListMode: Boolean,
        text: CharSequence?, maxLength: Int, textViewWidth: Float
    ): List<TextExtraStruct> = MentionChecker.getExtraStructs(extraStructs, aweme, isListMode, text, maxLength, textViewWidth)

    @JvmStatic
    fun buildTextExtras(
        extraStructs: List<TextExtraStruct>?, aweme: Aweme, isListMode: Boolean,
        text: CharSequence?, maxLength: Int, textViewWidth: Float, scene: String
    ): List<TextExtraStruct> =
        MentionChecker.buildExtraStructs(extraStructs, aweme, isListMode, text, maxLength, textViewWidth, scene)

    /** The "@" tag text that opens a marketplace description. */
    @JvmStatic
    fun getMarketplaceLabel(): String = MentionChecker.getMarketplaceTag()

    @JvmStatic
    fun getPrice(aweme: Aweme): String = MentionChecker.getPriceTag(aweme)

    @JvmStatic
    fun getCondition(aweme: Aweme): String = MentionChecker.getConditionTag(aweme)

    @JvmStatic
    fun getPriceText(aweme: Aweme): String = MentionChecker.getPriceText(aweme)

    @JvmStatic
    fun getConditionText(aweme: Aweme): String = MentionChecker.getConditionText(aweme)

    @JvmStatic
    fun hasPrice(aweme: Aweme): Boolean = MentionChecker.hasPrice(aweme)

    @JvmStatic
    fun hasCondition(aweme: Aweme): Boolean = MentionChecker.hasCondition(aweme)

    @JvmStatic
    fun shouldShowMarketplaceInfo(aweme: Aweme?, scene: String): Boolean = MentionChecker.shouldShowForScene(aweme, scene)

    @JvmStatic
    fun shouldShowForScene(aweme: Aweme?, scene: String): Boolean = MentionChecker.shouldShowForScene(aweme, scene)

    @JvmStatic
    fun isMarketplaceActive(aweme: Aweme?): Boolean = MentionChecker.isMarketplaceActive(aweme)

    /** The marketplace tag (the anchor) leads the description whenever marketplace is active. */
    @JvmStatic
    fun shouldShowAnchor(aweme: Aweme?): Boolean = MentionChecker.isMarketplaceActive(aweme)

    /** With the marketplace tag leading the description, a photo title goes after it. */
    @JvmStatic
    fun shouldInsertAfterFirst(aweme: Aweme?): Boolean = MentionChecker.isMarketplaceActive(aweme)

    @JvmStatic
    fun isMarketplaceDisplayable(aweme: Aweme?): Boolean = MentionChecker.isMarketplaceDisplayable(aweme)

    @JvmStatic
    fun getMarketplaceSummary(aweme: Aweme): String = MentionChecker.getMarketplaceSummary(aweme)

    @JvmStatic
    fun isMarketplaceTag(extraStruct: TextExtraStruct?): Boolean = MentionChecker.isMarketplaceTag(extraStruct)

    /** The category tag of a description is its marketplace tag. */
    @JvmStatic
    fun isCategoryTag(extraStruct: TextExtraStruct?): Boolean = MentionChecker.isMarketplaceTag(extraStruct)

    @JvmStatic
    fun isMarketplaceExtra(extraStruct: TextExtraStruct?): Boolean = MentionChecker.isMarketplaceTag(extraStruct)

    /** The marketplace tag, which comments draw as a rounded label. */
    @JvmStatic
    fun isAdLink(extraStruct: TextExtraStruct?): Boolean = MentionChecker.isMarketplaceTag(extraStruct)

    // The description's marketplace block: shown when displayable, price on the first line and
    // condition on the second.
    @JvmStatic
    fun hasMarketplaceInfo(aweme: Aweme?): Boolean = MentionChecker.isMarketplaceDisplayable(aweme)

    @JvmStatic
    fun hasPrimaryText(aweme: Aweme): Boolean = MentionChecker.hasPrice(aweme)

    @JvmStatic
    fun getPrimaryText(aweme: Aweme): String = MentionChecker.getPriceText(aweme)

    @JvmStatic
    fun hasSecondaryText(aweme: Aweme): Boolean = MentionChecker.hasCondition(aweme)

    @JvmStatic
    fun getSecondaryText(aweme: Aweme): String = MentionChecker.getConditionText(aweme)
}
