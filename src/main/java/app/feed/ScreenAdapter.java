/*
 * Scales a length given on a 750-unit design width to the device's pixel width.
 */
package app.feed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenAdapter {
	public static final float adaptWidth(Context context, float value) {
		int screenWidth;

		if (context == null) {
			screenWidth = 0;
		} else {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			screenWidth = metrics != null ? metrics.widthPixels : 0;
		}

		// Example: a 1080 px screen gives a scale of 1.44, so 100 becomes 144; a null context or
		// null metrics gives 0.
		float designWidth = 750.0F;
		float scale = screenWidth / designWidth;
		return value * scale;
	}
}
