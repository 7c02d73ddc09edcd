package app.feed;

/** The runtime records of type "network" (the network state while recording). */
public final class NetworkStrategy extends RecordListStrategy {
    public NetworkStrategy() {
        super("network");
    }
}
