package com.ss.android.ugc.aweme.feed.commercialize.runtime;

import app.feed.CommerceRuntime;

import com.bytedance.ies.android.base.runtime.IDependOutService;

import common.ServiceHandle;

/**
 * Stand-in for the outside commerce SDK's host side: this build offers the SDK no services and no
 * runtime, so commerce init is skipped.
 */
public final class DependOutServiceImpl implements IDependOutService {
    private static final DependOutServiceImpl INSTANCE = new DependOutServiceImpl();

    public static DependOutServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public ServiceHandle getService() {
        return null;
    }

    public CommerceRuntime getCommerceRuntime() {
        return null;
    }
}
