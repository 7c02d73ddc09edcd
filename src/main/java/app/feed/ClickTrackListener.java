/*
 * On each click, sends a "click" recommend-avatar event through the presenter, with the label and
 * value fixed at construction.
 */
package app.feed;

import android.view.View;

public final class ClickTrackListener implements View.OnClickListener {
    public RepostAvatarPresenter presenter;
    /**
     * Passed unchanged as the second and third arguments to sendRecommendAvatarEvent.
     */
    public String eventLabel;
    public String eventValue;

    public ClickTrackListener(RepostAvatarPresenter repostAvatarPresenter, String str, String str2) {
        this.presenter = repostAvatarPresenter;
        this.eventLabel = str;
        this.eventValue = str2;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.sendRecommendAvatarEvent("click", this.eventLabel, this.eventValue);
    }
}
