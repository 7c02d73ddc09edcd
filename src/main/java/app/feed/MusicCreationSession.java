/*
 * Session for one creation music key. It holds two mutable lists, items and pending items, which
 * start empty.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class MusicCreationSession {
    public final CreationMusicData key;
    public final List<Object> items = new ArrayList();
    public final List<Object> pendingItems = new ArrayList();

    public MusicCreationSession(CreationMusicData key) {
        this.key = key;
    }
}
