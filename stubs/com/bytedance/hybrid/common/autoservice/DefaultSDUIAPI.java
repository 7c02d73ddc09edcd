// Stand-in for the outside hybrid container: the server-driven UI service used when the kit is
// absent, as it is in this build; no view is one of its pages.
package com.bytedance.hybrid.common.autoservice;

import android.view.View;

public class DefaultSDUIAPI implements ISDUIAPI {
    @Override
    public boolean isSDUIView(View view) {
        return false;
    }

    /** The kit is absent, so there is no handler for its pages. */
    @Override
    public app.feed.SchemaHandler<? extends app.feed.HybridContainer> getSduiKitViewProvider() {
        return null;
    }
}
