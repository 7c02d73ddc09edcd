/*
 * Builds text layouts from a mutable TextLayoutParams and one paint, optionally caching results in
 * an LRU shared by all builders. Setters edit params; build clears the size and width overrides
 * and calls createLayout. createLayout picks BoringLayout for boring single-line text, a reflected
 * or public StaticLayout constructor before Android M, and StaticLayout.Builder afterwards.
 * computeLayout drives createLayout repeatedly: it searches for a text size that fits, narrows the
 * width toward balanced lines and trims slack. After each build the paint is marked as shared, so
 * the next colour or appearance change copies it first.
 */
package app.feed

import android.graphics.Picture
import android.graphics.text.LineBreaker
import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.LruCache
import androidx.emoji2.text.EmojiCompat
import java.lang.reflect.Constructor
import kotlin.math.ceil
import kotlin.math.roundToInt

internal class TextLayoutBuilder {
  private var paint = AppTextPaint()

  /** The paint's current text size in pixels. */
  val textSizePx: Float
    get() = paint.textSize

  init {
    paint.isAntiAlias = true
  }

  @JvmField val params = TextLayoutParams(
    Layout.Alignment.ALIGN_NORMAL,
    TextDirectionHeuristics.FIRSTSTRONG_LTR,
    paint.color,
    paint.linkColor,
  )
  private val picture = LazyFactory.create(PictureFactory())

  /**
   * When true, createLayout reads and stores layouts in the shared cache. The key leaves out the
   * paint, so builders whose params hash alike share entries.
   */
  var cacheable = false
  /**
   * When true, each freshly built layout is also drawn into the picture; cache hits return early
   * and record nothing.
   */
  var recordPicture = false

  /**
   * Set after every createLayout because the returned layout keeps this paint. The next setter
   * then works on a copy instead of altering layouts already handed out.
   */
  private var paintDirty = false
  /**
   * Non-zero only during computeLayout; build resets both so an earlier search does not leak into
   * a plain build.
   */
  private var overrideTextSize = 0f
  private var overrideWidth = 0

  private val pictureValue: Picture
    get() = picture.value as Picture

  fun setAlignment(alignment: Layout.Alignment): TextLayoutBuilder {
    params.alignment = alignment
    return this
  }

  fun setText(text: CharSequence): TextLayoutBuilder {
    if (params.text == text) return this
    // Emoji processing only runs once EmojiCompat has finished loading; before that the raw text
    // is stored.
    val useMappedText = EmojiCompat.isConfigured() && EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED
    params.text = if (useMappedText) EmojiCompat.get().process(text) else text
    return this
  }

  fun build(): Layout {
    overrideTextSize = 0f
    overrideWidth = 0
    return createLayout()
  }

  fun setColor(color: Int): TextLayoutBuilder {
    copyPaintIfShared()
    params.width = color
    paint.color = color
    return this
  }

  private fun copyPaintIfShared() {
    if (paintDirty) {
      val prev = paint
      paint = AppTextPaint()
      paint.set(prev)
      paintDirty = false
    }
  }

  fun setTextAppearance(font: Int): TextLayoutBuilder {
    copyPaintIfShared()
    paint.applyTextSize(font)
    // The font id is kept in params.breakStrategy and reapplied to the paint by createLayout, so
    // the size survives a paint copy. The registry line height, rounded to pixels, is kept in
    // params.hyphenationFrequency and later becomes the line indent.
    params.breakStrategy = font
    params.lineSpacingExtra = paint.letterSpacing
    val lineIndent = FontRegistry.find(font).lineHeight.dp.roundToInt()
    copyPaintIfShared()
    params.hyphenationFrequency = lineIndent
    return this
  }

