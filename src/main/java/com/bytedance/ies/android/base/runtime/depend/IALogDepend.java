package com.bytedance.ies.android.base.runtime.depend;

/**
 * runtime通过该接口写日志: verbose, debug, info, warning and error lines under a tag.
 */
public interface IALogDepend {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg, Throwable th);

    void e(String tag, String msg, Throwable th);
}
