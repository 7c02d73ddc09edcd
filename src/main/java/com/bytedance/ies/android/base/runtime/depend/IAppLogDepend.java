package com.bytedance.ies.android.base.runtime.depend;

import java.util.concurrent.Executor;

/**
 * runtime通过该接口上报埋点: the executor event logging runs on; null means the default one.
 */
public interface IAppLogDepend {
    Executor getLogThreadPool();
}
