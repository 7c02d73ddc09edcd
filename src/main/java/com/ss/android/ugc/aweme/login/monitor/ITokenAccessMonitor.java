/*
 * Reports login outcomes, either from shared state or as a failure for a platform.
 */
package com.ss.android.ugc.aweme.login.monitor;

public interface ITokenAccessMonitor {
    void reportLoginResult();

    void reportLoginFailure(String platform);
}
