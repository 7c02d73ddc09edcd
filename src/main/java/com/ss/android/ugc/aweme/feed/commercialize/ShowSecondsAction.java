package com.ss.android.ugc.aweme.feed.commercialize;

import app.feed.AdPlayerControl;
import app.feed.FeedAdPresenter;

/** Timer callback: shows the ad's sticker once its show seconds have played. */
public final class ShowSecondsAction implements Runnable {
    public final FeedAdPresenter presenter;

    public ShowSecondsAction(FeedAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        AdPlayerControl sticker = presenter.stickerController;
        if (sticker != null) {
            sticker.play();
        }
    }
}
