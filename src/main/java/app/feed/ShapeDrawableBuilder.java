/*
 * Builds a GradientDrawable from whichever optional fields are set: fill color, stroke, a uniform
 * corner radius, per-corner radii that swap sides in right-to-left layouts, and an intrinsic size.
 * Fields left unset leave the drawable's defaults.
 */
package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class ShapeDrawableBuilder {
	public Float bottomEndRadius;
	public Float bottomStartRadius;
	public Float cornerRadius;
	public int height = -1;
	public boolean rtlAware = true;
	public Integer solidColor;
	public Integer solidColorRes;
	public Integer strokeColorRes;
	public Integer strokeWidth;
	public Float topEndRadius;
	public Float topStartRadius;
	public int width = -1;

	public final Drawable build(final Context context) {
		var drawable = new GradientDrawable();
		// A color resource takes precedence over solidColor; if it resolves to null, no fill is
		// set and solidColor is not tried.
		var resId = solidColorRes;
		if(resId != null) {
			var color = AttrResolver.resolve(context, resId.intValue());
			if(color != null) {
				drawable.setColor(color.intValue());
			}
		} else {
			var colorVal = solidColor;
			if(colorVal != null) {
				drawable.setColor(colorVal.intValue());
			}
		}

		var strokeW = strokeWidth;
		// A stroke needs both a width and a color resource that resolves; otherwise no stroke is
		// set.
		if(strokeW != null) {
			var resId2 = strokeColorRes;
			if(resId2 != null) {
				var color = AttrResolver.resolve(context, resId2.intValue());
				if(color != null) {
					drawable.setStroke(strokeW.intValue(), color.intValue());
				}
			}
		}

		var radius = cornerRadius;
		if(radius != null) {
			drawable.setCornerRadius(radius.floatValue());
		}

		// Per-corner radii are applied after cornerRadius and replace it; any corner left null
		// becomes 0.
		if(topStartRadius != null || topEndRadius != null || bottomEndRadius != null || bottomStartRadius != null) {
			float top = topStartRadius != null ? topStartRadius : 0.0F;
			float topE = topEndRadius != null ? topEndRadius : 0.0F;
			float bottom = bottomStartRadius != null ? bottomStartRadius : 0.0F;
			float bottomE = bottomEndRadius != null ? bottomEndRadius : 0.0F;
			// setCornerRadii takes x,y pairs for top-left, top-right, bottom-right and
			// bottom-left. Left to right, start is left; in right-to-left with rtlAware set, start
			// and end swap, so topStart 8 and topEnd 0 round the top-right corner.
			var radiiArray = (!rtlAware || !DeviceUtil.isRtl(context))
				? new float[] { top, top, topE, topE, bottomE, bottomE, bottom, bottom }
				: new float[] { topE, topE, top, top, bottom, bottom, bottomE, bottomE };
			drawable.setCornerRadii(radiiArray);
		}

		// When only one of width or height is set, -1 is still passed for the other.
		if(width >= 0 || height >= 0) {
			drawable.setSize(width, height);
		}
		return drawable;
	}
}
