/*
 * Returns indicatorState of a CoverIndicatorResultState receiver: call2 casts the receiver and
 * reads the field, and the static block creates INSTANCE when the class loads.
 */
package app.feed;

public final class IndicatorStateProperty extends ReflectiveFunctionRef {
    public static final PropertyGetter INSTANCE;

    @Override
    public final Object call2(Object receiver) {
        CoverIndicatorResultState state = (CoverIndicatorResultState) receiver;
        return state.indicatorState;
    }

    public IndicatorStateProperty() {
        super(CoverIndicatorResultState.class, "", "");
    }

    static {
        INSTANCE = new IndicatorStateProperty();
    }
}
