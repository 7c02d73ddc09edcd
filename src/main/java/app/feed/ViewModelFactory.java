package app.feed;

/**
 * Builds the view model a store lacks.
 */
public interface ViewModelFactory {
    <T extends ViewModelBase> T create(Class<T> modelClass);
}
