/*
 * Base class for vector drawables. Subclasses fill pathBuilder in their constructor, may add more
 * paints, and implement drawShape, which draw calls between a canvas save and restore. Every paint
 * in the paints list gets alpha and color filter, and it gets anti-aliasing once, on the first
 * draw.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class PathDrawable extends Drawable {

    /**
     * Starts out holding paint; a subclass must add any extra paint here for the setters below to
     * reach it.
     */
    public final LinkedList<Paint> paints = new LinkedList();
    /**
     * Anti-aliasing is switched on once, so a paint added after the first draw is never
     * anti-aliased.
     */
    public boolean antiAliased;
    public final Paint paint = new Paint();
    public final PathBuilder pathBuilder = new PathBuilder();

    public abstract void drawShape(Canvas canvas);

    public PathDrawable() {
        paints.add(paint);
    }

    public final void drawScaled(Canvas canvas, float f) {
        drawScaledXY(canvas, f, f);
    }

    /**
     * Maps the subclass's design square onto the bounds. With bounds (10, 20, 58, 68) and 48
     * units, it translates by (10, 20) and scales by 48 / 48 = 1.
     */
    public final void drawScaledXY(Canvas canvas, float f, float f2) {
        canvas.translate(getBounds().left, getBounds().top);
        canvas.scale(getBounds().width() / f, getBounds().height() / f2);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!antiAliased) {
            Iterator iterator = paints.iterator();
            while (iterator.hasNext()) {
                ((Paint) iterator.next()).setAntiAlias(true);
            }
            antiAliased = true;
        }
        // save and restore keep the translate and scale from drawShape off the caller's canvas.
        canvas.save();
        drawShape(canvas);
        canvas.restore();
    }

    @Override
    public int getOpacity() {
        // -3 equals PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public void setAlpha(int i) {
        for (Paint paint : paints) {
            paint.setAlpha(i);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        Iterator iterator = paints.iterator();
        while (iterator.hasNext()) {
            ((Paint) iterator.next()).setColorFilter(colorFilter);
        }
    }
}
