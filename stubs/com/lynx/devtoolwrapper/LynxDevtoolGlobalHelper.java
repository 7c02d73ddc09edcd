// Stand-in for the outside hybrid page framework (Lynx): the entry to the remote debugging tool.
// The tool is not part of this build, so no helper is ever ready: bridge and its reflected
// methods stay unset unless someone supplies them.
package com.lynx.devtoolwrapper;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class LynxDevtoolGlobalHelper {
    public Object bridge;
    public Method shouldPrepareRemoteDebug;
    public Method prepareRemoteDebug;
    public Context mContext;
    public final Map<String, String> appInfo = new HashMap<>();

    /** Whether the helper can reach the debugging tool. */
    public static boolean initRemoteDebugIfNecessary(LynxDevtoolGlobalHelper helper) {
        return helper != null && helper.bridge != null && helper.shouldPrepareRemoteDebug != null
                && helper.prepareRemoteDebug != null;
    }

    /** Remembers the context and adds the app details the tool shows. */
    public void setAppInfo(Context context, Map<String, String> info) {
        if (context != null) {
            mContext = context;
        }
        if (info != null) {
            appInfo.putAll(info);
        }
    }
}
