/*
 * Reads a badge's variant, text color, background color and empty size from styled attributes by
 * index, defaulting to opaque white text, opaque black background and the caller's size.
 */
package app.feed;

import android.content.res.TypedArray;

public final class BadgeDrawableFactory {

  public static final CountBadgeDrawable fromAttributes(TypedArray attrs, int defaultSize) {
    int variant = attrs.getInt(1, 0);
    int textColor = attrs.getColor(2, -1);
    int backgroundColor = attrs.getColor(0, -16777216);
    int emptySize = attrs.getDimensionPixelSize(4, defaultSize);

    return new CountBadgeDrawable(variant, textColor, backgroundColor, emptySize);
  }
}
