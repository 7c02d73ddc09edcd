package app.feed;

/**
 * A page part that takes over the home page's search button: the first active one is told of the
 * click before the search page opens.
 */
public interface SearchClickAbility extends BaseApi {
    boolean isActive();

    void onSearchClick();
}
