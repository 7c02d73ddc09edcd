/*
 * Declares four no-argument operations: one returning an untyped Object payload, three returning
 * nothing.
 */
package com.ss.android.ugc.aweme.main.api;

public interface IMainService {
    Object getMainPayload();

    void refreshMain();

    void releaseMain();

    void resetMain();
}
