/*
 * Getter for the first field of CoverPreviewObservableState: call2 casts its receiver and returns
 * first, and the static initializer constructs INSTANCE when the class loads.
 */
package app.feed;

public final class FirstStateProperty extends ReflectiveFunctionRef {
    public static final PropertyGetter INSTANCE;

    @Override
    public final Object call2(Object receiver) {
        CoverPreviewObservableState state = (CoverPreviewObservableState) receiver;
        return state.first;
    }

    public FirstStateProperty() {
        super(CoverPreviewObservableState.class, "", "");
    }

    static {
        INSTANCE = new FirstStateProperty();
    }
}
