/*
 * Returns coverInfo of a CoverIndicatorResultState: call2 casts its receiver to that class, so any
 * other type throws ClassCastException, and INSTANCE is created statically.
 */
package app.feed;

public final class CoverInfoProperty extends ReflectiveFunctionRef {
    public static final PropertyGetter INSTANCE;

    @Override
    public final Object call2(Object receiver) {
        CoverIndicatorResultState state = (CoverIndicatorResultState) receiver;
        return state.coverInfo;
    }

    public CoverInfoProperty() {
        super(CoverIndicatorResultState.class, "", "");
    }

    static {
        INSTANCE = new CoverInfoProperty();
    }
}
