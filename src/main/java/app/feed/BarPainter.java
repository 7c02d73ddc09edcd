/*
 * Callback that draws one bar given a paint, width and vertical centre.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface BarPainter {
    void drawBar(Canvas canvas, Paint paint, float width, float centerY);
}
