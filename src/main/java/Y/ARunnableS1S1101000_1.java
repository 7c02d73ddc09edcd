/*
 * Dispatches one of four callbacks, by kind, using a shared int and string: a status change
 * forwarded to an activity callback, an upload picker outcome, a registry cleanup followed by an
 * immediate unique message, or a bitrate change passed to a play listener. The target is cast to a
 * different type in each branch, so the kind must match the target given to the constructor.
 */
package Y;

import app.feed.ActivityWeakCallback;
import app.feed.Lego;
import app.feed.UniqueHandler;
import app.feed.UploadImagePickerController;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

public class ARunnableS1S1101000_1 implements Runnable {
    public int number;
    public Object target;
    public String text;

    public final int kind;

    public ARunnableS1S1101000_1(Object target, int number, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.number = number;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ActivityWeakCallback) this.target).callback.onStatusChanged(this.number, this.text);
                return;
            case 1:
                // An int of -7 is reported as a cancel; any other value is reported as a failure
                // that carries the text, with the flag passed as false.
                if (this.number == -7) {
                    ((UploadImagePickerController) this.target).owner.sendCancelResult();
                    return;
                } else {
                    ((UploadImagePickerController) this.target).owner.sendFailure(false, this.text);
                    return;
                }
            case 2:
                Lego.providerRegistry.unregister(this.text);
                ((UniqueHandler) this.target).sendUniqueDelayed(this.number, 0L);
                return;
            case 3:
                OnUIPlayListener onUIPlayListener = (OnUIPlayListener) this.target;
                // A null listener is allowed here and skipped, while the other branches use the
                // target without a null check.
                if (onUIPlayListener != null) {
                    onUIPlayListener.onVideoBitrateChanged(this.text, null, this.number);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
