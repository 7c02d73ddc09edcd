package app.feed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide event center: the names its callers use for the one bus EventBusHolder holds, so
 * listeners and events of both meet. The shared registry lives in mainLooperHolder; INSTANCE,
 * instance, Companion and the getters all hand it out.
 */
public final class ListenerRegistry7 {
    public static final LazyValue<ListenerRegistry7> mainLooperHolder = LazyFactory.create(ListenerRegistry7::new);
    public static final ListenerRegistry7 INSTANCE = mainLooperHolder.getValue();
    public static final ListenerRegistry7 instance = INSTANCE;
    public static final ListenerRegistry7 Companion = INSTANCE;

    public static ListenerRegistry7 isMainThread() {
        return mainLooperHolder.getValue();
    }

    public static ListenerRegistry7 getInstance() {
        return mainLooperHolder.getValue();
    }

    public static ListenerRegistry7 get() {
        return mainLooperHolder.getValue();
    }

    public static ListenerRegistry7 getBus() {
        return mainLooperHolder.getValue();
    }

    public static ListenerRegistry7 getRegistry() {
        return mainLooperHolder.getValue();
    }

    public static ListenerRegistry7 getHolder() {
        return mainLooperHolder.getValue();
    }

    public static ListenerRegistry7 getEventBus() {
        return mainLooperHolder.getValue();
    }

    public static ListenerRegistry7 getDispatcher() {
        return mainLooperHolder.getValue();
    }

    public final void addListener(ResultCallback13 listener) {
        EventBusHolder.get().addListener(listener);
    }

    public final void removeListener(ResultCallback13 listener) {
        EventBusHolder.get().removeListener(listener);
    }

    public final void dispatchEvent(KeyValuePair event) {
        EventBusHolder.get().dispatchEvent(event);
    }

    public final void dispatch(KeyValuePair event) {
        dispatchEvent(event);
    }

    /** The play-tracking flags of the ad presenters whose items are playing (FeedPlaybackListener), held weakly. */
    public static final List<WeakReference<AdEnabledFlag>> loadListeners = new ArrayList<>();

    /** The flags a pause set aside (clearWeakListeners); restoreListeners puts them back. */
    public static final List<WeakReference<AdEnabledFlag>> clearedListeners = new ArrayList<>();

    /** Keeps the flag of the item that starts playing, weakly. */
    public static void addLoadListener(AdEnabledFlag flag) {
        if (flag != null) {
            loadListeners.add(new WeakReference<>(flag));
        }
    }

    /** On a pause: takes the weak listeners off, keeping aside those whose flag is still alive. */
    public final void clearWeakListeners() {
        for (WeakReference<AdEnabledFlag> ref : loadListeners) {
            if (ref.get() != null) {
                clearedListeners.add(ref);
            }
        }
        loadListeners.clear();
    }

    /** On a resume: puts back the listeners the pause took off. */
    public final void restoreListeners() {
        loadListeners.addAll(clearedListeners);
        clearedListeners.clear();
    }
}
