/*
 * Interface for a component that is given a count, a selected index and a lifecycle owner, with
 * attach and detach callbacks.
 */
package app.feed;

import androidx.lifecycle.LifecycleOwner;

public interface IndexedCountController {

    void onAttach();

    void onDetach();

    void setCount(int count);

    void setLifecycleOwner(LifecycleOwner owner);

    void setSelectedIndex(int index);
}
