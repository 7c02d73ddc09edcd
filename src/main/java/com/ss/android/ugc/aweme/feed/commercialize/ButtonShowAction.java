package com.ss.android.ugc.aweme.feed.commercialize;

import app.feed.AdActionButtonView;
import app.feed.FeedAdPresenter;

import com.ss.android.ugc.aweme.ad.feed.button.ButtonAdMarginRunnable;

/**
 * Timer callback: once the ad action's show seconds have played, shows the ad's action button
 * (logged when it becomes visible, then slid into place) unless it is already shown.
 */
public final class ButtonShowAction implements Runnable {
    public final FeedAdPresenter presenter;

    public ButtonShowAction(FeedAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        AdActionButtonView button = presenter.adClickView;
        if (button != null && !button.isButtonVisible()) {
            new ButtonAdMarginRunnable(button).run();
        }
    }
}
