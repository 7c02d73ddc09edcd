package app.feed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.Set;

/**
 * Walks a page's view tree for a blank check, handing each shown view with its position in the
 * page's coordinates to the visitor.
 */
public final class BlankUtils {
    public static final BlankUtils INSTANCE = new BlankUtils();

    private BlankUtils() {
    }

    /** The part of the view on screen, in its own coordinates; empty when none is. */
    public static Rect visibleRect(View view) {
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            rect.setEmpty();
        }
        return rect;
    }

    /** Visits root and every shown descendant once; hidden views and their children are skipped. */
    public void traverse(View root, Rect visibleRect, Set<View> visited, BlankVisitor visitor) {
        traverse(root, 0, 0, visibleRect, visited, visitor);
    }

    private void traverse(View view, int left, int top, Rect visibleRect, Set<View> visited, BlankVisitor visitor) {
        if (view == null || view.getVisibility() != View.VISIBLE || view.getAlpha() <= 0f || !visited.add(view)) {
            return;
        }
        // Views wholly outside the visible part of the page draw nothing there.
        if (!Rect.intersects(visibleRect, new Rect(left, top, left + view.getWidth(), top + view.getHeight()))) {
            return;
        }
        visitor.visit(view, left, top);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                traverse(child, left + child.getLeft() - view.getScrollX() + (int) child.getTranslationX(),
                        top + child.getTop() - view.getScrollY() + (int) child.getTranslationY(), visibleRect, visited, visitor);
            }
        }
    }
}
