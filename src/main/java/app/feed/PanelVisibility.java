package app.feed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Which panels of an activity cover its whole page; while one does, the feed under it stays
 * paused.
 */
public final class PanelVisibility extends ViewModel {
    public final Set<String> fullScreenPanels = new LinkedHashSet<>();

    public static PanelVisibility of(FragmentActivity activity) {
        return new ViewModelProvider(activity).get(PanelVisibility.class);
    }

    public void setFullScreen(String panelId, boolean fullScreen) {
        if (fullScreen) {
            fullScreenPanels.add(panelId);
        } else {
            fullScreenPanels.remove(panelId);
        }
    }

    public boolean isFullScreenPanelShowing() {
        return !fullScreenPanels.isEmpty();
    }
}
