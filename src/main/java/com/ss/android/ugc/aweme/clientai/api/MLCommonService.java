package com.ss.android.ugc.aweme.clientai.api;

/**
 * The on-device ML service; MLServiceProvider hands out the assigned one or the shared default.
 */
public class MLCommonService {
}
