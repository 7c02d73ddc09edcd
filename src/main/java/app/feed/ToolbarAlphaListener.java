/*
 * Shows the immersive navigation background fully opaque once the scroll value passes the
 * threshold, and fully transparent otherwise. For example, a threshold of 156 gives alpha 255 at
 * 157 and 0 at 156.
 */
package app.feed;

import android.graphics.drawable.Drawable;

public final class ToolbarAlphaListener implements ScrollContainer.OnScrollListener {
  public int threshold;
  public SheetFragment sheet;

  public ToolbarAlphaListener(SheetFragment sheet, int threshold) {
    this.sheet = sheet;
    this.threshold = threshold;
  }

  @Override
  public final void onScrolled(ScrollContainer scrollView, int diff) {
    Drawable drawable = sheet.background;
    // The background is null unless the sheet is immersive and has navigation.
    if (drawable != null) {
      drawable.setAlpha(threshold < diff ? 255 : 0);
    }
  }
}
