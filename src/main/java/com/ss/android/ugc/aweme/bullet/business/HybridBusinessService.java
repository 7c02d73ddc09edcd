package com.ss.android.ugc.aweme.bullet.business;

import app.feed.BulletContext;

import java.util.HashMap;
import java.util.Map;

/**
 * The businesses of one hybrid page, by class: each is made on first request, with the page's
 * context, and kept for the page's life.
 */
public final class HybridBusinessService {
    public final BulletContext context;
    private final Map<Class<?>, Business> businesses = new HashMap<>();

    public HybridBusinessService(BulletContext context) {
        this.context = context;
    }

    /** The page's business of that class; null when the class cannot be made. */
    public synchronized <T extends Business> T getBusiness(Class<T> cls) {
        Business business = businesses.get(cls);
        if (business == null) {
            try {
                business = cls.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            business.context = context;
            businesses.put(cls, business);
        }
        return cls.cast(business);
    }

    /** A piece of page logic a hybrid page looks up by class; it knows the page's context. */
    public abstract static class Business {
        public BulletContext context;
    }
}
