package app.feed;

public final class MusicCollectViewModelFactory implements ViewModelFactory {
    @Override
    public final <T extends ViewModelBase> T create(Class<T> modelClass) {
        // Ignores modelClass and always builds MusicCollectViewModel. Other classes fail at the
        // caller's cast.
        return (T) new MusicCollectViewModel();
    }
}
