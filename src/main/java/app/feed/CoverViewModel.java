package app.feed;

/**
 * The view model type the cover pages (CoverFrameFragment, PublishSelectFragment) name in their
 * ViewModelFragment. Its only member, draftDir, is read by ExposeCallbackHandler 157.
 */
public final class CoverViewModel implements StateMarker {
    /**
     * The draft directory of the creation the page picks a cover for (PublishSelectFragment.viewModel);
     * the photo cover is extracted under it (ExposeCallbackHandler 157).
     */
    public String draftDir;
}
