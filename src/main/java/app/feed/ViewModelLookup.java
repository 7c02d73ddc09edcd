package app.feed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Finds an owner's view model of a class, building it with the given factory (or its no-argument
 * constructor when the factory is null) the first time it is asked for.
 */
public class ViewModelLookup {
    public static ViewModelProvider of(ViewModelStoreOwner owner) {
        return of(owner, null);
    }

    public static ViewModelProvider of(ViewModelStoreOwner owner, ViewModelFactory factory) {
        return new ViewModelProvider(owner, factory == null ? new ViewModelProvider.NewInstanceFactory() : new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) factory.create((Class) modelClass);
            }
        });
    }
}
