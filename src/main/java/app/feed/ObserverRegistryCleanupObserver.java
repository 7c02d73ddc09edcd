/*
 * Lifecycle observer bound to one owner and one registry key. When the owner is destroyed, it
 * removes that key's entry from ObserverRegistry.observers and then unregisters itself from the
 * owner's lifecycle.
 */
package app.feed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public final class ObserverRegistryCleanupObserver implements LifecycleObserver {
    // Captured values
    public int key;
    public LifecycleOwner owner;

    public ObserverRegistryCleanupObserver(int key, LifecycleOwner owner) {
        this.key = key;
        this.owner = owner;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        ObserverRegistry.observers.remove(key);
        // Detaching here stops any further callbacks to this instance from the owner.
        owner.getLifecycle().removeObserver(this);
    }
}
