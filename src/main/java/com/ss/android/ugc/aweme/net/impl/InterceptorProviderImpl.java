package com.ss.android.ugc.aweme.net.impl;

import com.ss.android.ugc.aweme.net.InterceptorProvider;

import java.util.Collections;
import java.util.List;

/**
 * The interceptors other modules add to the network stack, between the built-in ones. No module
 * of this app adds any. The list is raw because callers read it both as interceptors and as
 * request plugins.
 */
public final class InterceptorProviderImpl implements InterceptorProvider {
    private static final InterceptorProviderImpl INSTANCE = new InterceptorProviderImpl();

    public static InterceptorProviderImpl getInstance() {
        return INSTANCE;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public List getInterceptors() {
        return Collections.emptyList();
    }
}
