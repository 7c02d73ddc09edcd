package com.ss.android.ugc.aweme.bullet.impl;

import com.ss.android.ugc.aweme.bullet.api.IBulletService;

/**
 * Stand-in for the outside hybrid page container (Bullet): it has no engine to prepare, so
 * initialize does nothing.
 */
public final class BulletServiceImpl implements IBulletService {
    private static final BulletServiceImpl INSTANCE = new BulletServiceImpl();

    public static BulletServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void initialize() {
    }
}
