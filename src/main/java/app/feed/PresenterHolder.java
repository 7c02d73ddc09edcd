package app.feed;

/**
 * A view that keeps the relation presenter of the profile it shows.
 */
public interface PresenterHolder {
    ProfileRelationPresenter getPresenter();
}
