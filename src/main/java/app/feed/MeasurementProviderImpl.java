/*
 * Provides ad measurement data: the play order from the OM SDK manager or the progress tracker,
 * the player duration, and click reports sent to the OM SDK for matching ad tags and click types.
 */
package app.feed;

import android.content.Context;

import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementService;
import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IOMSDKManager;
import com.ss.android.ugc.aweme.feed.model.Aweme;

// 测量服务提供者实现
public final class MeasurementProviderImpl implements AccountSessionService {

    @Override
    public int getPlayOrder() {
        if (OmSdkEnabler.isEnabled()) {
            IOMSDKManager sdkManager = MeasurementState.omSdkManager;
            return sdkManager != null ? sdkManager.getPlayOrder() : 0;
        }
        // Without the OM SDK the order is one-based, so a progressState of 0 gives 1.
        return VideoProgressTracker.getInstance().progressState + 1;
    }

    @Override
    public long getDuration() {
        return PlayerHolder.getPlayerDuration();
    }

    @Override
    public void report(Context context, String tag, String clickType) {
        if (MeasurementState.isActive()) {
            // The service is looked up lazily into a static field; a lookup that throws leaves it
            // null, so the next call tries again.
            if (AdPlayReporter.measurementService == null
                    && MeasurementState.isActive()) {
                Object service = null;
                try {
                    service = EmptyRegistryHolder.registry.getService(
                            IMeasurementService.class, false);
                } catch (Throwable e) {
                }
                AdPlayReporter.measurementService = (IMeasurementService) service;
            }

            if (AdPlayReporter.measurementService != null) {
                IOMSDKManager sdkManager =
                        AdPlayReporter.measurementService.getOmSdkManager();
                Aweme aweme = sdkManager.getAweme();

                // A click reaches the SDK only with a current aweme, a tag listed in AD_TYPES and
                // a click type listed in CLICK_TYPES.
                if (aweme != null
                        && AdPlayReporter.AD_TYPES.contains(tag)
                        && AdPlayReporter.CLICK_TYPES.contains(clickType)) {
                    sdkManager.onClick(aweme, context, sdkManager.getAdView());
                }
            }
        }
    }
}
