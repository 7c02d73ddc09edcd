// Stand-in for the outside hybrid container: the server-driven UI kit service.
package com.bytedance.hybrid.common.autoservice;

import android.view.View;

public interface ISDUIAPI {
    /** Whether view is a page of the server-driven UI kit. */
    boolean isSDUIView(View view);
}
