/*
 * Creates a new CommentEventViewModel on every create call, whatever class is requested, and casts
 * it to T without a check.
 */
package app.feed;

public final class CommentEventViewModelFactory implements ViewModelFactory {
    @Override
    public <T extends ViewModelBase> T create(Class<T> modelClass) {
        return (T) new CommentEventViewModel();
    }
}
