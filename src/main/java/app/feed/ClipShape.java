/*
 * Base for the rounded-clip strategies. It holds the owner view, the corner radii and a reusable
 * RectF and Path, and its clip() does nothing, so each subclass decides how clipping happens.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * clip shape.
 */
public abstract class ClipShape {
    public float[] radii;

    public final RoundCornerFrameLayout owner;
    public final RectF bounds;
    public final Path path;

    public ClipShape(RoundCornerFrameLayout owner) {
        this.owner = owner;
        bounds = new RectF();
        path = new Path();
    }

    public void clip(Canvas canvas) {
    }

    public void setRadii(float[] radii) {
        this.radii = radii;
    }
}
