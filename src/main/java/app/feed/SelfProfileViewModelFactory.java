package app.feed;

/** Builds the signed-in user's own profile view model. */
public final class SelfProfileViewModelFactory implements ViewModelFactory {
    @Override
    public final <T extends ViewModelBase> T create(Class<T> modelClass) {
        @SuppressWarnings("unchecked") T cast = (T) new UserViewModel();
        return cast;
    }
}
