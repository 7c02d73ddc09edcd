/*
 * Value object for a module state change: new state, error code, exception and an optional
 * download snapshot. Equality, hashing and text all come from one array of these four fields.
 */
package app.feed;

import java.util.Objects;

public final class StateChangeInfo {


    public final int state;
    public final int errorCode;
    public final Exception exception;
    public final DownloadStateInfo downloadState;

    public StateChangeInfo(int newState, int errorCode, Exception exception, int defaultMask) {
        // Mask value 2 forces errorCode to 0 and value 4 forces the exception to null;
        // downloadState is null here. Example: mask 6 with code -5 gives errorCode 0 and no
        // exception.
        this(newState, (((defaultMask) & 2) != 0 ? 0 : errorCode), (((defaultMask) & 4) != 0) ? null : exception, null);
    }

    public StateChangeInfo(int state, int errorCode, Exception e, DownloadStateInfo downloadState) {
        this.state = state;
        this.errorCode = errorCode;
        this.exception = e;
        this.downloadState = downloadState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateChangeInfo)) {
            return false;
        }
        StateChangeInfo info = (StateChangeInfo) obj;
        final Object[] copyOf = info.toArray();
        return StringFormatter.arrayEquals(copyOf, toArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toArray());
    }

    @Override
    public final String toString() {
        Object[] array = toArray();
        return StringFormatter.format2("StateChangeInfo:%s,%s,%s,%s", array);
    }

    private Object[] toArray() {
        return new Object[]{
                state,
                errorCode,
                exception,
                downloadState
        };
    }
}
