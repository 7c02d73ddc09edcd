package app.feed;

/** What is done with a render surface: added as another output, or set as the only one. */
public enum SurfaceAction {
    ADD_SURFACE,
    SET_SURFACE
}
