/*
 * Mutable record of one host connection: its addresses, race result, state, timings and byte
 * counts, plus the host's HostStats. The two constructors differ in their security and retry data.
 * The first marks the record secure and leaves retries and priority at -1. The second marks it not
 * secure and takes retries and priority as arguments.
 */
package app.feed;

public final class ConnectionRecord {

    public String host;
    public String[] addresses;
    public RaceResult raceResult = RaceResult.QUIC_RACE_INIT;
    public ConnectState state = ConnectState.IDLE;
    public boolean secure = true;
    public int retries = -1;
    public int priority = -1;
    public long startTime = -1;
    public long durationMs = -1;
    public long handshakeMs = -1;
    public long lastUsed = -1;
    public long sentBytes = -1;
    public long receivedBytes = -1;
    public long ttlMs = -1;

    public HostStats stats;

    public ConnectionRecord(String host, String[] addresses, RaceResult raceResult, ConnectState state, boolean secure,
                            long startTime, long handshakeMs, HostStats stats, long sentBytes, long receivedBytes, long ttlMs,
                            long lastUsed) {
        this.host = host;
        // The array reference is stored as given, so later changes the caller makes to it show
        // through this record.
        this.addresses = addresses;
        this.raceResult = raceResult;
        this.state = state;
        this.secure = secure;
        this.startTime = startTime;
        this.handshakeMs = handshakeMs;
        this.stats = stats;
        this.sentBytes = sentBytes;
        this.receivedBytes = receivedBytes;
        this.ttlMs = ttlMs;
        this.lastUsed = lastUsed;
        this.durationMs = lastUsed - sentBytes;
    }

    public ConnectionRecord(String host, String[] addresses, RaceResult raceResult, ConnectState state, int retries, int priority, long startTime, long handshakeMs, HostStats stats, long sentBytes,
                            long receivedBytes, long ttlMs, long lastUsed) {
        this.host = host;
        this.addresses = addresses;
        this.raceResult = raceResult;
        this.state = state;
        this.secure = false;
        this.retries = retries;
        this.priority = priority;
        this.startTime = startTime;
        this.handshakeMs = handshakeMs;
        this.stats = stats;
        this.sentBytes = sentBytes;
        this.receivedBytes = receivedBytes;
        this.ttlMs = ttlMs;
        this.lastUsed = lastUsed;
        this.durationMs = lastUsed - sentBytes;
    }
}
