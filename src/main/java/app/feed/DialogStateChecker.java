package app.feed;

import android.content.Context;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Which named dialogs and guides (such as "permission_dialog" or "swipe_up_guide") are showing
 * over a page, one record for each activity. Listeners hear when the page gets covered (false)
 * and uncovered (true).
 */
public final class DialogStateChecker {
    private static final Map<Context, DialogStateChecker> CHECKERS = new WeakHashMap<>();

    private final Set<String> showing = new HashSet<>();
    private final CopyOnWriteArrayList<VisibilityListener> listeners = new CopyOnWriteArrayList<>();

    private DialogStateChecker() {
    }

    public static synchronized DialogStateChecker of(Context context) {
        DialogStateChecker checker = CHECKERS.get(context);
        if (checker == null) {
            checker = new DialogStateChecker();
            CHECKERS.put(context, checker);
        }
        return checker;
    }

    public boolean isShowing(String name) {
        return showing.contains(name);
    }

    public void addListener(VisibilityListener listener) {
        listeners.add(listener);
    }

    /** The tab listener hears onShow when the page gets covered and onHide when it is uncovered. */
    public void register(TabListener listener) {
        addListener(visible -> {
            if (visible) {
                listener.onHide();
            } else {
                listener.onShow();
            }
        });
    }
    /** Records that the named dialog shows or has gone; listeners hear when the page's cover changes. */
    public void setShowing(String name, boolean isShowing) {
        boolean wasCovered = !showing.isEmpty();
        if (isShowing) {
            showing.add(name);
        } else {
            showing.remove(name);
        }
        boolean covered = !showing.isEmpty();
        if (covered != wasCovered) {
            for (VisibilityListener listener : listeners) {
                listener.onVisibilityChanged(!covered);
            }
        }
    }
}
