package com.ss.android.ugc.aweme.commonmonitor.api;

/** The common monitor, bound once its dynamic feature is installed. */
public interface ICommonmoniotrService {
    void init();
}
