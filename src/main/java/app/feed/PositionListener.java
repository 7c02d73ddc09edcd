package app.feed;

/** Told when the position scrolled to changes. */
public interface PositionListener {
    void onPositionChanged(int position);
}

