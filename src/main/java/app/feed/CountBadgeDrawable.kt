/*
 * Draws a count badge. Empty text gives a plain dot, a single character gives a circle, and longer
 * text gives a pill whose ends are half circles. Setting text recomputes the intrinsic size
 * through updateSize, which must also be called after emptySize changes because the fields are
 * read directly. Background and glyphs share one paint, so alpha and the colour filter apply to
 * both. Drawing starts at the canvas origin shifted by translateX, not at getBounds().
 */
package app.feed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.ceil

class CountBadgeDrawable(textSize: Int, textColor: Int, backgroundColor: Int, emptySize: Int) :
  Drawable() {
  private val paint = AppTextPaint()
  private val textPath = Path()
  private val bounds = RectF()
  private val matrix = Matrix()

  private var textSize = 0
  private var textColor = 0
  /** Read by draw; BadgeView sets it directly before invalidating. */
  @JvmField var backgroundColor = 0
  /** Dot size for empty text; BadgeView sets it directly (setDotSize). */
  @JvmField var emptySize = 0
  private var lineHeight = 0f
  private var width = 0
  private var height = 0
  /** Shift of the drawing to the right; IconSpanFactory sets it directly. */
  @JvmField var translateX = 0f

  var text: String = ""
    set(value) {
      field = value
      updateSize()
    }

  init {
    this.textColor = textColor
    this.backgroundColor = backgroundColor
    this.emptySize = emptySize
    this.textSize = textSize

    paint.isAntiAlias = true
    paint.applyTextSize(textSize)
    val fontMetrics = paint.fontMetrics
    // This value is both the circle diameter and the pill height. For example, a font span of 19
    // px plus a 3.dp of 3 px gives 22.
    lineHeight = (fontMetrics.descent - fontMetrics.ascent + 3.dp)
  }

  /** Recomputes width and height from the text; BadgeView calls it before measuring. */
  fun updateSize() {
    // Example: a lineHeight of 20.4 gives 21x21 for one character. Text measuring 30 px gives
    // height 21 and width ceil(30 + 13.6) = 44, where the extra two thirds of lineHeight leaves
    // room for the rounded ends.
    when (text.length) {
      0 -> {
        width = emptySize
        height = width
      }

      1 -> {
        height = ceil(lineHeight).toInt()
        width = height
      }

      else -> {
        height = ceil(lineHeight).toInt()
        width = ceil(paint.measureText(text) + lineHeight * (2 / 3.0)).toInt()
      }
    }
  }

  override fun draw(canvas: Canvas) {
    // The opposite translate at the end leaves the canvas as it was.
    canvas.translate(translateX, 0f)
    val r: Float
    when (text.length) {
      0 -> {
        r = emptySize / 2f
        paint.color = backgroundColor
        canvas.drawCircle(r, r, r, paint)
      }

      1 -> {
        r = lineHeight / 2
        paint.color = backgroundColor
        canvas.drawCircle(r, r, r, paint)
        paint.color = textColor
        // The glyph is centred by its outline bounds rather than by font metrics. The path is
        // built at the origin on the baseline, so bounds.top is negative. Subtracting it moves the
        // top edge to y; for example, top -14 with height 14 and lineHeight 20 translates by 3 +
        // 14 = 17.
        paint.getTextPath(text, 0, text.length, 0f, 0f, textPath)
        textPath.computeBounds(bounds, true)
        val y = (lineHeight - bounds.height()) / 2
        val x = (lineHeight - bounds.width()) / 2
        // A lone "1" is shifted slightly to the left.
        val offsetX = if (text == "1") x * 0.9f else x
        matrix.reset()
        matrix.setTranslate(offsetX - bounds.left, y - bounds.top)
        textPath.transform(matrix)
        paint.color = textColor
        canvas.drawPath(textPath, paint)
      }

      else -> {
        val textWidth = paint.measureText(text)
        // Same width formula as updateSize but without rounding up, so the pill can be up to one
        // pixel narrower than the intrinsic width.
        val w = (textWidth + lineHeight * (2 / 3.0)).toFloat()
        val r = lineHeight / 2
        paint.color = backgroundColor
        bounds.left = 0f
        bounds.top = 0f
        bounds.right = (2 * r)
        bounds.bottom = (2 * r)
        // The left half circle sweeps from the bottom through the left side, then come the middle
        // rectangle and the right half circle. bounds is reused for the arcs before the text path
        // bounds overwrite it.
        canvas.drawArc(bounds, 90f, 180f, true, paint)
        canvas.drawRect(r, 0f, w - r, lineHeight, paint)
        bounds.left = (w - 2 * r)
        bounds.top = 0f
        bounds.right = w
        bounds.bottom = (2 * r)
        canvas.drawArc(bounds, -90f, 180f, true, paint)

        paint.color = textColor
        paint.getTextPath(text, 0, text.length, 0f, 0f, textPath)
        textPath.computeBounds(bounds, true)
        val y = (lineHeight - bounds.height()) / 2
        val x = (w - bounds.width()) / 2
        matrix.reset()
        matrix.setTranslate(x - bounds.left, y - bounds.top)
        textPath.transform(matrix)
        canvas.drawPath(textPath, paint)
      }
    }
    canvas.translate(-this.translateX, -0f)
  }

  override fun setAlpha(alpha: Int) = paint.setAlpha(alpha)

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
  }

  override fun getAlpha() = paint.alpha

  override fun getColorFilter() = paint.colorFilter

  @Deprecated("Deprecated in Java")
  override fun getOpacity() = PixelFormat.TRANSLUCENT

  override fun getIntrinsicHeight() = height

  override fun getIntrinsicWidth() = width

  override fun getMinimumHeight() = height

  override fun getMinimumWidth() = width
}
