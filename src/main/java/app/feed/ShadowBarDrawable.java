/*
 * Draws a bar through a pluggable BarPainter, passing a width equal to fraction of the stored
 * bounds, mirrored under right-to-left layout, and the bounds' vertical centre; the paint gets an
 * optional shadow.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ShadowBarDrawable extends Drawable {
    public float fraction;
    public final Paint paint;
    public int color;
    public Rect bounds;
    public int shadowColor;
    public BarPainter painter;
    public Context context;
    public float shadowRadius;


    @Override
    public final void setAlpha(int alpha) {}

    @Override
    public final void setColorFilter(ColorFilter filter) {}

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final void draw(Canvas canvas) {
        paint.setColor(color);
        float shadow = shadowRadius;
        // The default radius -1 skips the shadow layer; zero or more applies it, centred, in
        // shadowColor.
        if ((double) shadow >= 0) {
            paint.setShadowLayer(shadow, 0, 0, shadowColor);
        }
        int barTop = bounds.centerY();
        float barBase;
        float barWidth;
        byte drawRtl = RtlUtils.isContextRtl(context) ? (byte) 1 : 0;
        // E.g. bounds width 300 and fraction 0.2 give 60 left-to-right and 240 right-to-left.
        if (drawRtl!=0) {
            barWidth = bounds.width();
            barBase = 1 - fraction;
        } else {
            barWidth = bounds.width();
            barBase = fraction;
        }
        float fraction = barWidth * barBase;
        BarPainter $this$drawBar$iv = painter;
        getBounds();
        // Uses the bounds passed to the constructor, not the drawable's own bounds.
        $this$drawBar$iv.drawBar(canvas, paint, fraction, (float) barTop);
    }

    public ShadowBarDrawable(Rect bounds, Context context) {
        this.bounds = bounds;
        this.context = context;
        this.color = -1;
        this.shadowRadius = -1;
        this.shadowColor = -16777216;
        // Default painter; assigning painter changes what draw delegates to.
        this.painter = new TextBarPainter(0.0f, context, (byte) 0);
        Paint $this$apply = new Paint();
        $this$apply.setAntiAlias(true);
        this.paint = $this$apply;
    }
}
