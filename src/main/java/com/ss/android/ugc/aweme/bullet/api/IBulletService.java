package com.ss.android.ugc.aweme.bullet.api;

/** The hybrid page container (Bullet) service. */
public interface IBulletService {
    /** Prepares the container before its bridge methods are looked up. */
    void initialize();
}
