package app.feed;

/**
 * Shared getter that reads third from a CoverPreviewObservableState receiver.
 */
public final class ThirdStateProperty extends ReflectiveFunctionRef {
    public static final PropertyGetter INSTANCE;

    @Override
    public final Object call2(Object receiver) {
        CoverPreviewObservableState state = (CoverPreviewObservableState) receiver;
        return state.third;
    }

    public ThirdStateProperty() {
        super(CoverPreviewObservableState.class, "", "");
    }

    static {
        INSTANCE = new ThirdStateProperty();
    }
}
