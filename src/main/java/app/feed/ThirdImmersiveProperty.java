package app.feed;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * The ImmersiveConfig navBarAlpha property: ImmersionBarCallback's third subscription hands it to
 * AnchorLoadCallback 4, which sets it as the status bar color, as onSaveState does.
 */
public final class ThirdImmersiveProperty extends PropertyReference1Impl {
    public static final ThirdImmersiveProperty INSTANCE = new ThirdImmersiveProperty();

    private ThirdImmersiveProperty() {
        super(ImmersiveConfig.class, "navBarAlpha", "getNavBarAlpha()I", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ImmersiveConfig) receiver).navBarAlpha;
    }
}
