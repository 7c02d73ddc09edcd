// Stand-in for the outside player kit: the settings of its buffering (load control) strategy,
// read from the server's player settings.
package com.ss.android.ugc.playerkit.model;

public class LoadControlConfig {
    public boolean enable;
    public int strategy;
    public int startExprType;
    public int blockExprType;
    public boolean enableLatestSpeedParam;
    public int latestSpeedFilterCnt;
    public boolean enableAdjustAfterSeek;
    public boolean enableAdjustWhenNotRebuffering;
    public boolean enableMinBufferThreshold;
    public int minBufferThresholdAfterSeek;
    public long validCacheSize;
    public int slidingWindow;
    public double bandwidthFactor;
    public double bitrateFactorBase;
    public double bitrateFactorCoff;
    public long speedThreshold;
    public int earlyStallTime;
    public double sealBalance;
    public int sealCostTimeMax;
    public int sealMax;
    public int sealMin;
    public double videoDurationParamA;
    public double videoDurationParamB;
    public double videoDurationParamC;
    public double videoDurationParamD;
    public Object preloadParam;
    public Object nonPreloadParam;
    public Object rmbParam;

    /** The first (old) strategy is strategy 1. */
    public boolean enableStrategyOld() {
        return enable && strategy == 1;
    }
}
