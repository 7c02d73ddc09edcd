package app.feed;

/** The stages a tracked page goes through, from creation to destruction. */
public enum TrackerState {
    ON_INITIAL,
    ON_FRAGMENT_ATTACHED,
    ON_CREATED,
    ON_FRAGMENT_VIEW_CREATED,
    ON_FIRST_DRAW,
    ON_BIZ_UPDATING,
    ON_BIZ_UPDATE_SUCCESS,
    ON_BIZ_UPDATE_FAILED,
    NO_NEED_BIZ_UPDATE,
    ON_DESTROY
}
