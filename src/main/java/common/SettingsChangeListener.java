package common;

import app.feed.GeckoListener;
import app.feed.SettingsModel;

import com.bytedance.helios.network.NetworkComponent;

import kotlin.jvm.functions.Function0;

/** After each settings refresh, re-reads the network component's settings through its getter. */
public final class SettingsChangeListener implements GeckoListener {
    public static final SettingsChangeListener INSTANCE = new SettingsChangeListener();

    private SettingsChangeListener() {
    }

    @Override
    public void onChanged() {
        Function0 getter = NetworkComponent.settingsGetter;
        NetworkComponent.settings = getter != null ? (SettingsModel) getter.invoke() : null;
    }
}
