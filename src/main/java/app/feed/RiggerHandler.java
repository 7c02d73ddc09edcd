/*
 * Handles three message codes on the given Looper for one BaseRigger. Code 2011 marks the fragment
 * helper resumed and calls commitFragments, 2012 cancels any queued 2011 and marks the helper not
 * resumed, and 2013 calls commitFragments without changing state.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.android.rigger.impl.BaseRigger;

public final class RiggerHandler extends Handler {
    public BaseRigger rigger;

    public RiggerHandler(BaseRigger rigger, Looper looper) {
        super(looper);
        this.rigger = rigger;
    }

    @Override
    public final void handleMessage(Message msg) {
        BaseRigger baseRigger;
        baseRigger = this.rigger;
        switch (msg.what) {
            case 2011:
                LoggerHolder.logger.debug("Rigger", "onResumeFragments");
                baseRigger.getFragmentHelper().setResumed(true);
                baseRigger.commitFragments();
                return;
            case 2012:
                // Dropping a queued 2011 stops a later resume from undoing this pause.
                if (baseRigger.handler.hasMessages(2011)) {
                    baseRigger.handler.removeMessages(2011);
                }
                baseRigger.getFragmentHelper().setResumed(false);
                return;
            case 2013:
                baseRigger.commitFragments();
                return;
            // Other codes are ignored.
            default:
                return;
        }
    }
}
