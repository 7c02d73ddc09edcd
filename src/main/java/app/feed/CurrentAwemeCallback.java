package app.feed;

/**
 * EventBusPoster's named event sinks, by number. 0 "update_current_aweme": the cached state of the
 * current aweme is brought up to date.
 */
public final class CurrentAwemeCallback implements EventBusSubscriber {
    public final int index;

    public CurrentAwemeCallback(int index) {
        this.index = index;
    }

    @Override
    public void onEvent(Event event) {
        if (index == 0) {
            EventBusPoster.INSTANCE.checkCurrentAweme();
        }
    }
}
