package app.feed;

import java.util.List;

/** The play list of the scene in front and where playback stands in it. */
public interface PlayRequestProvider {
    PlayItem getCurrent();

    PlayItem getNext();

    PlayItem getPrevious();

    /**
     * Up to count items starting offset items away from the current one, going forward
     * (direction 1) or backward (direction 2).
     */
    List<PlayItem> getCandidates(int count, int offset, int direction);

    boolean isCurrent(String sourceId);

    /** Whether the last move went forward in the list. */
    boolean isForward();

    /** Whether both ids name the same source. */
    boolean matches(String sourceId, String otherSourceId);

    /** Whether playback is near the end of the list, so more items should be loaded. */
    boolean shouldLoadMore();

    /** The list and the position, for the debug log. */
    String getListInfo();

    String getPositionInfo();
}
