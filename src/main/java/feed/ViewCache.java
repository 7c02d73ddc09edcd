package feed;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayDeque;

/**
 * Image views for the pages of photo-mode posts, kept for reuse from one page to the next. prepare
 * sets how many are kept.
 */
public final class ViewCache {
    private static final ArrayDeque<ImageView> pool = new ArrayDeque<>();
    private static int capacity;

    private ViewCache() {
    }

    public static void prepare(int count) {
        capacity = Math.max(capacity, count);
    }

    public static ImageView obtain(Context context) {
        ImageView view = pool.poll();
        return view != null && view.getContext() == context ? view : new ImageView(context);
    }

    public static void recycle(ImageView view) {
        view.setImageDrawable(null);
        view.setTag(null);
        if (pool.size() < capacity) {
            pool.push(view);
        }
    }
}
