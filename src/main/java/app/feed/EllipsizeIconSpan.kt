/*
 * A replacement span that fits one stretch of text into a maximum width, with an optional icon
 * drawn over it. getSize measures the span and shortens it with a trailing ellipsis until it fits.
 * It stores the fitted string in text and its width in measuredWidth. draw then paints that stored
 * string, so getSize must run before draw for the same span. The icon is rendered into a bitmap
 * once, at construction, and reused on every draw.
 */
package app.feed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.style.ReplacementSpan
import kotlin.math.abs

class EllipsizeIconSpan constructor(val context: Context, var maxWidth: Float, var textColor: Int, val iconType: Int) : ReplacementSpan() {

    /**
     * Width from the last getSize call; draw compares x plus this width with maxWidth to decide
     * whether only an ellipsis fits.
     */
    var measuredWidth = 0
    var iconPadding = 0F
    var prefixWidth = 0f
    /**
     * -1 keeps the paint's own text size; any other value is applied in both getSize and draw.
     */
    var textSize = -1f
    /**
     * Fitted string written by getSize and read, trimmed and stripped of a leading '@', by draw.
     */
    var text = ""

    var iconBounds: Rect = Rect()
    var iconBitmap: Bitmap? = null
    /**
     * When empty, getSize measures the text passed to it by the layout.
     */
    var originalText: String = ""

