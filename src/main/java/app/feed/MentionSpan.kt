/*
 * A ReplacementSpan that draws a mention as a rounded, colored pill with its text and an optional
 * icon or triangle marker. getSize runs first: it measures the covered text, shortens it with an
 * ellipsis when it exceeds viewWidth, and stores the result in text and spanWidth. draw then
 * paints from those stored values, so it depends on a prior getSize call. draw also sets
 * extraStruct.isClickable, leaving it false whenever only an ellipsis is drawn.
 */
package app.feed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.text.style.ReplacementSpan
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.zhiliaoapp.musically.tg.R
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class MentionSpan(
    val context: Context,
    var viewWidth: Float,
    val backgroundColor: Int,
    val textColor: Int,
    val extraStruct: TextExtraStruct
) : ReplacementSpan() {

    /**
     * Callers set iconWidth. getSize adds it to the measured width, and draw shifts the text right
     * by half of it.
     */
    @JvmField var iconWidth = 0f
    @JvmField var cornerRadius = 0f
    var spanWidth = 0
    var prefixWidth = 0f
    var cachedPaint: Paint? = null
    /**
     * A value of -1 keeps the paint's own text size, and any other value replaces it in both
     * getSize and draw.
     */
    @JvmField var textSizeOverride = -1f
    var text = ""

    var iconRes = -1
    var iconBounds = Rect()
    /**
     * When this is non-empty, getSize cuts the span's chars from it instead of from the text
     * passed to it.
     */
    @JvmField var originalText = ""
    var iconBitmap: Bitmap? = null
    var iconDrawable: TuxIconDrawable? = null

    init {
        // subType -3 gets a tintable TuxIconDrawable. Types 2, 3 and 4 get a decoded bitmap, and
        // any other type gets no icon (-1).
        iconRes = when (extraStruct.subType) {
            -3 -> R.raw.icon_store_fill
            2 -> R.drawable.abo
            3 -> R.raw.icon_store_fill
            4 -> R.drawable.abq
            else -> {
                -1
            }
        }

        if (iconRes != -1) {
            if (extraStruct.subType == -3) {
                iconDrawable = TuxIconDrawable(context, iconRes)
            } else {
                iconBitmap = BitmapFactory.decodeResource(context.resources, iconRes)
            }
        }
    }

    override fun draw(
        canvas: Canvas,
        charSequence: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        lineTop: Int,
        y: Int,
        lineBottom: Int,
        textPaint: Paint
    ) {
        // On API 28 and below, a span starting with U+FEFF is treated as hidden and draws nothing.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P && charSequence != null && charSequence[start] == '\ufeff') {
            return
        }
        // The shadow-free copy of the first paint is reused on every draw for the background.
        if (cachedPaint == null) {
            val clone = Paint(textPaint)
            clone.clearShadowLayer()
            cachedPaint = clone
        }
        val span = this
        // Spans of one char or less draw nothing, matching the 0 width that getSize returns for
        // them.
        if (start + 1 >= end) {
            return
        }
        // Works on the text stored by getSize, trimmed and with U+200E marks removed.
        text = StringUtils.replace(CharSequenceSearchUtils.trim(span.text).toString(), "\u200e", "", false)
        textPaint.color = span.textColor
        when {
            // If the pill would pass viewWidth, only an ellipsis is drawn and the span stops being
            // clickable. On API 28 and below, the ellipsis is skipped when the whole text already
            // ends with one.
            spanWidth + x > viewWidth -> {
                span.extraStruct.isClickable = false
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
                    if (notEndsWithEllipsis(charSequence)) {
                        canvas.drawText("…", x, y.toFloat(), textPaint)
                    }
                } else {
                    canvas.drawText("…", x, y.toFloat(), textPaint)
                }
                return
            }

            // A span whose first char is "…" was ellipsized by layout, so it gets the same
            // ellipsis-only treatment.
            charSequence.isNullOrEmpty().not() && charSequence!!.length > start && charSequence[start] == '…' -> {
                span.extraStruct.isClickable = false
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
                    if (notEndsWithEllipsis(charSequence)) {
                        canvas.drawText("…", x, y.toFloat(), textPaint)
                    }
                } else {
                    canvas.drawText("…", x, y.toFloat(), textPaint)
                }
                return
            }

            else -> {
                span.extraStruct.isClickable = true
            }
        }
        applyTypeface(textPaint)
        val textSizeOverride = span.textSizeOverride
        if (textSizeOverride != -1f) {
            textPaint.textSize = textSizeOverride
        }
        val paint = cachedPaint ?: textPaint
        // The pill spans the font's full top-to-bottom height at the baseline y and is spanWidth
        // wide.
        val top = y.toFloat() + textPaint.fontMetrics.top
        val bottom = y.toFloat() + textPaint.fontMetrics.bottom

        textPaint.color = backgroundColor
        paint.color = backgroundColor

        // 先划背景色
        canvas.drawRoundRect(RectF(x, top, x + spanWidth, bottom), cornerRadius, cornerRadius, paint)
        // A leading "@" is removed from the drawn text, but its width is kept in prefixWidth so
        // the text stays where it would have been.
        if (span.text.isNotEmpty() && span.text[0] == '@') {
            prefixWidth = textPaint.measureText(span.text[0].toString())
            span.text = span.text.substring(1, span.text.length)
        }
        span.text = SpanTextBuilderHolder().apply { builder.append(span.text) }.builder.toString()
        textPaint.color = span.textColor
        // 文字居中绘制
        val textMiddle = (abs(textPaint.ascent() + textPaint.descent()) / 2)
        canvas.drawText(
            span.text,
            x + iconWidth / 2 + prefixWidth ,
            ((top + bottom) / 2 + textMiddle),
            textPaint
        )
        //draw icon
        if (span.iconRes != -1) {
            val top = top.toInt()
            val bottom = bottom.toInt()
            if (span.iconRes != -1) {
                // For a 50px pill: vertical padding 10, horizontal padding 12, and the icon is a
                // 30px square starting 12px from the left edge.
                val verticalPadding = (bottom - top) / 5
                val horizontalPadding = (bottom - top) / 4
                val iconLeft = (x + horizontalPadding).toInt()
                val iconBottom = bottom - verticalPadding
                val iconTop = top + verticalPadding
                val iconRight = iconLeft + (iconBottom - iconTop)
                iconBitmap?.let { iconBitmap ->
                    span.iconBounds.set(iconLeft, iconTop, iconRight, iconBottom)
                    canvas.drawBitmap(iconBitmap, null, span.iconBounds, textPaint)
                } ?: iconDrawable?.let { icon ->
                    icon.run {
                        // The drawable icon uses a fixed size derived from 12dp rather than the
                        // padded square, and is tinted with textColor.
                        span.iconBounds.set(
                            iconLeft,
                            iconTop,
                            DimenUtils.dpToPx(DimenConverter.dp(12)).toInt() + iconLeft,
                            DimenUtils.dpToPx(DimenConverter.dp(12)).toInt() + iconTop
                        )
                        setTintColor(span.textColor)
                        setBounds(span.iconBounds)
                        draw(canvas)
                    }
                }
            }
        } else {
            // With no icon but an awemeId set, a right-pointing triangle is drawn in white with
            // corners rounded by 2dp.
            if (!TextUtils.isEmpty(span.extraStruct.awemeId)) {
                val top = top.toInt()
                val bottom = bottom.toInt()
                if (false) {
                    textPaint.setColor(Color.BLACK)
                } else {
                    textPaint.setColor(Color.WHITE)
                }
                val cornerRadius = DensityHelper.dpToPx(context, 2.0f)
                textPaint.pathEffect = CornerPathEffect(cornerRadius)
                val path = Path()
                val dpToPx = DensityHelper.dpToPx(context, 10.0f)
                val centY = (top + bottom) / 2f
                // dx is the height of an equilateral triangle with side dpToPx. For example, a
                // 20px side gives dx ≈ 17.32 and dy = 10.
                val dx =
                    sqrt(dpToPx.toDouble().pow(2.0) * 3.0 / 4.0)
                        .toFloat()
                val dy = (dpToPx / 2f)
                path.moveTo(x + iconWidth / 2 , (centY + dy))
                path.lineTo(x + iconWidth / 2 + dx, centY)
                path.lineTo(x + iconWidth / 2, centY - dy)
                path.close()
                canvas.drawPath(path, textPaint)
            }
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Spans covering fewer than two chars take no width.
        if (start + 1 >= end) {
            return 0
        }
        if (textSizeOverride != -1f) {
            paint.textSize = textSizeOverride
        }

        applyTypeface(paint)
        var sourceText = if (originalText.isEmpty()) {
            text.toString()
        } else {
            originalText
        }

        // If the source is shorter than the span's end, an error is logged and the span collapses
        // to width 0 instead of throwing.
        if (sourceText.isEmpty() || sourceText.length < end) {
            Logger.log(
                6,
                "RoundBackgroundSpan",
                "original text: $originalText; span text: $text; aid: ${extraStruct.awemeId}"
            )
            return 0
        }
        sourceText = sourceText.substring(start, end)

        // 去掉首尾的零宽不换行符
        val trimText = text?.subSequence(start, end)?.toString()?.trim { it == '\uFEFF' } ?: ""
        // If the visible text differs from the source and is empty or just "…", layout has
        // ellipsized it away, so the span takes no width.
        if (sourceText != trimText) {
            if (trimText.isEmpty() || trimText == "…") {
                return 0
            }
        }

        // On API 28 and below, U+FEFF padding is trimmed before measuring, and a span of only such
        // chars takes 0 width.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
            sourceText = sourceText.trim { it == '\uFEFF' }
            if (sourceText.isEmpty()) {
                return 0
            }
        }
        val maxWidth = viewWidth
        var textWidth = paint.measureText(sourceText)
        val totalNeeded = textWidth + iconWidth
        val width = totalNeeded.toInt()
        // A viewWidth of 0 disables truncation. Otherwise, the cap is 5dp less than viewWidth
        // whenever viewWidth is larger than 5dp.
        if (maxWidth != 0f && width > maxWidth) {
            var textWidth1 = maxWidth
            if (maxWidth > DensityHelper.dpToPx(
                    context,
                    5.0f
                )
            ) {
                textWidth1 -= DensityHelper.dpToPx(context, 5.0f)
            }

            // Drops one char at a time and measures with the ellipsis appended. While any text is
            // left, it keeps going if the result is too wide or ends on a high surrogate, so a
            // surrogate pair is never split. For example, with maxWidth 300 and 5dp = 15px, it stops once (textWidth
            // + iconWidth).toInt() <= 285.
            do {
                sourceText = CharSequenceSearchUtils.removeRange(sourceText, sourceText.length - 1, sourceText.length).toString()
                textWidth = paint.measureText("$sourceText…")
            } while (
                sourceText.isNotEmpty() && (
                (textWidth + iconWidth).toInt() > textWidth1 ||
                Character.isHighSurrogate(sourceText[sourceText.length - 1]))
            )

            sourceText = "$sourceText…"
        }
        // draw depends on these two stored results.
        this.text = sourceText
        spanWidth = (paint.measureText(sourceText) + iconWidth).toInt()
        return spanWidth
    }

    companion object {

        @JvmStatic
        fun applyTypeface(paint: Paint) {
            // Without a LABEL typeface the paint is left unchanged, and any exception from setting
            // it is printed and swallowed.
            val typeface = FontConfig.get().getTypeface(FontFamily.LABEL)
            if (typeface == null) {
                return
            }

            try {
                paint.typeface = typeface
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun notEndsWithEllipsis(text: CharSequence?): Boolean {
            // Returns true for null, or when the text, trimmed and with U+FEFF removed, does not
            // end in "…".
            val test = text?.toString()
                ?.let { CharSequenceSearchUtils.trim(it).toString() }
                ?.let { StringUtils.replace(it, "\uFEFF", "", false) }
            return test == null || !test.endsWith("…")
        }
    }
}
