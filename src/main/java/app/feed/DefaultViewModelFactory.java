/*
 * Creates a new UserViewModel for every request, whatever class is asked for.
 */
package app.feed;

public final class DefaultViewModelFactory implements ViewModelFactory {
    @Override
    public final <T extends ViewModelBase> T create(Class<T> modelClass) {
        @SuppressWarnings("unchecked") T cast = (T) new UserViewModel('\0');
        return cast;
    }
}
