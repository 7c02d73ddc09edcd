package app.feed;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The offline feed's empty state, shown on the first item while no transfer has ever succeeded and
 * the guide flag is unset (OfflineAwemeLoader). It shows the nearby-transfer guide page, built and
 * removed as NearbyGuideView does, with the given show callback.
 */
public final class OfflineEmptyProvider implements ViewFactory {
    public final NearbyGuideView guideView;

    public OfflineEmptyProvider(GuideViewEventCallback sizeInfo, Function0<Unit> onShown) {
        this.guideView = new NearbyGuideView(sizeInfo, onShown);
    }

    @Override
    public View createView(ViewGroup parent) {
        return guideView.createView(parent);
    }

    @Override
    public void onEvent(String eventName) {
        guideView.onEvent(eventName);
    }
}
