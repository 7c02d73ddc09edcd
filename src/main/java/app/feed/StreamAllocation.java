package app.feed;

/** What the client's internal adapter asks of a call's stream allocation. */
public interface StreamAllocation {
    /** Whether the connection held now can carry request too. */
    boolean canCarry(HttpClientRequest request);

    /** Gives the connection held for request back to the pool. */
    void release(HttpClientRequest request);
}
