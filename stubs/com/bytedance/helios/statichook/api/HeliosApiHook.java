// Stand-in for the outside Helios privacy-hook library. Its rules (which calls to block or
// answer) come from its server config, which is not present here: no call is intercepted.
package com.bytedance.helios.statichook.api;

public class HeliosApiHook {
    private static final Result PASS = new Result(false, null);

    public Result preInvoke(int apiId, String className, String methodName, Object thiz, Object[] args,
                            String returnType, ExtraInfo extraInfo) {
        return PASS;
    }

    public void postInvoke(int apiId, String className, String methodName, Object thiz, Object[] args,
                           Object returnValue, ExtraInfo extraInfo, boolean intercepted) {
    }
}
