package app.feed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * What a view model binder works with: the page (a Fragment or a FragmentActivity) whose view
 * models it binds, and the view model factories registered for it, keyed by class.
 */
public final class ModelProvider {
    public final LifecycleOwner host;
    public final Map<ClassRef, ViewModelProvider.Factory> factories = new HashMap<>();

    public ModelProvider(LifecycleOwner host) {
        this.host = host;
    }

    public LifecycleOwner getHost() {
        return host;
    }

    /** A later factory for the same class replaces the earlier one. */
    public void register(ClassRef type, ViewModelProvider.Factory factory) {
        factories.put(type, factory);
    }
}
