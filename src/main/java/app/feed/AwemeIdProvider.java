/*
 * Exposes a PhotoModePresenter's state as title state: the title is the bound aweme's aid, or an
 * empty string when the aweme or its aid is null, enabled mirrors isBound, and visible mirrors
 * isResumed.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeIdProvider implements TitleState {
    public PhotoModePresenter owner;

    public AwemeIdProvider(PhotoModePresenter owner) {
        this.owner = owner;
    }

    @Override
    public final String getTitle() {
        String id;
        return (this.owner.aweme == null
                        || this.owner.aweme.aid == null
                        || (id = this.owner.aweme.aid) == null)
                ? ""
                : id;
    }

    @Override
    public final boolean isEnabled() {
        return this.owner.isBound;
    }

    @Override
    public final boolean isVisible() {
        return this.owner.isResumed;
    }
}
