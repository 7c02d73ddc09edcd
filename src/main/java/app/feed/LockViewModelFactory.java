/*
 * Ignores the requested class and always returns a new LockViewModel through an unchecked cast.
 */
package app.feed;

public final class LockViewModelFactory implements ViewModelFactory {
    @Override
    public <T extends ViewModelBase> T create(Class<T> cls) {
        return (T) new LockViewModel();
    }
}
