/*
 * Always builds a ProfileWorksViewModel from level, ignoring the requested class; a request for
 * any other type fails at the caller's cast.
 */
package app.feed;

public final class LevelViewModelFactory implements ViewModelFactory {
    public int level;

    public LevelViewModelFactory(int level) {
        this.level = level;
    }

    @Override
    public final <T extends ViewModelBase> T create(Class<T> cls) {
        return (T) new ProfileWorksViewModel(this.level);
    }
}
