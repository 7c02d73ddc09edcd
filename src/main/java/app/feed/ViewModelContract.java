package app.feed;

/**
 * The view model side of the publish page, as the page's ViewModelFragment type names it.
 */
public interface ViewModelContract extends StateMarker {
}
