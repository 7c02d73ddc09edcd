package app.feed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners of the image pipeline: image statistics listeners, and request listeners (guarded by their own monitor). */
public final class ImageListenerRegistry {
    public static final List<FrescoStatListener> listeners = new CopyOnWriteArrayList<>();
    public static final List<ImageRequestListenerHolder> requestListeners = new ArrayList<>();

    private ImageListenerRegistry() {
    }
}
