/*
 * Callback with two no-argument signals and one that takes an error code.
 */
package com.google.android.play.core.d;

public interface ac {

    void L();

    void L(int errorCode);

    void LB();
}
