/*
 * Creates a view for a parent group and receives named events.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

public interface ViewFactory {
    View createView(ViewGroup parent);
    void onEvent(String eventName);
}
