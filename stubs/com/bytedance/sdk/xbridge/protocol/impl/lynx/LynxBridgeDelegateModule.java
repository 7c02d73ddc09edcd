// Stand-in for the outside JS bridge (xbridge): the page-script module that hands bridge calls of a
// Lynx page to the bridge; it is registered by class with the page's context and its params.
package com.bytedance.sdk.xbridge.protocol.impl.lynx;

import android.content.Context;

import com.lynx.jsbridge.LynxContextModule;

public class LynxBridgeDelegateModule extends LynxContextModule {
    public LynxBridgeDelegateModule(Context context, Object param) {
        super(context, param);
    }
}
