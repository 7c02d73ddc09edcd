package app.feed;

import android.view.View;

/**
 * Click listener of the music and clip panels of MusicSyncFragment (set only in resolved mode when
 * publishing is allowed): a click on either panel starts syncing the music to the clips.
 */
public final class MusicSyncClickListener implements View.OnClickListener {
    public final MusicSyncFragment fragment;

    public MusicSyncClickListener(MusicSyncFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startMusicSync();
    }
}
