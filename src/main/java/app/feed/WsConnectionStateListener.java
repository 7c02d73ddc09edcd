package app.feed;

/** Reports each connection state change of the IM websocket channel. */
public final class WsConnectionStateListener implements WsChannelStatusListener {
    @Override
    public void onStatus(ConnectionEvent event) {
        ConnectStateReporter.reportState(event.state);
    }
}
