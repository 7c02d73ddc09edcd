/*
 * Contract for opening, creating and tracking half-screen panels; the holder constant gives
 * callers the shared PanelLauncherHolder.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;

public interface PanelLauncher {
    PanelLauncherHolder holder = PanelLauncherHolder.INSTANCE;

    void trackEvent(String str);

    void trackView(String str);

    void openPanel(FragmentActivity hostActivity, String str, CommentPanelParams commentPanelParams);

    MediaPlayerHandle createPanel(int i, HalfScreenPanelType panelType);

}
