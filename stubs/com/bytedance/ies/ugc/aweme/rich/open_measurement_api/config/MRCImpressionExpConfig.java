// Stand-in for the outside ad measurement (open measurement) library: the settings of its MRC
// viewable-impression check. list is the default whitelist of view ids.
package com.bytedance.ies.ugc.aweme.rich.open_measurement_api.config;

import java.util.ArrayList;
import java.util.List;

public class MRCImpressionExpConfig {
    public static final List<String> list = new ArrayList<>();

    public final long loopInterval;
    public final boolean enableMRC;
    public final List<String> viewIdWhiteList;
    public final boolean enableCacheViewId;
    public final boolean enableIgnorePiv;
    public final boolean enablePollingOnMainThread;
    public final boolean isDebugMode;

    public MRCImpressionExpConfig(long loopInterval, boolean enableMRC, List<String> viewIdWhiteList,
                                  boolean enableCacheViewId, boolean enableIgnorePiv,
                                  boolean enablePollingOnMainThread, boolean isDebugMode) {
        this.loopInterval = loopInterval;
        this.enableMRC = enableMRC;
        this.viewIdWhiteList = viewIdWhiteList == null ? new ArrayList<>() : viewIdWhiteList;
        this.enableCacheViewId = enableCacheViewId;
        this.enableIgnorePiv = enableIgnorePiv;
        this.enablePollingOnMainThread = enablePollingOnMainThread;
        this.isDebugMode = isDebugMode;
    }
}
