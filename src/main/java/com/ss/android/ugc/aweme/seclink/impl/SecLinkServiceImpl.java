package com.ss.android.ugc.aweme.seclink.impl;

import android.webkit.WebView;

import com.ss.android.ugc.aweme.seclink.api.ISecLinkService;

/** Stand-in for the outside secure-link checking service: with no server to ask, no url is taken over. */
public final class SecLinkServiceImpl implements ISecLinkService {
    private static final SecLinkServiceImpl INSTANCE = new SecLinkServiceImpl();

    public static SecLinkServiceImpl getService(boolean allowOptional) {
        return INSTANCE;
    }

    @Override
    public boolean shouldIntercept(WebView view, String url) {
        return false;
    }
}
