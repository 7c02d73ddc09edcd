package com.ss.android.ugc.aweme.service.impl;

import com.ss.android.ugc.aweme.language.IApmService;

/**
 * The APM service, bound when its dynamic feature is installed. Performance monitoring is an
 * outside engine; this stand-in has nothing to start.
 */
public final class ApmServiceImp implements IApmService {
    public static void init() {
    }
}
