/*
 * Forwards aweme updates to a RecommendAvatarPresenter and re-runs its avatar scheduling only when
 * the update's aid equals the aid the presenter holds; TextUtils.equals also counts two null aids
 * as equal.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeChangeListener implements AwemeCallback {
    public RecommendAvatarPresenter owner;

    public AwemeChangeListener(RecommendAvatarPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onAweme(Aweme aweme) {
        if (TextUtils.equals(
                aweme.aid,
                this.owner.aweme != null ? this.owner.aweme.aid : null)) {
            this.owner.scheduleAvatarShow(aweme);
        }
    }
}
