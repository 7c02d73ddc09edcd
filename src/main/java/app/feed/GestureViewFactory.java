/*
 * Creates a GestureContainerImpl, which attaches its view to viewGroup when one is given, and
 * returns it through the interface.
 */
package app.feed;

import android.content.Context;
import android.view.ViewGroup;

public final class GestureViewFactory {
    public static final GestureContainer createView(Context context, ViewGroup viewGroup) {
        GestureContainerImpl gestureContainerImpl = new GestureContainerImpl(context, viewGroup);
        return gestureContainerImpl;
    }

}
