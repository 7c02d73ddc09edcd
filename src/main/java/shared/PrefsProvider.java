package shared;

import app.feed.LinkPrivacyPresenter;

/** Hands out the one link privacy presenter the popup check and its service share. */
public final class PrefsProvider {
    public static final LinkPrivacyPresenter prefs = new LinkPrivacyPresenter();

    public static LinkPrivacyPresenter getPrefs() {
        return prefs;
    }
}
