package feed;

import android.view.View;
import android.widget.FrameLayout;

import app.feed.PlayerConfig;

import java.util.HashMap;

/** A feed page that hosts a player: its views, where the player draws, and what it asks of it. */
public interface FeedItemHolder {
    View contentView();

    FrameLayout playerContainer();

    boolean acceptsPlayerEvents();

    HashMap<?, ?> playerExtras();

    PlayerConfig playerConfig();

    /** The app's layout changed (e.g. the bottom bar came or went). */
    void onLayoutChanged();
}
