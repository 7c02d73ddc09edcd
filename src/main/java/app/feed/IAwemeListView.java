package app.feed;

/**
 * A view that shows a list of videos for a presenter; T is what its presenter loads for it.
 */
public interface IAwemeListView<T> {
}
