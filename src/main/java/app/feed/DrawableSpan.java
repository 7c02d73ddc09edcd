/*
 * Text span that draws a Drawable in place of its characters, sized from the drawable's bounds
 * plus start and end margins. getSize refreshes the cached bounds and widens the line's font
 * metrics so the drawable fits. draw then moves the canvas to the span's position for its
 * alignment, draws, and moves it back.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public final class DrawableSpan extends ReplacementSpan {
	/**
	 * 0 puts the bottom at the font descent, 1 puts the bottom on the baseline, 2 centers it, and
	 * 3 puts its top at the line top in draw; getSize treats 3 and unknown values like 1.
	 */
	public int alignment;
	public Rect bounds;
	public Drawable drawable;
	public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
	public int marginEnd;
	public int marginStart;
	public int spanWidth;
	public int spanHeight;

	public DrawableSpan(Drawable drawable) {
		this(drawable, 2);
	}

	public DrawableSpan(Drawable drawable, int alignment) {
		this.drawable = drawable;
		this.alignment = alignment;
		updateBounds();
	}

	/**
	 * Offset of the drawable's top from the baseline, negative above it. For centering, ascent
	 * -20, descent 5 and height 15 give (25 - 15) / 2 = 5 and an offset of -15.
	 */
	private final int verticalOffset(final Paint.FontMetricsInt fmi) {
		return switch(this.alignment) {
			case 0 -> fmi.descent - this.spanHeight;
			case 1 -> -this.spanHeight;
			case 2 -> {
				int centerOffset = (fmi.descent - fmi.ascent - this.spanHeight) / 2;
				yield fmi.ascent + centerOffset;
			}
			default -> -this.spanHeight;
		};
	}

	/**
	 * Takes size from the drawable's current bounds, so a drawable whose bounds were never set
	 * counts as 0 by 0; a null drawable also gives 0.
	 */
	private final void updateBounds() {
		Drawable current = this.drawable;
		this.bounds = current != null ? current.getBounds() : null;
		this.spanWidth = this.bounds != null ? this.bounds.width() : 0;
		Rect rect = this.bounds;
		this.spanHeight = rect != null ? rect.height() : 0;
	}

	@Override
	public final void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {
		paint.getFontMetricsInt(fontMetrics);
		float yOffset = switch(alignment) {
			case 0, 1 -> {
				yield (float)(y + verticalOffset(fontMetrics));
			}
			case 2 -> {
				// Centers within the whole line box, not within the font metrics that getSize
				// uses.
				yield (float)((bottom + top - spanHeight) / 2);
			}
			case 3 -> {
				yield (float)top;
			}
			default -> {
				yield (float)(y + verticalOffset(fontMetrics));
			}
		};
		// The drawable draws at its own bounds, so the canvas is moved to the span's origin plus
		// marginStart and then moved back by the same amount.
		canvas.translate((float)marginStart + x, yOffset);
		Drawable current = drawable;
		if(current != null) {
			current.draw(canvas);
		}

		canvas.translate((float)(-marginStart) - x, -yOffset);
	}

	@Override
	public final int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fmi) {
		int margin = marginStart + marginEnd;
		// Bounds are read again on each measure, so any change to the drawable's bounds after
		// construction is picked up.
		updateBounds();
		if(fmi == null) {
			return spanWidth + margin;
		} else {
			int offset = verticalOffset(fmi);
			int belowPoint = spanHeight + offset;
			// Metrics only grow: ascent and top move up when the drawable starts higher, and
			// descent and bottom move down when it ends lower, so a small drawable leaves the line
			// height unchanged.
			if(offset < fmi.ascent) {
				fmi.ascent = offset;
			}

			if(offset < fmi.top) {
				fmi.top = offset;
			}

			if(belowPoint > fmi.descent) {
				fmi.descent = belowPoint;
			}

			if(belowPoint > fmi.bottom) {
				fmi.bottom = belowPoint;
			}

			return spanWidth + margin;
		}
	}
}
