package app.feed;

import android.view.View;

/**
 * Plain stand-in for the ad tracking SDK's channel base: the SDK's channel manager, which would
 * drive its channels, is not part of this project. Only the hooks a channel overrides are named;
 * T is the channel's settings type.
 */
public abstract class EventChannel<T> {
    public abstract String getChannelName();

    public abstract void restoreFromCache();

    public abstract void initComponents();

    public abstract void processEvent(View view, TrackingEvent event);

    public abstract void flushPending();

    public abstract void flushAll();
}
