// Stand-in for the outside hybrid page framework (Lynx): a native module a page script calls,
// made with the page's context and the parameter it was registered with.
package com.lynx.jsbridge;

import android.content.Context;

public class LynxContextModule {
    public final Context mLynxContext;
    public final Object mParam;

    public LynxContextModule(Context context, Object param) {
        this.mLynxContext = context;
        this.mParam = param;
    }
}
