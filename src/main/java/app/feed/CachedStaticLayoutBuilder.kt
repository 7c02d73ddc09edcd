/*
 * Builds an android.text Layout from text and settings held in params and in the paint.
 * Single-line boring text gets a BoringLayout; other text gets StaticLayout.Builder on Marshmallow
 * and later, or a reflected or deprecated StaticLayout constructor before that. Setters fill
 * params and the paint and return the builder for chaining. build() runs an optional bidi
 * pre-pass, then buildLayout, and may shorten the text and build again. When caching is on and the
 * text has no ClickableSpan, layouts go into a process-wide LRU cache keyed by params.hashCode().
 * After each fresh build the paint is flagged dirty, so the next paint setter works on a copy
 * instead of the paint the returned layout was built with.
 */
package app.feed

import android.graphics.Picture
import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.LruCache
import android.view.View.MeasureSpec

import java.lang.reflect.Constructor

// This class builds text layouts
// It provides:
// 1. Layout caching
// 2. Text shadow
// 3. Picture prerendering
// 4. Text clipping to max lines
// 5. Paint copying only when shared
// 6. BiDi fix
internal class CachedStaticLayoutBuilder {
    /**
     * Companion state is shared by every builder instance in the process, so the constructor
     * lookup happens once and all builders share one cache.
     */
    companion object {
        /**
         * Gates the isolate/word-joiner pre-pass in build(); nothing in this class sets it.
         */
        var needsBidiFix = false
        var staticLayoutCtor: Constructor<StaticLayout>? = null
        /**
         * Set after the first lookup attempt, even a failed one, so a missing constructor is not
         * searched for again on each build.
         */
        var ctorLookupDone: Boolean = false

        /**
         * Holds at most 100 layouts, evicting the least recently used, keyed by params.hashCode()
         * rather than by the params object.
         */
        val layoutCache = LruCache<Int, Layout>(100)
    }

    /**
     * Whether built layouts may be cached.
     * Text with clickable spans is never cached.
     */
    var cacheEnabled = false

    /**
     * Draw the built layout into a picture after building.
     */
    var prerenderToPicture = false

    /**
     * The paint. Also has a dirty flag
     */
    var paint = AppTextPaint().also { it.isAntiAlias = true }
    /**
     * Set to true after each fresh build so the next color, shadow, size or indent setter replaces
     * the paint before changing it.
     */
    var paintDirty = false

    /**
     * The params
     */
    @JvmField
    val params = StaticLayoutBuildParams(
            android.text.Layout.Alignment.ALIGN_NORMAL,
            android.text.TextDirectionHeuristics.FIRSTSTRONG_LTR,
            paint.color,
            paint.linkColor)

    /**
     * If true, ellipsize the last line if more than 10 invisible chars.
     * This will trigger 2 layouts if there is really a visible ellipsis
     */
    @JvmField
    var ellipsizeLastLine = false

    /**
     * Copies the paint at most once per build, because the flag is cleared here and set again only
     * after a new layout is built.
     */
    private fun copyPaintIfShared() {
        if (paintDirty) {
            val p = AppTextPaint()
            p.set(paint)
            paint = p
            paintDirty = false
        }
    }

    /**
     * The getter below casts pictureLazy.value to Picture, and each prerender records into that
     * same Picture, overwriting the previous recording.
     */
    val pictureLazy = LazyFactory.create(TextLayoutPictureFactory())
    private val picture: Picture
        get() = pictureLazy.value as Picture

