package app.feed;

/**
 * Waits, as NetworkStateHolder's listener, for the IM connection that PushNotifier.showPush set up
 * for a tag: once it succeeds, the push dispatcher's session is started. A failure leaves it
 * unstarted.
 */
public final class ImSessionStarter implements ImConnectionResultListener {
    public final String tag;

    public ImSessionStarter(String tag) {
        this.tag = tag;
    }

    @Override
    public void onSuccess() {
        HybridViewProxy dispatcher = PushNotifier.INSTANCE.getSDispatcher();
        if (dispatcher != null) {
            dispatcher.start();
        }
    }

    @Override
    public void onFailure() {
    }
}
