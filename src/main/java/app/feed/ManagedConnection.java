package app.feed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/** A connection to Google Play services APIs that runs API calls once it is connected. */
public interface ManagedConnection {
    <A extends Client, T extends ApiCallResult<? extends HasStatus, A>> T executeOperation(T operationResult);

    void connect();

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    /** Returns whether the operation was queued until the connection comes up. */
    boolean addPendingOperation(ApiFilter operation);

    void disconnect();

    boolean isConnected();

    void cancelConnect();
}