    private fun prerender(layout: Layout) {
        try {
            // Uses the largest line right edge as the recording width; a layout with no lines
            // yields 0f.
            val maxWidth = (0 until layout.lineCount)
                    .map { layout.getLineRight(it) }
                    .maxOrNull() ?: 0f
            layout.draw(picture.beginRecording(maxWidth.toInt(), layout.height))
            picture.endRecording()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns a cached layout when it can; otherwise it measures a width, picks a layout type, and
     * optionally caches and prerenders the result.
     */
    private fun buildLayout(): Layout {
        // Any ClickableSpan anywhere in a Spannable text disables caching for this build, both the
        // lookup and the store below.
        val useCache = cacheEnabled &&
                !(params.text is Spannable &&
                        (params.text as Spannable).getSpans(0, (params.text as Spannable).length, ClickableSpan::class.java).isNotEmpty())

        if (useCache) {
            val cachedLayout = layoutCache.get(params.hashCode())
            if (cachedLayout != null) {
                // A cache hit is still prerendered, so the picture always shows the layout this
                // call returned.
                if (prerenderToPicture)
                    prerender(cachedLayout)
                return cachedLayout
            }
        }

        // Step 1: Get boring metrics for single line text
        var fit: BoringLayout.Metrics? = null
        // Boring metrics are tried only for maxLines == 1; isBoring returns null for text that
        // needs a StaticLayout, and fit then stays null.
        if (params.maxLines == 1) {
            try {
                fit = BoringLayout.isBoring(params.text, paint)
            } catch (ex: NullPointerException) {
                // Ignored before Marshmallow
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    // Below Marshmallow an NPE from isBoring is swallowed and fit stays null, so
                    // the StaticLayout path handles the text.
                    throw ex
            }

        }

        // Re-applies the size that setTextSize stored in params.lineLimit to the current paint,
        // which may be a fresh copy, before any measuring.
        paint.applyTextSize(params.lineLimit)
        val lineIndent = params.lineIndent
        // Step 2: Measure
        val width = when (params.startIndent) {
            // params.startIndent holds the measure mode and params.endIndent the size, as stored
            // by setMeasureSpec. For example, with AT_MOST, a desired width of 250.3 rounds up to
            // 251 and is capped to an endIndent of 200.
            MeasureSpec.AT_MOST -> {
                val layoutWidth = Math.ceil(Layout.getDesiredWidth(params.text, paint).toDouble()).toFloat().toInt()
                if (layoutWidth > params.endIndent)
                    params.endIndent
                else
                    layoutWidth
            }
            MeasureSpec.EXACTLY -> {
                params.endIndent
            }
            MeasureSpec.UNSPECIFIED -> {
                Math.ceil(Layout.getDesiredWidth(params.text, paint).toDouble()).toFloat().toInt()
            }
            else -> throw IllegalStateException("")
        }.run {
            // The width is first floored at 0 and then capped at params.maxWidth, so a width of -5
            // becomes 0 and 900 with a maxWidth of 600 becomes 600.
            if (this < 0) 0 else this
        }.run {
            if (this > params.maxWidth)
                params.maxWidth
            else
                this

        }
        // A positive params.breakStrategy is used as the ellipsis width; otherwise the ellipsis
        // width equals the layout width.
        val ellipsizedWidth = if (params.breakStrategy > 0)
            params.breakStrategy
        else
            width
        // Step 3: Make a layout
        val tempStr = SpannableString(params.text ?: "")
        val tempLen = tempStr.length
        // The LineIndentSpan covers the whole copy with SPAN_INCLUSIVE_EXCLUSIVE.
        tempStr.setSpan(LineIndentSpan(lineIndent), 0, tempLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val layout: Layout
        // The BoringLayout branch passes no maxLines or text direction, so these params apply only
        // to the StaticLayout branches.
        if (fit != null) {
            layout = BoringLayout.make(tempStr, paint,
                    width,
                    params.alignment,
                    params.spacingMultiplier, 0f,
                    fit,
                    params.includePad, // include font padding
                    params.ellipsize,
                    ellipsizedWidth)
        } else {
            // Break strategy, hyphenation and justification are all forced to 0 here, whatever
            // params.breakStrategy holds, because that field only sets the ellipsis width.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Builder API on Marshmallow and later
                // Otherwise fallback to the reflection method
                val builder = StaticLayout.Builder
                        .obtain(tempStr, 0, tempLen, paint, width)
                        .setAlignment(params.alignment)
                        .setLineSpacing(0f, params.spacingMultiplier)
                        .setIncludePad(params.includePad)
                        .setEllipsize(params.ellipsize)
                        .setEllipsizedWidth(ellipsizedWidth)
                        .setMaxLines(params.maxLines)
                        .setTextDirection(params.textDirection)
                        .setBreakStrategy(0)
                        .setHyphenationFrequency(0)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.setJustificationMode(0)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    builder.setUseLineSpacingFromFallbacks(false)

                layout = builder.build()
            } else {
                try {
                    // The lookup runs at most once per process; later builds reuse
                    // staticLayoutCtor or, if it stayed null, go straight to the fallback.
                    if (staticLayoutCtor == null && !ctorLookupDone) {
                        try {
                            val ctor = StaticLayout::class.java
                                    .getConstructor(CharSequence::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            TextPaint::class.java, Int::class.javaPrimitiveType, Layout.Alignment::class.java,
                                            TextDirectionHeuristic::class.java, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                                            Boolean::class.javaPrimitiveType, TextUtils.TruncateAt::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType)
                            ctor.isAccessible = true
                            staticLayoutCtor = ctor
                        } catch (ignored: Exception) {
                        }

                        ctorLookupDone = true
                    }

                    // If no 13-argument constructor was found, it falls back to the deprecated
                    // public constructor, which takes no text direction or maxLines.
                    layout = staticLayoutCtor?.newInstance(tempStr, 0, tempLen, paint, width,
                            params.alignment, params.textDirection, params.spacingMultiplier,
                            0f, // spacing add
                            params.includePad,
                            params.ellipsize, ellipsizedWidth, params.maxLines)
                            ?: @Suppress("DEPRECATION") StaticLayout(tempStr, 0, tempLen, paint, width,
                                    params.alignment, params.spacingMultiplier,
                                    0f, // spacing add
                                    params.includePad,
                                    params.ellipsize, ellipsizedWidth)

                } catch (e: Exception) {
                    // On a construction failure, the inputs are logged as strings through
                    // AppEventLogger before the exception is rethrown to the caller.
                    val map: MutableMap<String, String> = mutableMapOf()
                    map.put("text_string", tempStr.toString())
                    map.put("textLen", tempLen.toString())
                    map.put("width", width.toString())
                    map.put("alignment", params.alignment.toString())
                    map.put("spacingMult", params.spacingMultiplier.toString())
                    map.put("spacingAdd", "0.0")
                    map.put("includePadding", params.includePad.toString())
                    map.put("ellipsize", params.ellipsize.toString())
                    map.put("ellipsizedWidth", ellipsizedWidth.toString())
                    map.put("maxLines", params.maxLines.toString())
                    AppEventLogger.log("rd_collect_decs_carsh_info", map)
                    throw e
                }
            }
        }

        // Only freshly built layouts are stored; a cache hit returns earlier and never reaches
        // this store or the paintDirty flag below.
        if (useCache) {
            // Cache it
            layoutCache.put(params.hashCode(), layout)
        }
        // Set the paint as dirty, so that it will be copied if needed
        paintDirty = true

        if (prerenderToPicture)
            prerender(layout)
        return layout
    }

    /**
     * Set the measure spec of the layout
     * @param end The measured size
     * @param start The measure spec mode
     */
    fun setMeasureSpec(end: Int, start: Int): CachedStaticLayoutBuilder {
        // The size goes into params.endIndent and the mode into params.startIndent, which is where
        // buildLayout and ScrollableTextView.onMeasure read them.
        params.endIndent = end
        params.startIndent = start
        return this
    }

    /**
     * Set the text of text layout
     */
    fun setText(text: CharSequence?): CachedStaticLayoutBuilder {
        // Setting equal text leaves params unchanged.
        if (params.text == text) {
            return this
        }
        params.text = text
        return this
    }

    /**
     * Runs the optional bidi pre-pass, builds once, and rebuilds with shortened text when the last
     * line would hide many characters behind an ellipsis.
     */
    fun build(): Layout {
        // Step 0.1: Bidi pre run
        if (needsBidiFix && params.text != null) {
            // SpannableStringBuilder.replace returns the same builder, so reassigning it keeps one
            // buffer while characters are inserted in place.
            var builder = params.text!!.let { SpannableStringBuilder(it) }
            var i = 0
            while (i < builder.length - 1) {
                val current = builder[i]
                val next = builder[i + 1]
                if (current >= '\u2066' && current <= '\u2068' &&
                        (next == ' ' || next == '\t')) {
                    // Insert a word joiner (U+2060) between a directional isolate
                    // (U+2066..U+2068) and the following space or tab
                    builder = builder.replace(i, i + 2, "$current\u2060$next")
                    // After the replace, i points at the isolate, i+1 at the inserted joiner and
                    // i+2 at the space; the two increments land on the space. A second build()
                    // sees the joiner after the isolate, so no second joiner is inserted.
                    i++
                }
                i++
            }
            // params.text is replaced with the joined text, so the cache key and any later build
            // see the modified text.
            params.text = builder
        }

        var layout = buildLayout()
        // Runs only with END truncation, when the layout filled exactly maxLines and the last line
        // hides more than 10 characters.
        if (ellipsizeLastLine && params.ellipsize == TextUtils.TruncateAt.END && layout.lineCount == params.maxLines && layout.getEllipsisCount(params.maxLines - 1) > 10) {
            // This is the absolute offset where the ellipsis begins. For example, if the last line
            // starts at 120 and its ellipsis starts at 30, the index is 150 and the text is cut to
            // 152 characters.
            val ellipsizeIndex = layout.getLineStart(params.maxLines - 1) + layout.getEllipsisStart(params.maxLines - 1)
            params.text?.let {
                // params.text keeps this shortened text after build returns.
                params.text = it.subSequence(0, ellipsizeIndex + 2)
                layout = buildLayout()
            }
        }
        return layout
    }

    fun setExactWidth(width: Int): CachedStaticLayoutBuilder {
        // A positive width measures exactly; 0 or less switches to UNSPECIFIED, so the width then
        // comes from the text and is capped only by params.maxWidth.
        setMeasureSpec(width, if (width > 0)
            MeasureSpec.EXACTLY
        else
            MeasureSpec.UNSPECIFIED)
        return this
    }

    fun setTextColor(color: Int): CachedStaticLayoutBuilder {
        copyPaintIfShared()
        // The color is also stored in params.width.
        params.width = color
        paint.color = color
        return this
    }

    fun setShadow(color: Int): CachedStaticLayoutBuilder {
        copyPaintIfShared()
        // The shadow radius, dy and color are also stored in params.leadingMargin,
        // params.spacingAdd and params.hyphenation.
        params.leadingMargin = 3f // Shadow radius
        params.spacingAdd = 1f // Shadow dy
        params.hyphenation = color // Shadow color
        paint.setShadowLayer(3f, 0f, 1f, color)
        return this
    }

    fun setTextSize(size: Int): CachedStaticLayoutBuilder {
        copyPaintIfShared()
        paint.applyTextSize(size)
        params.lineLimit = size
        return this
    }

    fun setLineIndent(indent: Int): CachedStaticLayoutBuilder {
        // The paint is copied here even though only params change.
        copyPaintIfShared()
        params.lineIndent = indent
        return this
    }

}
