package app.feed;

import android.view.View;

/** Two views whose margins are kept aligned: the one at the start and the one at the end. */
public class AlignedViews {
    public View startView;
    public View endView;
}