  private fun createLayout(): Layout {
    // Layouts with ClickableSpans are never stored in or read from the cache. The cache key
    // combines params.hashCode() with the text size and width overrides.
    val isCached = cacheable && !(params.text.let { it is Spannable && it.getSpans(0, it.length, ClickableSpan::class.java).isNotEmpty() })
    val cacheKey = (params.hashCode() * 31 + overrideTextSize.hashCode()) * 31 + overrideWidth
    val layout = if (isCached) {
      layoutCache.get(cacheKey)
    } else {
      null
    }
    if (layout != null) {
      return layout
    }
    val lineIndent: Int
    // An override size gives a line indent of 1.3 times that size; for example, 20 px gives 26.
    // Otherwise the font id and line height stored by setTextAppearance are used.
    if (overrideTextSize > 0) {
      paint.textSize = overrideTextSize
      lineIndent = (1.3f * overrideTextSize).toInt()
    } else {
      paint.applyTextSize(params.breakStrategy)
      lineIndent = params.hyphenationFrequency
    }

    paint.letterSpacing = params.lineSpacingExtra
    // Only single-line text is tested for BoringLayout. Below Android M, a NullPointerException
    // from isBoring just falls back to StaticLayout; later versions rethrow it.
    val boring = if (params.maxLines == 1) {
      try {
        BoringLayout.isBoring(params.text, paint)
      } catch (e: NullPointerException) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
          null
        } else {
          throw e
        }
      }
    } else {
      null
    }

    var width = overrideWidth
    if (width <= 0) {
      // params.lineIndent holds a measure spec mode: AT_MOST, UNSPECIFIED or EXACTLY.
      width = when (params.lineIndent) {
        // Example: a desired width of 250 with params.paddingStart 200 gives 200 under AT_MOST,
        // 250 when unspecified and 200 when exact.
        Int.MIN_VALUE -> ceil(Layout.getDesiredWidth(params.text, paint)).toInt().coerceAtMost(params.paddingStart)

        0 -> ceil(Layout.getDesiredWidth(params.text, paint)).toInt()

        1073741824 -> params.paddingStart

        else -> throw IllegalStateException("")
      }
      // The upper bound is applied last, so it wins when params.ellipsizeStart exceeds
      // params.ellipsizedWidth.
      if (width < params.ellipsizeStart) width = params.ellipsizeStart
      if (width > params.ellipsizedWidth) width = params.ellipsizedWidth
    }

    // Copying means the indent span is never added to the caller's text; null text becomes empty.
    val content = SpannableString(params.text ?: "").also {
      it.setSpan(LineIndentSpan(lineIndent), 0, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    val newLayout = when {
      boring != null -> BoringLayout.make(
        content,
        paint,
        width,
        params.alignment,
        params.lineSpacingMultiplier,
        0f,
        boring,
        params.includePad,
        null,
        width,
      )

      Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
        // The hidden constructor that takes a text direction and a max line count is looked up
        // once per process. If it cannot be found, every later call goes straight to the public
        // constructor, which has neither.
        if (constructorLookupDone) {
          if (layoutConstructor != null) {
            layoutConstructor!!.newInstance(
              content,
              0,
              content.length,
              paint,
              width,
              params.alignment,
              params.breakHeuristic,
              params.lineSpacingMultiplier,
              0f,
              params.includePad,
              null,
              width,
              params.maxLines,
            )
          } else {
            null
          }
        } else {
          try {
            layoutConstructor = StaticLayout::class.java.getConstructor(
              CharSequence::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              TextPaint::class.java,
              Int::class.javaPrimitiveType,
              Layout.Alignment::class.java,
              TextDirectionHeuristic::class.java,
              Float::class.javaPrimitiveType,
              Float::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              TextUtils.TruncateAt::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
            ).apply {
              isAccessible = true
            }
          } catch (e: Exception) {
            // ignored
          }
          constructorLookupDone = true
          if (layoutConstructor != null) {
            layoutConstructor!!.newInstance(
              content,
              0,
              content.length,
              paint,
              width,
              params.alignment,
              params.breakHeuristic,
              params.lineSpacingMultiplier,
              0f,
              params.includePad,
              null,
              width,
              params.maxLines,
            )
          } else {
            null
          }
        } ?: StaticLayout(
          content,
          0,
          content.length,
          paint,
          width,
          params.alignment,
          params.lineSpacingMultiplier,
          0f,
          params.includePad,
          null,
          width,
        )
      }

      else -> {
        // Break strategy, hyphenation, justification and fallback line spacing are fixed here
        // rather than taken from params.
        val builder = StaticLayout.Builder.obtain(content, 0, content.length, paint, width)
          .setAlignment(params.alignment)
          .setLineSpacing(0f, params.lineSpacingMultiplier)
          .setIncludePad(params.includePad)
          .setEllipsize(null)
          .setEllipsizedWidth(width)
          .setMaxLines(params.maxLines)
          .setTextDirection(params.breakHeuristic)
          .setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE)
          .setHyphenationFrequency(0)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          builder.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_NONE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          builder.setUseLineSpacingFromFallbacks(false)
        }
        builder.build()
      }
    }

    if (isCached) {
      layoutCache.put(cacheKey, newLayout)
    }
    paintDirty = true
    if (recordPicture) {
      try {
        // The picture spans the rightmost line end and the full layout height. Any failure while
        // recording is swallowed and the layout is still returned.
        val maxWidth = (0 until newLayout.lineCount).maxOf { line -> newLayout.getLineRight(line) }
        newLayout.draw(pictureValue.beginRecording(maxWidth.toInt(), newLayout.height))
        pictureValue.endRecording()
      } catch (e: Exception) {
        // ignore
      }
    }
    return newLayout
  }

  companion object {
    private var layoutConstructor: Constructor<StaticLayout>? = null
    private var constructorLookupDone = false
    private val layoutCache = LruCache<Int, Layout>(100)

    @JvmStatic fun computeLayout(
      builder: TextLayoutBuilder,
      ellipsizePercent: Float,
      trimEmptyLines: Boolean,
      textSizeRanges: List<Pair<Int, Int>>,
    ): Layout = with(builder) {
      // Overrides are cleared first so the search starts from the params' own size and width.
      overrideWidth = 0
      overrideTextSize = 0f
      if (textSizeRanges.isNotEmpty()) {
        // Binary search for the largest text size whose layout fits within index + 1 lines.
        val adaptiveMinMaxCache = mutableMapOf<Int, Int>()
        var bestSize: Int? = null
        var finalSize = 0
        // Range i accepts at most i + 1 lines. Ranges are tried in order, and the first one with
        // any fitting size ends the loop; if none fits, the last range's lower bound is used.
        // Example: range (12, 20) at index 0 tries 16 (one line, best 16), then 18 (two lines),
        // then 17 (one line), and ends at 17.
        for ((minLines, range) in textSizeRanges.withIndex()) {
          var start = range.first
          var end = range.second
          while (start <= end) {
            val mid = (start + end) / 2
            // Line counts are memoised by size across all ranges, so a size probed for one range
            // is not laid out again for the next.
            val lineCount = adaptiveMinMaxCache[mid] ?: run {
              overrideTextSize = mid.dp
              createLayout().also {
                adaptiveMinMaxCache[mid] = it.lineCount
              }.lineCount
            }
            if (lineCount <= minLines + 1) {
              start = mid + 1
              bestSize = mid
            } else {
              end = mid - 1
            }
          }
          finalSize = bestSize ?: continue
          break
        }
        if (bestSize == null) {
          finalSize = textSizeRanges.last().first
        }
        overrideTextSize = finalSize.dp
      }

      var layout = createLayout()
      val lineCount = layout.lineCount
      // Width balancing needs a finite upper width and more than one line. The lower bound is the
      // average used line width, but never below params.ellipsizeStart. The search finds the
      // smallest width between the bounds that keeps the original line count.
      if (ellipsizePercent != 0f && params.ellipsizedWidth != Int.MAX_VALUE && lineCount > 1) {
        var emptySpace = 0
        for (line in RangeUtils.range(0, lineCount)) {
          emptySpace += (params.ellipsizedWidth - layout.getLineWidth(line)).toInt()
        }
        val averageEmptySpace = emptySpace / lineCount
        val averageLineWidth = params.ellipsizedWidth - averageEmptySpace
        val min = averageLineWidth.coerceAtLeast(params.ellipsizeStart)
        val max = params.ellipsizedWidth
        var optimalWidth = max
        var start = min
        var end = max
        while (start <= end) {
          val mid = (start + end) / 2
          overrideWidth = mid
          val targetLineCount = createLayout().lineCount
          if (targetLineCount == lineCount) {
            optimalWidth = mid
            end = mid - 1
          } else {
            start = mid + 1
            optimalWidth = start
          }
        }
        // ellipsizePercent moves the width from max toward that smallest width. For example, max
        // 300, smallest width 240 and percent 0.5 give ceil(300 - 30) = 270; percent 1 gives 240.
        val targetWidth = ceil(max - (max - optimalWidth) * ellipsizePercent).toInt()
        overrideWidth = targetWidth
        layout = createLayout()
      }
      if (trimEmptyLines) {
        // Slack is the gap between the layout width and each line, truncated to whole pixels, and
        // the smallest gap is removed. For example, width 300 with lines of 250 and 280 becomes
        // 280.
        val minEmptySpace = RangeUtils.range(0, lineCount).minOf { line -> (layout.width - layout.getLineWidth(line)).toInt() }
        if (minEmptySpace > 0) {
          overrideWidth = layout.width - minEmptySpace
          layout = createLayout()
        }
      }
      layout
    }
  }
}
