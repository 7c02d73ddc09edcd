package app.feed;


/**
 * Hears a tap on the bar.
 */
public interface MuteBarListener {
    void onTap();
}
