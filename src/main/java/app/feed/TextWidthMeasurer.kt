/*
 * Picks widths and font sizes for one or two side-by-side action buttons so their text fits a
 * given width. measureTextWidth measures text with one paint per font size and remembers raw
 * widths by locale, size and text, adding TEXT_PADDING on both sides. resolveTextSpec tries
 * TEXT_SIZES in order and clamps each width between MIN_WIDTH and MAX_WIDTH. resolveTextSpecs
 * splits the space between two buttons, falling back to an icon-only second button of width
 * TEXT_SPACING. applyTextSpec writes a spec onto a button and keeps the last one in a view tag, so
 * unchanged fields are skipped.
 */
package app.feed

import android.graphics.Paint
import android.graphics.Rect
import android.text.StaticLayout
import android.view.View
import com.zhiliaoapp.musically.tg.R
import java.util.Locale
import kotlin.Pair

object TextWidthMeasurer {
    val TEXT_SPACING: Int
    val TEXT_PADDING: Int

    /**
     * One paint per text size, shared by every caller; its locale is reassigned on each use.
     */
    val paintCache: MutableMap<Int, AppTextPaint>
    val TEXT_SIZES: Array<Int>
    val widthCache: MutableMap<String, Int>
    val MAX_WIDTH: Int
    val MIN_WIDTH: Int

    init {
        MIN_WIDTH = BoxedDpConverter.toPx(ValueWrapper.dp(128))
        BoxedDpConverter.toPx(ValueWrapper.dp(44))
        MAX_WIDTH = BoxedDpConverter.toPx(ValueWrapper.dp(164))
        TEXT_PADDING = BoxedDpConverter.toPx(ValueWrapper.dp(8))
        TEXT_SPACING = BoxedDpConverter.toPx(ValueWrapper.dp(44))
        // Sizes are tried in this order, and the chosen value is later passed to setTuxFont.
        TEXT_SIZES = arrayOf(42, 52, 62)
        widthCache = LinkedHashMap()
        paintCache = LinkedHashMap()
    }

    fun measureTextWidth(locale: Locale, textIndent: Int, input: String?, paint: Paint?): Int {
        if (input != null && input.length != 0) {
            val cacheKey = locale.toString() + textIndent + input

            val cachedWidth = widthCache[cacheKey]
            if (cachedWidth != null) {
                val widthVal = cachedWidth
                return widthVal + TEXT_PADDING * 2
            }

            // A paint is copied from the caller's paint only when it is created. Later calls with
            // the same size reuse it, whatever paint they pass.
            var adjustedIndent = paintCache[textIndent]

            if (adjustedIndent != null) {
                if (adjustedIndent.textLocale != locale) {
                    adjustedIndent.textLocale = locale
                }
            } else {
                adjustedIndent = AppTextPaint()
                if (paint != null) {
                    adjustedIndent.set(paint)
                }

                adjustedIndent.setFlags(Paint.ANTI_ALIAS_FLAG)
                adjustedIndent.textLocale = locale
                adjustedIndent.applyTextSize(textIndent)
                paintCache[textIndent] = adjustedIndent
            }

            val rect = Rect()
            adjustedIndent.getTextBounds(input, 0, input.length, rect)
            StaticLayout.getDesiredWidth(input, adjustedIndent)
            // Rounds half up. Only the raw width is cached; the padding is added on return.
            // Example: 95.6 becomes 96, and 96 + 2 * TEXT_PADDING is returned.
            val measuredWidth = (adjustedIndent.measureText(input) + 0.5f).toInt()
            widthCache[cacheKey] = measuredWidth
            return measuredWidth + TEXT_PADDING * 2
        } else {
            // Empty or null text returns just the two paddings and is not cached.
            return TEXT_PADDING + TEXT_PADDING
        }
    }

    fun resolveTextSpec(actionButton: ActionButton, maxWidth: Int): TextLayoutSpec {
        val locale = actionButton.textLocale

        for (fontSize in TEXT_SIZES) {
            var width = measureTextWidth(
                locale,
                fontSize,
                actionButton.text.toString(),
                actionButton.paint
            )
            // Widths below MAX_WIDTH are clamped. A width between MIN and MAX is raised to MAX
            // when maxWidth exceeds MAX. A width below MIN becomes MIN when maxWidth is under MAX,
            // and MAX otherwise. Example at one px per dp: width 140 with maxWidth 300 becomes
            // 164. Width 100 with maxWidth 150 becomes 128.
            if (width < MAX_WIDTH) {
                if (MIN_WIDTH <= width && MAX_WIDTH >= width) {
                    if (maxWidth > MAX_WIDTH) {
                        width = MAX_WIDTH
                    }
                } else if (maxWidth < MAX_WIDTH) {
                    width = MIN_WIDTH
                } else {
                    width = MAX_WIDTH
                }
            }

            if (maxWidth >= width) {
                return TextLayoutSpec(width, 0, fontSize)
            }
        }

        // If no size fits, it settles for MIN_WIDTH and the last, biggest size.
        return TextLayoutSpec(MIN_WIDTH, 0, ArrayUtils.lastOf(TEXT_SIZES))
    }

