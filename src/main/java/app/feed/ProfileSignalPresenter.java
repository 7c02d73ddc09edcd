/*
 * Presents the profile signal-tower entrance as a single cached EntranceView. attachTo builds it
 * once and later reuses it, and visibility changes are posted to the main thread.
 */
package app.feed;

import Y.ARunnableS2S0300000_2;

import android.view.View;
import android.view.ViewGroup;

import com.zhiliaoapp.musically.tg.R;

public final class ProfileSignalPresenter implements EntranceHost {
    public EntranceView card;

    @Override
    public final EntranceView getView() {
        return card;
    }

    @Override
    public final void updateVisibility(EntranceVisibility vis, View.OnClickListener click) {
        DelayedHandler.runOnMainThread(new ARunnableS2S0300000_2(this, vis, click, 2));
    }

    @Override
    public final void attachTo(ViewGroup host, EntranceInfo info, View.OnClickListener click) {
        EntranceView existing = card;
        // Once built, the view is re-attached to the new host; the info and click arguments of the
        // later call are ignored.
        if (existing != null) {
            existing.attach(host);
            return;
        }
        EntranceVisibility visibility;
        // Without entrance info the view starts hidden and no show action is reported.
        if (info == null) {
            visibility = EntranceVisibility.HIDE;
        } else {
            DataFreeReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_SHOW, info);
            visibility = EntranceVisibility.SHOW;
        }
        // The caller's click listener is wrapped before it is set on the view, which is tagged as
        // PROFILE_SIGNAL_TOWER.
        MultiClickListener l = new MultiClickListener(click, 2);
        EntranceView view = new EntranceView(host, R.drawable.aau, visibility);
        view.setClickListener(l, EntranceSource.PROFILE_SIGNAL_TOWER);
        card = view;
    }

    @Override
    public final void release() {
    }
}
