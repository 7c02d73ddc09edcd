/*
 * Reads friends from a PublishFriendsState: call2 casts the receiver and returns that field, and
 * INSTANCE is created in the static initializer.
 */
package app.feed;

public final class FriendsProperty extends ReflectiveFunctionRef {
    public static final PropertyGetter INSTANCE;

    @Override
    public final Object call2(Object receiver) {
        PublishFriendsState state = (PublishFriendsState) receiver;
        return state.friends;
    }

    public FriendsProperty() {
        super(PublishFriendsState.class, "", "");
    }

    static {
        INSTANCE = new FriendsProperty();
    }
}
