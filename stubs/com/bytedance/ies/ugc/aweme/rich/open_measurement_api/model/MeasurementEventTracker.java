// Stand-in for the outside ad measurement (open measurement) library: the tracker of one ad's
// measurement events, named by its ad type.
package com.bytedance.ies.ugc.aweme.rich.open_measurement_api.model;

public class MeasurementEventTracker {
    public final String adType;
    public final String adId;
    public final String extra;

    public MeasurementEventTracker(String adType, String adId, String extra) {
        this.adType = adType;
        this.adId = adId;
        this.extra = extra;
    }
}
