/*
 * Keeps two duration trackers in a shared path state in step with headset changes: unplugging
 * stops both, and plugging in starts the tracker for the connection kind and stops the other, but
 * only while the state is marked active.
 */
package app.feed;

public final class NetworkDurationListener implements HeadsetListener {
    public NetworkPathState state;

    public NetworkDurationListener(NetworkPathState networkPathState) {
        state = networkPathState;
    }

    @Override
    public final void onHeadsetStateChanged(boolean plugged, boolean wireless) {
        if (!plugged) {
            this.state.wired.stop();
            this.state.wireless.stop();
        } else if (wireless) {
            // When the state is not active, a plug event leaves both trackers exactly as they
            // were.
            if (this.state.active) {
                this.state.wireless.start();
                this.state.wired.stop();
            }
        } else if (this.state.active) {
            this.state.wired.start();
            this.state.wireless.stop();
        }
        String.format("wiredDuration: %s, wirelessDuration: %s", new Object[]{Integer.valueOf(this.state.wired.duration()), Integer.valueOf(this.state.wireless.duration())});
    }
}
