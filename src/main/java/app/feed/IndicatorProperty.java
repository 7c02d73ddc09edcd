/*
 * Getter for CoverIndicatorState.indicator, the same field CopiedIndicatorProperty reads: call2
 * casts the receiver and returns it, and INSTANCE is built statically.
 */
package app.feed;

public final class IndicatorProperty extends ReflectiveFunctionRef {
    public static final PropertyGetter INSTANCE;

    @Override
    public final Object call2(Object receiver) {
        CoverIndicatorState state = (CoverIndicatorState) receiver;
        return state.indicator;
    }

    public IndicatorProperty() {
        super(CoverIndicatorState.class, "", "");
    }

    static {
        INSTANCE = new IndicatorProperty();
    }
}
