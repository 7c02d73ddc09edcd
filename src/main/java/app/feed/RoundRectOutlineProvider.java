/*
 * Gives a view a rounded-rectangle outline whose width, height and corner radius come from the
 * constructor, not from the view's current size.
 */
package app.feed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundRectOutlineProvider extends ViewOutlineProvider {

    public float radius;
    public int width;
    public int height;

    public RoundRectOutlineProvider(float radius, int width, int height) {
        this.radius = radius;
        this.width = width;
        this.height = height;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(new Rect(0, 0, width, height), radius);
    }
}
