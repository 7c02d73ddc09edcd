package app.feed;

/**
 * The app-wide event center: the names its callers use for the one bus EventBusHolder holds, so
 * listeners and events of both meet. The shared registry lives in mainLooperHolder; INSTANCE,
 * instance, Companion and the getters all hand it out.
 */
public final class AppEventCenter {
    public static final LazyValue<AppEventCenter> mainLooperHolder = LazyFactory.create(AppEventCenter::new);
    public static final AppEventCenter INSTANCE = mainLooperHolder.getValue();
    public static final AppEventCenter instance = INSTANCE;
    public static final AppEventCenter Companion = INSTANCE;

    public static AppEventCenter isMainThread() {
        return mainLooperHolder.getValue();
    }

    public static AppEventCenter getInstance() {
        return mainLooperHolder.getValue();
    }

    public static AppEventCenter get() {
        return mainLooperHolder.getValue();
    }

    public static AppEventCenter getBus() {
        return mainLooperHolder.getValue();
    }

    public static AppEventCenter getRegistry() {
        return mainLooperHolder.getValue();
    }

    public static AppEventCenter getHolder() {
        return mainLooperHolder.getValue();
    }

    public static AppEventCenter getEventBus() {
        return mainLooperHolder.getValue();
    }

    public static AppEventCenter getDispatcher() {
        return mainLooperHolder.getValue();
    }

    public final void addListener(KeyValueEventCallback listener) {
        EventBusHolder.get().addListener(listener);
    }

    public final void removeListener(KeyValueEventCallback listener) {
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
