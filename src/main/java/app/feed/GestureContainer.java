/*
 * Contract for a gesture-handling container that exposes its FrameLayout and accepts list items.
 */
package app.feed;

import android.widget.FrameLayout;

public interface GestureContainer {
    FrameLayout getView();

    void addItem(ListItem listItem);
}
