package com.ss.android.ugc.aweme.facebook.api;

/** Sign-in with Facebook, found by the service locator. */
public interface FacebookLoginService {
    /** The provider the login flow uses for a sign-in session, or null when there is none. */
    Object createProvider(Object session);
}
