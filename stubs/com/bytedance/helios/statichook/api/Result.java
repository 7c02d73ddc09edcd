// Stand-in for the outside Helios privacy-hook library: a hook's answer to a call. When intercept
// is set, the caller uses returnValue instead of making the call.
package com.bytedance.helios.statichook.api;

public class Result {
    public final boolean intercept;
    public final Object returnValue;

    public Result(boolean intercept, Object returnValue) {
        this.intercept = intercept;
        this.returnValue = returnValue;
    }
}
