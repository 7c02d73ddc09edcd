package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lynx.react.bridge.JavaOnlyArray;

/**
 * The view a Lynx page renders into. Stand-in for the outside Lynx engine's view: no template runs
 * in it, so global events have no page to reach, and an id selector finds a child view tagged with
 * that id.
 */
public class LynxViewRef extends FrameLayout {
    public int screenWidth;
    public int screenHeight;
    /** The Lynx context of the page rendered here. */
    public final LynxContextState lynxContext = new LynxContextState();

    public LynxViewRef(Context context) {
        super(context);
    }

    public void sendGlobalEvent(String name, JavaOnlyArray params) {
    }

    public View findViewByIdSelector(String id) {
        return findTagged(this, id);
    }

    /** Releases the page: its views are dropped. */
    public void destroy() {
        removeAllViews();
    }

    /** Width and height may be MATCH_PARENT or WRAP_CONTENT rather than pixels. */
    public void updateScreenMetrics(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
        requestLayout();
    }

    private static View findTagged(ViewGroup group, String id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (id.equals(child.getTag())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findTagged((ViewGroup) child, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
