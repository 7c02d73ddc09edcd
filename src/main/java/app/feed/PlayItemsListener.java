package app.feed;

import java.util.List;

/** Told the items a play list holds once they are loaded. */
public interface PlayItemsListener {
    void onItemsLoaded(List<PlayItem> items);
}
