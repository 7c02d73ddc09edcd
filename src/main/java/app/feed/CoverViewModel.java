package app.feed;

/**
 * The view model type the cover pages (CoverFrameFragment, PublishSelectFragment) name in their
 * ViewModelFragment; no caller reads a member of it.
 */
public final class CoverViewModel implements StateMarker {
}
