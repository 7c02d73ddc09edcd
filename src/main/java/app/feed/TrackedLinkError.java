/*
 * Every instance is added to the static INSTANCES list at construction, under a lock on that list,
 * and getAll copies the list into an array. Both constructors pass an empty message, and the
 * second also sets the given cause.
 */
package app.feed;

import java.util.ArrayList;

public final class TrackedLinkError extends UnsatisfiedLinkError {
    public static final ArrayList<TrackedLinkError> INSTANCES = new ArrayList<>();

    public TrackedLinkError() {
        super("");
        ArrayList<TrackedLinkError> arrayList = INSTANCES;
        synchronized (arrayList) {
            arrayList.add(this);
        }
    }

    public TrackedLinkError(Throwable th) {
        super("");
        initCause(th);
        ArrayList<TrackedLinkError> arrayList = INSTANCES;
        synchronized (arrayList) {
            arrayList.add(this);
        }
    }

    public static UnsatisfiedLinkError[] getAll() {
        ArrayList<TrackedLinkError> arrayList = INSTANCES;
        synchronized (arrayList) {
            return (UnsatisfiedLinkError[]) arrayList.toArray(new UnsatisfiedLinkError[0]);
        }
    }
}
