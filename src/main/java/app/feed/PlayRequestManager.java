package app.feed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the play list set for the scene in front and follows which item plays, so the preload
 * and pre-render strategies know what comes next.
 */
public class PlayRequestManager implements PlayRequestProvider {
    /** Within this many items of the end, more items should be loaded. */
    private static final int LOAD_MORE_THRESHOLD = 2;

    private String sceneKey;
    private List<PlayItem> playList = Collections.emptyList();
    private int currentIndex = -1;
    private boolean forward = true;

    public synchronized void setPlayList(String sceneKey, List<PlayItem> items) {
        PlayItem current = getCurrent();
        this.sceneKey = sceneKey;
        this.playList = items != null ? new ArrayList<>(items) : Collections.emptyList();
        currentIndex = current != null ? playList.indexOf(current) : -1;
    }

    /** The item now playing; the direction follows from its place against the last one. */
    public synchronized void onPlay(PlayItem item) {
        int index = playList.indexOf(item);
        if (index >= 0 && currentIndex >= 0 && index != currentIndex) {
            forward = index > currentIndex;
        }
        currentIndex = index;
    }

    private PlayItem at(int index) {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    @Override
    public synchronized PlayItem getCurrent() {
        return at(currentIndex);
    }

    @Override
    public synchronized PlayItem getNext() {
        return currentIndex < 0 ? null : at(currentIndex + 1);
    }

    @Override
    public synchronized PlayItem getPrevious() {
        return currentIndex < 0 ? null : at(currentIndex - 1);
    }

    @Override
    public synchronized List<PlayItem> getCandidates(int count, int offset, int direction) {
        List<PlayItem> result = new ArrayList<>();
        if (currentIndex < 0) {
            return result;
        }
        int step = direction == 2 ? -1 : 1;
        for (int i = 0; i < count; i++) {
            PlayItem item = at(currentIndex + step * (offset + 1 + i));
            if (item == null) {
                break;
            }
            result.add(item);
        }
        return result;
    }

    @Override
    public synchronized boolean isCurrent(String sourceId) {
        PlayItem current = getCurrent();
        return current != null && !TextUtils.isEmpty(sourceId) && TextUtils.equals(current.getSourceId(), sourceId);
    }

    @Override
    public synchronized boolean isForward() {
        return forward;
    }

    @Override
    public boolean matches(String sourceId, String otherSourceId) {
        return !TextUtils.isEmpty(sourceId) && TextUtils.equals(sourceId, otherSourceId);
    }

    @Override
    public synchronized boolean shouldLoadMore() {
        return currentIndex >= 0 && playList.size() - 1 - currentIndex <= LOAD_MORE_THRESHOLD;
    }

    @Override
    public synchronized String getListInfo() {
        return "scene=" + sceneKey + " size=" + playList.size();
    }

    @Override
    public synchronized String getPositionInfo() {
        return "index=" + currentIndex + (forward ? " forward" : " backward");
    }
}
