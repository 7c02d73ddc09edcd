package com.ss.android.ugc.aweme.vk_api;

/**
 * Sign-in with VK, found by the service locator: wraps a sign-in session into the provider
 * the login flow uses.
 */
public interface VkLoginService {
    <K, V> V wrapSession(K session);

    default Object createProvider(Object session) {
        return wrapSession(session);
    }
}
