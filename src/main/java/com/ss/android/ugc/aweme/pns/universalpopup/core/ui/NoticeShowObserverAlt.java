/*
 * Does the same as NoticeShowObserver: it shows the controller when the observed Boolean turns
 * true and ignores false. A null or non-Boolean value fails at the cast or unboxing.
 */
package com.ss.android.ugc.aweme.pns.universalpopup.core.ui;

import app.feed.ChangeListener;
import common.NoticeController;

public final class NoticeShowObserverAlt implements ChangeListener {
    public final NoticeController controller;

    public NoticeShowObserverAlt(NoticeController noticeController) {
        controller = noticeController;
    }

    @Override
    public final void onChanged(Object obj) {
        NoticeController controller2 = controller;
        if (((Boolean) obj).booleanValue()) {
            NoticeController.show(controller2);
        }
    }
}
