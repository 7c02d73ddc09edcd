package app.feed;

import android.content.Context;

/**
 * A platform's hardware boost provider, as CapabilityController drives it: set up once for the
 * detected platform, then asked for frequency floors and scene boosts, and reset when a request is
 * released or a scene ends.
 */
public interface BoostProvider {
    /** Returns whether the platform's boost service could be reached. */
    boolean initialize(Context context);

    void setCpuFreqMin(long value);

    void setGpuFreqMin(long value);

    void setUfsFreqMin(long value);

    void sceneBegin();

    /** Drops every boost this provider has applied. */
    void reset();
}
