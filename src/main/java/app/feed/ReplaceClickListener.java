package app.feed;

import android.view.View;

import kotlin.Pair;

/**
 * The replace-music button of ReplaceMusicFragment: while the button is active, a click asks for
 * the music tabs, opened on the recommend tab, through the page's TabStateViewModel (whose
 * tabState the fragment observes).
 */
public final class ReplaceClickListener implements View.OnClickListener {
    public final ReplaceMusicFragment fragment;

    public ReplaceClickListener(ReplaceMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ActionButton button = this.fragment.musicTrackView;
        if (button == null || !button.active) {
            return;
        }
        TabStateViewModel tabs = (TabStateViewModel) this.fragment.musicViewModelProvider.getValue();
        tabs.tabStateData.setValue(new Pair<>(MusicTabType.RECOMMEND, Boolean.TRUE));
    }
}
