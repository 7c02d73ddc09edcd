package com.ss.android.ugc.aweme.test.simulator_api;

/**
 * The playback simulator used on the test channel: whether it came up, and the endpoints (URL and
 * port) that stand in for the combine, feed and log upload servers.
 */
public interface SimulatorApi {
    boolean initSuccess();

    String combineBaseUrl();

    int combineBaseUrlPort();

    String feedBaseUrl();

    int feedBaseUrlPort();

    void init();

    String logUploadUrl();

    int logUploadUrlPort();
}
