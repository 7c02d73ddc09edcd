/*
 * Reads coverInfo from a PublishCoverResultState receiver: call2 does the cast and the field read,
 * and the static block creates the INSTANCE that other code can share.
 */
package app.feed;

public final class CoverResultProperty extends ReflectiveFunctionRef {
    public static final PropertyGetter INSTANCE;

    @Override
    public final Object call2(Object receiver) {
        PublishCoverResultState state = (PublishCoverResultState) receiver;
        return state.coverInfo;
    }

    public CoverResultProperty() {
        super(PublishCoverResultState.class, "", "");
    }

    static {
        INSTANCE = new CoverResultProperty();
    }
}
