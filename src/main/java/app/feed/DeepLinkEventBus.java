package app.feed;

import java.util.Observable;

/** Carries deep link events (such as a finished login) to the observers of the deep link flow. */
public final class DeepLinkEventBus {
    public static final EventObservable observable = new EventObservable();

    private DeepLinkEventBus() {
    }

    /** An Observable that delivers every notification, without a separate setChanged call. */
    public static final class EventObservable extends Observable {
        @Override
        public final void notifyObservers(Object arg) {
            setChanged();
            super.notifyObservers(arg);
        }
    }
}
