package com.ss.android.ugc.aweme.pns.universalpopup.api.task;

import app.feed.PopupHost;

/** Run a second after a popup handled a message: the popup handles the next one again. */
public final class PopupRunnable implements Runnable {
    private final PopupHost popup;

    public PopupRunnable(PopupHost popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.handled.set(false);
    }
}
