// Stand-in for the outside network library's BOE (test environment) helper. The BOE proxy is off
// unless the app turns it on, and then URLs are left as they are: no test environment is reached
// from here.
package com.bytedance.frameworks.baselib.network.http.util;

import android.content.Context;

public class BoeUtils {
    public static volatile boolean mEnableOkhttpBoeProxy;

    public static String tryAddOkhttpBoeSuffix(Context context, String url, Object headers) {
        return url;
    }
}
