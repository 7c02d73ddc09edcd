/*
 * Handles a refused connection once per gate: the first call disconnects the peer, and a blocking
 * refusal counts toward a 24-hour block stored in the user's Keva repo.
 */
package app.feed;

public final class DenyConnectionGate {
    public boolean denied;
    public final UserInfo prefs;

    public DenyConnectionGate(UserInfo prefs) {
        this.prefs = prefs;
    }

    public final void recordDenial(Peer peer, boolean block) {
        // Later calls do nothing, so one gate counts at most one denial.
        if (this.denied) return;
        this.denied = true;

        if (block) {
            peer.disconnect(2);

            UserInfo info = this.prefs;
            int count = info.keva.getInt("deny_connection_request_times", 0) + 1;

            // The third counted denial (count reaches 3) sets an expiry 86,400,000 ms (24 h)
            // ahead, which isConnectionBlocked checks, and resets the count to 0.
            if (count < 3) {
                info.keva.storeInt("deny_connection_request_times", count);
                return;
            }

            long expireTime = System.currentTimeMillis() + 86_400_000L;
            info.keva.storeLong("block_connection_request_expire_time", expireTime);
            info.keva.storeInt("deny_connection_request_times", 0);
            return;
        }

        peer.disconnect(1);
    }
}
