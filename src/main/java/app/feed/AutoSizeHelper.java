/*
 * Fits a TextView's text to its measured box by trying candidate sizes from presetSizes.
 * autoSizeText reads the view's inner width and height into availableArea and asks findLargestFit
 * for a size. findLargestFit probes sizes with fitsInBounds, which builds a StaticLayout through
 * TextLayoutCompat using a reused TextPaint copied from the view. When the chosen size differs
 * from the current one, it is written into the view's paint, and the view is laid out and drawn
 * again. While pendingResize is false, a call only sets it to true and does no fitting.
 */
package app.feed;

import android.graphics.RectF;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public final class AutoSizeHelper {
	/**
	 * Box for the fit test: setEmpty leaves left and top at 0, right holds the width and bottom
	 * the height; it is also the lock held during a resize.
	 */
	public final RectF availableArea;
	public boolean fixedWidth;
	public int minTextSize;
	public int maxTextSize;
	/**
	 * While false, autoSizeText only sets this to true; the fit runs only on a call that finds it
	 * already true.
	 */
	public boolean pendingResize;
	/**
	 * Candidate text sizes; the array starts empty, and findLargestFit throws
	 * IllegalStateException while it is still empty.
	 */
	public int[] presetSizes;
	public final TextView textView;
	/**
	 * Scratch paint created on first use by fitsInBounds and reused for every probe; it must not
	 * be the view's own paint, which createStaticLayout rejects.
	 */
	public TextPaint workPaint;

	static {
		new ConcurrentHashMap<>();
	}

	public AutoSizeHelper(TextView textView) {
		this.textView = textView;
		// -1 marks the range as unset until setTextSizeRange stores one.
		this.minTextSize = -1;
		this.maxTextSize = -1;
		this.availableArea = new RectF();
		this.presetSizes = new int[0];
		new PaintPrewarmer();
	}

	/**
	 * Binary search over presetSizes in which each probe lays the text out once at the middle
	 * entry; with eight sizes, high starts at 7 and low at 1, so at most three layouts are built.
	 */
	private final int findLargestFit(final RectF bounds, final int minSize) {
		if(presetSizes.length == 0) {
			throw new IllegalStateException("");
		} else {
			int high = presetSizes.length - 1;
			int low = 1;
			var best = 0;

			while(low <= high) {
				int mid = low + high >>> 1;
				boolean fits = fitsInBounds(presetSizes[mid], bounds);
				if(fits) {
					best = low;
					low = mid + 1;
				} else {
					high = mid - 1;
					best = high;
				}
			}

			return presetSizes[best];
		}
	}

	private final boolean fitsInBounds(final int textSize, final RectF bounds) {
		// Measures the text as displayed, after any transformation such as a password mask; a null
		// transformation result keeps the raw text.
		CharSequence text = textView.getText();
		TransformationMethod transform = textView.getTransformationMethod();
		if(transform != null) {
			CharSequence newText = transform.getTransformation(text, textView);
			if(newText != null) {
				text = newText;
			}
		}

		int maxLines = textView.getMaxLines();
		// The scratch paint is created only once; createStaticLayout resets it and copies the
		// view's paint into it on every call, so nothing from an earlier probe carries over.
		TextPaint paint = this.workPaint;
		if(paint == null) {
			paint = new TextPaint();
		}

		this.workPaint = paint;
		// The width of bounds feeds the layout, and the layout's height is checked against it.
		int width = MathUtils.roundToInt(bounds.right);
		StaticLayout layout = TextLayoutCompat.createStaticLayout(textView, text, paint, width, Float.valueOf(textSize));
		// The layout must fit the height of bounds. With no line limit (-1) that is the only
		// check. Otherwise the text must also stay within maxLines and the last line must end at
		// the end of the text.
		return layout.getHeight() <= bounds.bottom && (maxLines == -1 || layout.getLineCount() <= maxLines && layout.getLineEnd(layout.getLineCount() - 1) == text.length());
	}

	public static final void setTextSizeRange(AutoSizeHelper helper, int min, int max) {
		// Requires 0 < min < max; for example min 12 with max 12 throws, and a rejected call
		// leaves the old range in place.
		if(!(min > 0)) {
			throw new IllegalArgumentException("");
		} else if(max <= min) {
			throw new IllegalArgumentException("");
		} else {
			helper.minTextSize = min;
			helper.maxTextSize = max;
		}
	}

	public final void autoSizeText(int maxLines) {
		if(pendingResize) {
			// Without a measured size there is nothing to fit; returning here leaves pendingResize
			// true, so a later call tries again.
			if(textView.getMeasuredHeight() > 0 && textView.getMeasuredWidth() > 0) {
				int availableWidth;
				if(TextLayoutCompat.invokeGetter(textView, "getHorizontallyScrolling", Boolean.valueOf(false)).booleanValue()) {
					// Horizontally scrolling text is measured against a very large width
					availableWidth = 1048576;
				} else {
					// Inner width is the measured width less the total left and right padding,
					// which includes compound drawables.
					availableWidth = textView.getMeasuredWidth() - textView.getTotalPaddingLeft() - textView.getTotalPaddingRight();
				}

				// With fixedWidth set, a resize goes ahead only when the measured width equals the
				// view's min or max width.
				if(fixedWidth && textView.getMinWidth() != textView.getMeasuredWidth() && textView.getMaxWidth() != textView.getMeasuredWidth()) {
					return;
				}

				// Height uses getHeight, the laid-out height, minus compound padding; a zero or
				// negative width or height skips the fit.
				int availableHeight = textView.getHeight() - textView.getCompoundPaddingBottom() - textView.getCompoundPaddingTop();
				if(availableWidth > 0 && availableHeight > 0) {
					// setEmpty zeroes all four sides, so right and bottom alone carry the width
					// and height that fitsInBounds reads as the box size.
					synchronized(availableArea) {
						availableArea.setEmpty();
						availableArea.right = (float)availableWidth;
						availableArea.bottom = (float)availableHeight;
						float largestFit = findLargestFit(availableArea, maxLines);
						// Skips the work when the fitted size already matches the view's text size
						// or its paint's size, which avoids a needless layout pass.
						if(largestFit != textView.getTextSize() && largestFit != textView.getPaint().getTextSize()) {
							textView.getPaint().setTextSize(largestFit);
							boolean inLayout = textView.isInLayout();
							if(textView.getLayout() != null) {
								pendingResize = false;

								try {
									// Calls the TextView method named nullLayouts, found by
									// reflection and cached; a missing method or a failed call is
									// ignored, and the relayout below still runs.
									Method method = TextLayoutCompat.findMethod("nullLayouts");
									if(method != null) {
										method.invoke(textView);
									}
								} catch (Exception e) {
								}

								// Inside a layout pass, forceLayout only marks the view to be
								// measured again instead of requesting a new pass; outside one,
								// requestLayout schedules a pass.
								if(!inLayout) {
									textView.requestLayout();
								} else {
									textView.forceLayout();
								}

								View view = textView;
								try {
									view.invalidate();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				} else {
					return;
				}
			} else {
				return;
			}
		}

		pendingResize = true;
	}
}
