/*
 * Creates a new LiveDataViewModel for every request, whatever class is asked for.
 */
package app.feed;

public final class StateViewModelFactory implements ViewModelFactory {
    @Override
    public final <T extends ViewModelBase> T create(Class<T> modelClass) {
        @SuppressWarnings("unchecked") T cast = (T) new LiveDataViewModel();
        return cast;
    }
}
