package com.ss.android.ugc.aweme.service.impl;

import com.ss.android.ugc.aweme.language.DynamicFeatureService;

/**
 * Stand-in for the outside split-install engine: every feature module is built into this app,
 * so each counts as available, installed, loaded and ready. The Cronet network library is not
 * shipped, so it never counts as loaded.
 */
public final class DynamicFeatureServiceImpl implements DynamicFeatureService {
    private static final DynamicFeatureServiceImpl INSTANCE = new DynamicFeatureServiceImpl();

    public static DynamicFeatureServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isInstalled() {
        return true;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    public boolean isCronetLoaded() {
        return false;
    }
}
