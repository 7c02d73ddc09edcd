/*
 * Pairs a feed ad presenter with a fresh measurement event tracker tagged "draw_ad".
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.model.MeasurementEventTracker;

import java.lang.ref.WeakReference;

public final class AdMeasurementHolder {
    // 广告引用
    public final WeakReference<FeedAdPresenter> adRef;
    // 事件跟踪器
    public final MeasurementEventTracker tracker;

    public AdMeasurementHolder(FeedAdPresenter feedAdPresenter) {
        this.adRef = new WeakReference<>(feedAdPresenter);
        this.tracker = new MeasurementEventTracker("draw_ad", null, null);
    }
}