    companion object {

        @JvmStatic
        fun applyTypeface(paint: Paint) {
            val typeface = FontConfig.instance().getTypeface(FontFamily.ICON)
            if (typeface != null) {
                try {
                    paint.typeface = typeface
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun isNotTruncated(text: CharSequence?): Boolean {
            // Trims whitespace and removes U+FEFF before checking for a trailing ellipsis, so
            // "abc… " counts as truncated; a null text counts as not truncated.
            val tempText = text?.toString()?.trim()?.toString()?.replace("\uFEFF", "")
            return tempText == null || !tempText.endsWith("…")
        }
    }

    init {
        // -1 means no icon. Otherwise the built drawable is painted once into an ARGB bitmap of
        // its intrinsic size.
        if (iconType != -1) {
            val creator = TuxIconBuilder().also {
                it.iconRes = iconType
                it.tintColor = textColor
                it.iconSize = PixelRoundingUtils.toPixels(DimenConverter.convert(14))
                it.iconTint = PixelRoundingUtils.toPixels(DimenConverter.convert(14))
            }
            val drawable = creator.build(context)
            iconBitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(iconBitmap!!)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // On API 28 and below, a span starting with U+FEFF is skipped entirely.
        if (Build.VERSION.SDK_INT <= 28 && text?.get(start) == '\uFEFF') return
        // Spans under two characters draw nothing, which matches getSize returning 0 for them.
        if (start + 1 >= end) {
            return
        }
        this.text = this.text.trim().toString().replace("\u200E", "")
        paint.color = this.textColor
        // With maxWidth 0 there is no limit. On API 28 and below, the ellipsis is drawn here only
        // if the whole text does not already end with one, so it is not drawn twice.
        if (maxWidth != 0f && this.measuredWidth + x > maxWidth) {
            // no space for the text, draw only the ellipsis
            if (Build.VERSION.SDK_INT <= 28) {
                if (isNotTruncated(text)) {
                    canvas.drawText("…", x, y.toFloat(), paint)
                }
            } else {
                // debug message, built but not logged
                StringBuilder().also {
                    it.append("draw ")
                    it.append("…")
                    it.append(", text: ")
                    it.append(text)
                    it.append(", x: ")
                    it.append(x)
                    it.append(", recfWidth: ")
                    it.append(this.measuredWidth)
                    it.append(", textViewWith: ")
                    it.append(this.maxWidth)
                }
                canvas.drawText("…", x, y.toFloat(), paint)
            }
            return
        }
        // the span starts with an ellipsis
        if (text != null && text.isNotEmpty() && text.length > start && text[start] == '…') {

            if (Build.VERSION.SDK_INT <= 28) {
                if (isNotTruncated(text)) {
                    canvas.drawText("…", x, y.toFloat(), paint)
                }
            } else {
                // debug message, built but not logged
                StringBuilder().also {
                    it.append("draw ")
                    it.append("…")
                    it.append(", text: ")
                    it.append(text)
                    it.append(", start: ")
                    it.append(start)
                }
                canvas.drawText("…", x, y.toFloat(), paint)
            }
            return
        }
        // normal
        applyTypeface(paint)
        if (textSize != -1f) {
            paint.textSize = textSize
        }

        paint.let {
            val metrics = it.fontMetrics
            val top2 = y + metrics.top
            val bottom2 = y + metrics.bottom
            // The '@' is removed from the drawn string, and the text is shifted right by that
            // character's measured width.
            if (this.text.isNotEmpty() && this.text[0] == '@') {
                prefixWidth = it.measureText(this.text[0].toString())
                this.text = this.text.substring(1, this.text.length)
            }
            this.text = SpanTextBuilderHolder().also {
                it.builder.append(this.text)
            }.builder.toString()
            it.color = this.textColor
            // Adding half of |ascent + descent| to the midpoint of the font's top and bottom
            // centres the glyphs vertically in the line box.
            val metricH = abs(it.descent() + it.ascent())
            canvas.drawText(
                this.text,
                x.toFloat() + iconPadding / 2 + prefixWidth,
                (top2 + bottom2) / 2f + metricH / 2,
                it
            )
            // draw icon
            if (iconType != -1 && iconBitmap != null) {
                // Example: top 0 and bottom 50 give lineHeight 50, an inset of 12 and a margin of
                // 10. The icon then spans y 10 to 40 and x+12 to x+42, a 30-pixel square.
                val topPx = top2.toInt()
                val bottomPx = bottom2.toInt()
                val lineHeight = bottomPx - topPx
                val cutRangeWithoutPadding = lineHeight / 4
                val iconSize = lineHeight / 5
                val iconTop = topPx + iconSize
                val iconBottom = bottomPx - iconSize
                val iconLeft = (x + cutRangeWithoutPadding).toInt()
                iconBounds.set(
                    iconLeft, iconTop, iconLeft + iconBottom - iconTop, iconBottom
                )
                canvas.drawBitmap(iconBitmap!!, null, iconBounds, it)
            }
        }
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        if (start + 1 >= end) {
            return 0
        }
        if (textSize != -1f) {
            paint.textSize = textSize
        }
        applyTypeface(paint)

        var originalText = if (this.originalText.isEmpty()) {
            text.toString()
        } else {
            this.originalText
        }
        // If the stored or passed text cannot cover start..end, the mismatch is logged and the
        // span takes no width.
        if (originalText.length < end || originalText.isEmpty()) {
            LogcatErrorReporter.log(6, "IconColorSpan", "original text: ${this.originalText}; span text: $text;")
            return 0
        }
        originalText = originalText.substring(start, end)

        // span text without zero-width no-break spaces at its ends
        val currTruncText = text?.subSequence(start, end)?.toString()?.trim('\uFEFF').orEmpty()
        // If the layout already shows this span as empty or as "…" while the source differs, the
        // span collapses to zero width.
        if (originalText != currTruncText && (currTruncText.isEmpty() || currTruncText == "…")) {
            return 0
        }

        // On API 28 and below, U+FEFF padding is not measured, and a span made only of it has zero
        // width.
        if (Build.VERSION.SDK_INT <= 28) {
            originalText = originalText.trim('\uFEFF')
            if (originalText.isEmpty()) {
                return 0
            }
        }

        val currMaxWidth = this.maxWidth
        var textWidth = (paint.measureText(originalText) + iconPadding).toInt()
        if (currMaxWidth != 0f && textWidth > currMaxWidth) {
            // shorten the text until it fits together with the ellipsis
            var theMaxWidth = currMaxWidth
            // About 5dp is reserved below the limit, but only when the limit is larger than that.
            if (theMaxWidth > DensityHelper.dpToPx(context, 5f)) {
                theMaxWidth -= DensityHelper.dpToPx(context, 5f)
            }
            // Drops one character at a time until the text plus "…" plus padding fits. It also
            // keeps going while the last character is a high surrogate, so a surrogate pair is
            // never split. Text that empties out ends as just "…".
            do {
                originalText = originalText.removeRange(originalText.length - 1, originalText.length).toString()
                val remainingWidth = (paint.measureText("${originalText}…") + iconPadding).toInt()
                textWidth = remainingWidth
            } while (originalText.isNotEmpty() && (textWidth > theMaxWidth || Character.isHighSurrogate(originalText[originalText.length - 1])))
            originalText += "…"
        }
        // Measured again after the ellipsis is appended, so draw's overflow check uses the final
        // string's width.
        measuredWidth = (paint.measureText(originalText) + iconPadding).toInt()
        this.text = originalText
        return measuredWidth
    }
}
