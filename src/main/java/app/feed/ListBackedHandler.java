package app.feed;

import java.util.List;

/** Holds a list of activity lifecycle handlers */
public final class ListBackedHandler implements Destroyable {
    public final List<ActivityLifecycleHandler> items;

    public ListBackedHandler(List<ActivityLifecycleHandler> items) {
        // Keeps the caller's list reference; later changes to it show here.
        this.items = items;
    }

    @Override
    public final void onDestroy() {
    }

}
