package app.feed;

/**
 * The steps of a tracked page's life, from creation through its business data update to the
 * first draw and destruction.
 */
public enum LifecycleStep {
    ON_INITIAL,
    ON_FRAGMENT_ATTACHED,
    ON_CREATED,
    ON_FRAGMENT_VIEW_CREATED,
    ON_BIZ_UPDATING,
    ON_BIZ_UPDATE_SUCCESS,
    ON_BIZ_UPDATE_FAILED,
    NO_NEED_BIZ_UPDATE,
    ON_FIRST_DRAW,
    ON_DESTROY
}
