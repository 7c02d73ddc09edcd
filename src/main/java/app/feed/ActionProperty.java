/*
 * Property getter for PublishLogicActionState.action: call2 casts its receiver to that type and
 * returns the field, and the static block builds INSTANCE.
 */
package app.feed;

public final class ActionProperty extends ReflectiveFunctionRef {
    public static final PropertyGetter INSTANCE;

    @Override
    public final Object call2(Object receiver) {
        PublishLogicActionState state = (PublishLogicActionState) receiver;
        return state.action;
    }

    public ActionProperty() {
        super(PublishLogicActionState.class, "", "");
    }

    static {
        INSTANCE = new ActionProperty();
    }
}
