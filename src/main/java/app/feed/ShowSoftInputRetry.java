/*
 * Runnable that asks the input method manager to show the soft keyboard for an input view and, if
 * that is refused, posts itself to the view's queue to try again, up to maxRetries more times. The
 * retry counter goes back to 0 on success or when retries run out, so the same instance can be run
 * again later.
 */
package app.feed;

import android.view.inputmethod.InputMethodManager;

import com.bytedance.ies.xelement.input.LynxBaseInputView;
import com.bytedance.ies.xelement.input.ShowSoftInputResultReceiver;

import java.util.Objects;

public final class ShowSoftInputRetry implements Runnable {
    public final HostContext context;
    public final LynxBaseInputView inputView;
    public int maxRetries = 3;
    public final ShowSoftInputResultReceiver resultReceiver;
    public int retryCount;

    public ShowSoftInputRetry(HostContext hostContext, LynxBaseInputView lynxBaseInputView) {
        this.context = hostContext;
        this.inputView = lynxBaseInputView;
        this.resultReceiver = new ShowSoftInputResultReceiver();
    }

    @Override
    public final void run() {
        Object systemService = this.context.getSystemService("input_method");
        // Throws NullPointerException if the host context returns no input method service.
        Objects.requireNonNull(systemService, "");
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        LynxBaseInputView lynxBaseInputView = this.inputView;
        if (inputMethodManager.showSoftInput(lynxBaseInputView.mView, 1, this.resultReceiver)) {
            this.retryCount = 0;
            return;
        }
        int i = this.retryCount;
        if (i < this.maxRetries) {
            this.retryCount = i + 1;
            // Posting this runs it again after the view's pending messages; with maxRetries at 3
            // there are at most 4 attempts in a row.
            lynxBaseInputView.mView.post(this);
        } else {
            this.retryCount = 0;
        }
    }
}
