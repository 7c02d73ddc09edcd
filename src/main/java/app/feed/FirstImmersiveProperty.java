package app.feed;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * The ImmersiveConfig hideStatusBar property, the first of the pair that ImmersionBarCallback
 * subscribes to (ImmersionPairCallback 0).
 */
public final class FirstImmersiveProperty extends PropertyReference1Impl {
    public static final FirstImmersiveProperty INSTANCE = new FirstImmersiveProperty();

    private FirstImmersiveProperty() {
        super(ImmersiveConfig.class, "hideStatusBar", "getHideStatusBar()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ImmersiveConfig) receiver).hideStatusBar;
    }
}
