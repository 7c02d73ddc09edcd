package app.feed;

/**
 * Shared getter that reads state from a PublisherObservableState receiver.
 */
public final class PublisherStateProperty extends ReflectiveFunctionRef {
    public static final PropertyGetter INSTANCE;

    @Override
    public final Object call2(Object receiver) {
        PublisherObservableState state = (PublisherObservableState) receiver;
        return state.state;
    }

    public PublisherStateProperty() {
        super(PublisherObservableState.class, "", "");
    }

    static {
        INSTANCE = new PublisherStateProperty();
    }
}
