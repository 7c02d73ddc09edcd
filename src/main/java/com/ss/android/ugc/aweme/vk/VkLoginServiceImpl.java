/*
 * Casts a session object to VkSession and wraps it in a VkLoginWrapper, returned as the type the
 * caller chooses.
 */
package com.ss.android.ugc.aweme.vk;

import app.feed.VkLoginWrapper;
import app.feed.VkSession;

import com.ss.android.ugc.aweme.vk_api.VkLoginService;

import java.util.Objects;

public final class VkLoginServiceImpl implements VkLoginService {
    @Override
    public final <K, V> V wrapSession(K session) {
        if (session == null) {
            // A null session throws NullPointerException, and a non-VkSession throws
            // ClassCastException at the cast below.
            Objects.requireNonNull(session, "");
        }
        VkSession vktoken = (VkSession) session;
        return (V) new VkLoginWrapper(vktoken);
    }
}
