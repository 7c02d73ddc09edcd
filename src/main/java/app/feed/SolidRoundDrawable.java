/*
 * A GradientDrawable filled with one color and given rounded corners of the given radius.
 */
package app.feed;

import android.graphics.drawable.GradientDrawable;

public final class SolidRoundDrawable extends GradientDrawable {
	public SolidRoundDrawable(float radius, int argb) {
		setColor(argb);
		setCornerRadius(radius);
	}
}
