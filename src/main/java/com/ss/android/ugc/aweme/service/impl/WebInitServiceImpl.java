package com.ss.android.ugc.aweme.service.impl;

import com.ss.android.ugc.aweme.IWebInitService;

/**
 * Stand-in for the outside web container's warm-up: pages open in the plain system WebView,
 * which needs no preparation.
 */
public final class WebInitServiceImpl implements IWebInitService {
    private static final WebInitServiceImpl INSTANCE = new WebInitServiceImpl();

    public static WebInitServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void initialize() {
    }
}
