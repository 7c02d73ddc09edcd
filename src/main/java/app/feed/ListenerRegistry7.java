package app.feed;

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

    /** Does nothing more: nothing reads the play-tracking flags of the playing items. */
    public static void addLoadListener(AdEnabledFlag flag) {
    }

    /** Does nothing more: nothing reads the play-tracking flags. */
    public final void clearWeakListeners() {
    }

    /** Does nothing more: nothing reads the play-tracking flags. */
    public final void restoreListeners() {
    }
}
