package app.feed;

/**
 * Plain stand-in for the privacy settings page that IPrivacyService.createSettingsHandler hands
 * out: the page's screens are not part of this project, so the fragment shows nothing.
 */
public class ParamsHolderImpl extends BaseVisibilityFragment {
}
