/*
 * Sets the given popup's inProgress flag to false when run. As a Runnable, the reset can be
 * scheduled instead of done inline.
 */
package com.ss.android.ugc.aweme.pns.universalpopup.api.tasks;

import app.feed.PopupComponent;

public final class ResetFlagRunnable implements Runnable {
    public final PopupComponent popup;

    public ResetFlagRunnable(PopupComponent popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        this.popup.inProgress.set(false);
    }
}
