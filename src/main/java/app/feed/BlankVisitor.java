package app.feed;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Marks on the canvas, within the visible part of the page, the area of each view that draws
 * content: text, an image, a web or video surface, or a leaf view with a non-plain background.
 * Plain colour fills and empty containers leave the page blank.
 */
public final class BlankVisitor {
    public final Rect visibleRect;
    public final BlankUtils utils;
    public final BlankCanvas canvas;

    public BlankVisitor(Rect visibleRect, BlankUtils utils, BlankCanvas canvas) {
        this.visibleRect = visibleRect;
        this.utils = utils;
        this.canvas = canvas;
    }

    public void visit(View view, int left, int top) {
        if (!drawsContent(view)) {
            return;
        }
        Rect area = new Rect(left, top, left + view.getWidth(), top + view.getHeight());
        if (area.intersect(visibleRect)) {
            canvas.fill(area.left, area.top, area.right, area.bottom, 1);
        }
    }

    private static boolean drawsContent(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text != null && text.length() > 0;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof WebView || view instanceof SurfaceView || view instanceof TextureView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            return false;
        }
        Drawable background = view.getBackground();
        return background != null && !(background instanceof ColorDrawable);
    }
}
