/*
 * Ignores the requested class and always returns a new LiveDataViewModel through an unchecked
 * cast.
 */
package app.feed;

public final class LiveDataViewModelFactory implements ViewModelFactory {
    @Override
    public <T extends ViewModelBase> T create(Class<T> cls) {
        return (T) new LiveDataViewModel();
    }
}
