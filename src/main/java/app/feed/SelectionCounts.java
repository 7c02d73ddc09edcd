package app.feed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The profile status card the commerce profile service hands out: it keeps the ids of the videos
 * shown in the inner feed (showMessage), so the feed-watch events can report how many were viewed.
 */
public final class SelectionCounts implements AdStatusView {
    public final UserProfileCardRequest request;
    /** Ids of the videos shown, in the order they were first shown. */
    public Set<String> selected = new LinkedHashSet<>();

    public SelectionCounts(UserProfileCardRequest request) {
        this.request = request;
    }

    /** Records that the video with this id was shown; null ids are not counted. */
    @Override
    public void showMessage(String awemeId) {
        if (awemeId != null) {
            selected.add(awemeId);
        }
    }

    @Override
    public void clearMessage() {
        selected.clear();
    }
}
