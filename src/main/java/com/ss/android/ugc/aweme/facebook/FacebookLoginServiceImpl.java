package com.ss.android.ugc.aweme.facebook;

import com.ss.android.ugc.aweme.facebook.api.FacebookLoginService;

/** Stand-in for sign-in with Facebook: the outside Facebook SDK is not part of this build, so no provider is offered. */
public final class FacebookLoginServiceImpl implements FacebookLoginService {
    private static final FacebookLoginServiceImpl INSTANCE = new FacebookLoginServiceImpl();

    public static FacebookLoginServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public Object createProvider(Object session) {
        return null;
    }
}
