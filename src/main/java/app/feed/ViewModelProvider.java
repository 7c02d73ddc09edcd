package app.feed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

/**
 * The view models of an activity or a fragment, made by the given factory, or by the owner's own
 * default factory when the factory is null.
 */
public final class ViewModelProvider {
    private final androidx.lifecycle.ViewModelProvider provider;

    private ViewModelProvider(androidx.lifecycle.ViewModelProvider provider) {
        this.provider = provider;
    }

    public static ViewModelProvider of(FragmentActivity activity, androidx.lifecycle.ViewModelProvider.Factory factory) {
        return new ViewModelProvider(factory == null
                ? new androidx.lifecycle.ViewModelProvider(activity)
                : new androidx.lifecycle.ViewModelProvider(activity, factory));
    }

    public static ViewModelProvider of(Fragment fragment, androidx.lifecycle.ViewModelProvider.Factory factory) {
        return new ViewModelProvider(factory == null
                ? new androidx.lifecycle.ViewModelProvider(fragment)
                : new androidx.lifecycle.ViewModelProvider(fragment, factory));
    }

    /** The model class must be a ViewModel. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T get(Class<T> modelClass) {
        return (T) provider.get((Class<ViewModel>) (Class) modelClass);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T get(String key, Class<T> modelClass) {
        return (T) provider.get(key, (Class<ViewModel>) (Class) modelClass);
    }
}
