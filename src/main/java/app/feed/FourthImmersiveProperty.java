package app.feed;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * The ImmersiveConfig navigationBarColor property: ImmersionBarCallback's fourth subscription hands it
 * to AnchorLoadCallback 5, which sets it as the navigation bar color.
 */
public final class FourthImmersiveProperty extends PropertyReference1Impl {
    public static final FourthImmersiveProperty INSTANCE = new FourthImmersiveProperty();

    private FourthImmersiveProperty() {
        super(ImmersiveConfig.class, "navigationBarColor", "getNavigationBarColor()I", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ImmersiveConfig) receiver).navigationBarColor;
    }
}
