/*
 * Pairs an activity with the Bundle given alongside one of its lifecycle callbacks, as a value
 * whose equality, hash and text form all come from the same two-element array, with equality
 * decided by FormatUtils.arrayEquals on that array.
 */
package app.feed;

import android.app.Activity;
import android.os.Bundle;

import java.util.Objects;

public final class ActivityEvent {
    public final Activity activity;
    public final Bundle savedState;

    public ActivityEvent(Activity activity, Bundle savedState) {
        this.activity = activity;
        this.savedState = savedState;
    }

    private Object[] values() {
        return new Object[]{this.activity, this.savedState};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityEvent)) {
            return false;
        }
        return FormatUtils.arrayEquals(((ActivityEvent) other).values(), this.values());
    }

    @Override
    public final int hashCode() {
        // Objects.hash receives the array itself as its varargs, so the hash combines the activity
        // and bundle rather than the array's identity.
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("AppMonitor$ActivityEvent:%s,%s", this.values());
    }
}
