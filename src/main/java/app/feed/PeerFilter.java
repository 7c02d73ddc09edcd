/*
 * Decides for each peer whether it is accepted, returning true to keep it.
 */
package app.feed;

public interface PeerFilter {
    boolean accept(Peer peer);
}
