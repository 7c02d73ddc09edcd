/*
 * Plain holder pairing a capability's LB id with a ClassCounts callback; both constructors leave
 * enabled and timestamp at their defaults.
 */
package app.feed;

import android.ss.com.vboost.CapabilityType;

public final class CapabilityState {
    public int capabilityId;
    public ClassCounts callback;
    public boolean enabled;
    public long timestamp;

    public CapabilityState() {}


    public CapabilityState(CapabilityType capabilityType, ClassCounts callback) {
        capabilityId = capabilityType.LB;
        this.callback = callback;
    }
}
