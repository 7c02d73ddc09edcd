/*
 * Builds a HalfDialogFragment whose arguments hold the schema under bullet_schema and the param
 * under panel_param, then returns it cast to MediaPlayerHandle, which requires HalfDialogFragment
 * to implement that interface.
 */
package app.feed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Factory for creating half dialog fragment with bullet params
 */
public final class BulletPanelFactory {

    public static MediaPlayerHandle createPanel(String str, LoginRequestConfig param) {
        Bundle bundle = new Bundle();
        bundle.putString("bullet_schema", str);
        bundle.putSerializable("panel_param", param);
        Fragment panel = new HalfDialogFragment();
        panel.setArguments(bundle);
        return (MediaPlayerHandle) panel;
    }
}