    fun resolveTextSpecs(
        first: ActionButton,
        second: ActionButton,
        targetWidth: Int,
        forceEqual: Boolean
    ): Pair<TextLayoutSpec, TextLayoutSpec> {
        return if (first.visibility == View.GONE && second.visibility == View.GONE) {
            // A value of -1 means applyTextSpec leaves that property alone. Type 1 means the
            // button shows only an icon.
            Pair(TextLayoutSpec(-1, -1, -1), TextLayoutSpec(-1, -1, -1))
        } else if (first.visibility == View.GONE) {
            val spec = if (forceEqual) TextLayoutSpec(TEXT_SPACING, 1, -1) else resolveTextSpec(
                second,
                targetWidth
            )
            Pair(TextLayoutSpec(-1, -1, -1), spec)
        } else if (second.visibility == View.GONE) {
            Pair(resolveTextSpec(first, targetWidth), TextLayoutSpec(-1, -1, -1))
        } else if (forceEqual) {
            val iconWidth = TEXT_SPACING
            val spec1 = resolveTextSpec(first, targetWidth - iconWidth)
            val spec2 = TextLayoutSpec(iconWidth, 1, -1)
            Pair(spec1, spec2)
        } else {
            val locale = first.textLocale

            // For each size, both widths are raised to at least MIN_WIDTH, and the first size
            // whose sum fits wins. Example: target 300 with widths 150 and 120 gives 150 + 128 =
            // 278, which fits.
            for (fontSize in TEXT_SIZES) {
                val width1 = measureTextWidth(
                    locale,
                    fontSize,
                    first.text.toString(),
                    first.paint
                )
                val width2 = measureTextWidth(
                    locale,
                    fontSize,
                    second.text.toString(),
                    second.paint
                )
                val minWidth = if (width1 > MIN_WIDTH) width1 else MIN_WIDTH
                val adjustedWidth = if (width2 > MIN_WIDTH) width2 else MIN_WIDTH
                if (targetWidth >= minWidth + adjustedWidth) {
                    return Pair(
                        TextLayoutSpec(minWidth, 0, fontSize),
                        TextLayoutSpec(adjustedWidth, 0, fontSize)
                    )
                }
            }

            // When no shared size fits, the second button becomes icon-only, and the first gets
            // whatever width is left.
            val iconWidth = TEXT_SPACING
            val adjustedTarget = targetWidth - iconWidth
            val spec1 = resolveTextSpec(first, adjustedTarget)
            val spec2 = TextLayoutSpec(iconWidth, 1, -1)
            Pair(spec1, spec2)
        }
    }

    fun applyTextSpec(actionButton: ActionButton, spec: TextLayoutSpec, startIcon: Int) {
        // The previous spec is read from the tag before the new one replaces it.
        val existingSpec = actionButton.getTag(R.id.ctc) as? TextLayoutSpec
        actionButton.setTag(R.id.ctc, spec)

        if (spec.type == 1) {
            // Icon-only specs clear the text on every call, even when the spec is unchanged.
            actionButton.setText("")
        }

        if (spec != existingSpec) {
            // The icon changes only when the type changes. Type 1 shows startIcon, and any other
            // type clears it with 0.
            if ((existingSpec == null || spec.type != existingSpec.type) && spec.type != -1) {
                if (spec.type == 1) {
                    actionButton.text = ""
                    actionButton.setIconRes(startIcon)
                } else {
                    actionButton.setIconRes(0)
                }
            }

            if ((existingSpec == null || spec.width != existingSpec.width) && spec.width != -1) {
                val layoutParams = actionButton.layoutParams
                if (layoutParams.width != spec.width) {
                    layoutParams.width = spec.width
                }
                // Reassigning layoutParams makes the view request a new layout.
                actionButton.layoutParams = layoutParams
            }

            if ((existingSpec == null || spec.font != existingSpec.font) && spec.font != -1) {
                actionButton.setTuxFont(spec.font)
            }
        }
    }
}
