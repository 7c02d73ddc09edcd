package app.feed;

public final class CountViewModelFactory implements ViewModelFactory {
    public int count;

    public CountViewModelFactory(int i) {
        this.count = i;
    }

    @Override
    public final <T extends ViewModelBase> T create(Class<T> modelClass) {
        // Ignores modelClass and always builds ProfileWorksViewModel from count. Other classes fail at the
        // caller's cast.
        return (T) new ProfileWorksViewModel(this.count);
    }
}
