package app.feed;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * A fragment operation whose animation is still running: the fragment's tag, the command and the
 * container the fragment's view sits in, held weakly.
 */
public final class ActiveAnimation {
    public final String tag;
    public final FragmentOpCommand command;
    public final WeakReference<ViewGroup> container;

    public ActiveAnimation(String tag, FragmentOpCommand command, WeakReference<ViewGroup> container) {
        this.tag = tag;
        this.command = command;
        this.container = container;
    }
}
