/*
 * Applies a stored typeface and text size to a paint during both measuring and drawing, with
 * updateDrawState delegating to updateMeasureState so the two agree. The font-id constructor
 * resolves both from FontRegistry. It keeps the typeface only when FontProvider returns one and
 * skips the size when ignoreTextSize is set. A null value leaves the paint's own setting in place.
 */
package app.feed

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A span that applies a font's typeface and, unless told to ignore it, its text size.
 */
internal class FontStyleSpan : MetricAffectingSpan {
  
  private var typeface: Typeface? = null
  private var textSize: Float? = null
  
  constructor(font: Int = 42, ignoreTextSize: Boolean = false) {
    FontRegistry.find(font).let {
      FontProvider.getTypeface(it.fontFamily)?.let { typeface = it }
      if (!ignoreTextSize) textSize = it.textSize.dp
    }
  }
  
  constructor(typeface: Typeface?, textSize: Float?) {
    this.typeface = typeface
    this.textSize = textSize
  }
  
  override fun updateDrawState(ds: TextPaint?) {
    val paint = ds ?: return
    updateMeasureState(paint)
  }
  
  override fun updateMeasureState(paint: TextPaint) {
    paint.typeface.let { current ->
      typeface?.takeIf { it != current }?.let(paint::setTypeface)
    }
    paint.textSize.let { current ->
      textSize?.takeIf { it != current }?.let(paint::setTextSize)
    }
  }
}
