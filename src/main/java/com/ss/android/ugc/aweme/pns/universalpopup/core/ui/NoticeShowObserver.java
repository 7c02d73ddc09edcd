/*
 * Shows the notice controller each time the observed value changes to true; false is ignored. The
 * value must be a Boolean, because the cast and unboxing fail on anything else, including null.
 */
package com.ss.android.ugc.aweme.pns.universalpopup.core.ui;

import app.feed.ChangeListener;
import common.NoticeController;

public final class NoticeShowObserver implements ChangeListener {
    public final NoticeController controller;

    public NoticeShowObserver(NoticeController noticeController) {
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
