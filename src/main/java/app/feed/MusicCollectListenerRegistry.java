package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * The attached holders told of collect status changes. Callers lock the list while using it.
 */
public final class MusicCollectListenerRegistry {
    public static final List<MusicCollectStatusCallback> listeners = new ArrayList<>();

    private MusicCollectListenerRegistry() {
    }
}
