/*
 * A HandlerThread that records the tokens of the leases using it; MediaThreadManager adds one
 * token per acquire and removes one per release.
 */
package app.feed;

import android.os.HandlerThread;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TaggedHandlerThread extends HandlerThread {
    public List<String> tokens;

    public TaggedHandlerThread(final String s) {
        // Priority 0 is the default thread priority.
        super(s, 0);
        this.tokens = new CopyOnWriteArrayList<String>();
    }

    public final String toString() {
        return "MHandlerThread : " + this.getName() + ", " + this.tokens.toString();
    }
}
