package app.feed;

/**
 * The feed page's named event sinks, by number. 20 "remove_aweme": drops the item named by
 * "aweme_id". 21 "update_current_aweme": when the item on screen is the one named, its view
 * state is brought up to date. 22 "open_messages": playback pauses while messages open.
 */
public final class _5CZ implements EventSink2 {
    public final AbsFeedFragment fragment;
    public final int index;

    public _5CZ(AbsFeedFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onEvent(Event event) {
        MapReader params = event.params;
        String aid = params != null && params.has("aweme_id") ? params.getString("aweme_id") : null;
        switch (index) {
            case 20:
                if (aid != null) {
                    fragment.removeAwemeById(aid);
                }
                break;
            case 21: {
                com.ss.android.ugc.aweme.feed.model.Aweme current = fragment.getCurrentAweme();
                if (current != null && aid != null && aid.equals(current.aid)) {
                    fragment.onAwemeChanged(current);
                }
                break;
            }
            case 22:
                fragment.pausePlay();
                break;
            default:
                break;
        }
    }
}
