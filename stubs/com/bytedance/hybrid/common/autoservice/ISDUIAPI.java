// Stand-in for the outside hybrid container: the server-driven UI kit service.
package com.bytedance.hybrid.common.autoservice;

import android.view.View;

public interface ISDUIAPI {
    /** Whether view is a page of the server-driven UI kit. */
    boolean isSDUIView(View view);

    /** Whether the container's view is a page of the server-driven UI kit. */
    default boolean isSDUIView(app.feed.HybridContainer container) {
        return container != null && isSDUIView(container.getContainerView());
    }

    /** The handler that opens the server-driven UI kit's pages. */
    app.feed.SchemaHandler<? extends app.feed.HybridContainer> getSduiKitViewProvider();
}
