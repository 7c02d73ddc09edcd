/*
 * Sends JSB error and info records to LynxViewMonitor for the view's underlying Lynx view. Both
 * methods do nothing while getLynxView() returns null, and the first call builds the lazy view.
 */
package app.feed;

import com.bytedance.android.monitorV2.lynx.LynxViewMonitor;

public final class LynxErrorReporter implements JsbCallEventSink {
    public LynxView view;

    public LynxErrorReporter(LynxView lynxView) {
        this.view = lynxView;
    }

    @Override
    public final void sendLegacyEvent(JsbError error) {
        LynxViewRef lynxView = this.view.getLynxView();
        if (lynxView != null) {
            LynxViewMonitor.INSTANCE.reportJsbError(lynxView, error);
        }
    }

    @Override
    public final void sendEvent(JsbInfo info) {
        LynxViewRef lynxView = this.view.getLynxView();
        if (lynxView != null) {
            LynxViewMonitor.INSTANCE.reportJsbInfo(lynxView, info);
        }
    }
}
