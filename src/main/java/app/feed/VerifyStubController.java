/*
 * Holds a ViewStub and a MessageListener for a verification view. The BaseActivity is kept only
 * through a WeakReference, so getActivity can return null once the activity is gone.
 * getErrorMessage chooses the text to show, and dispatchMessage forwards strings to the listener
 * when one is set.
 */
package app.feed;

import android.view.View;
import android.view.ViewStub;

import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class VerifyStubController {

    public final ViewStub stub;
    public MessageListener listener;
    public final WeakReference<BaseActivity> contextRef;
    public String message;
    public JSONObject jsonData;

    public VerifyStubController(BaseActivity baseActivity, ViewStub viewStub,
                                MessageListener messageListener) {
        stub = viewStub;
        listener = messageListener;
        contextRef = new WeakReference<>(baseActivity);
        message = "";
    }

    /**
     * This class returns null here, so callers must handle a missing view.
     */
    public View getView() {
        return null;
    }

    // Falls back to a generic message when no description or error code is given, or for error code 1066.
    public final String getErrorMessage(Integer err, String description) {
        // With no activity, or a null resource string, the fixed English text becomes the generic
        // message.
        BaseActivity activity = getActivity();
        String yupa;
        if (activity == null || (yupa = activity.getString(R.string.d73)) == null) {
            yupa = "Sorry, error occurred";
        }
        if (description == null) {
            return yupa;
        }
        // Examples: (2001, "Bad code") returns "Bad code", while (1066, "Bad code") and (null,
        // "Bad code") return the generic message.
        if (err != null) {
            if (err.intValue() == 1066) {
                return yupa;
            }
            return description;
        }
        return yupa;
    }

    public final void dispatchMessage(String message) {
        // With no listener, the message is dropped.
        if (this.listener != null) {
            this.listener.onMessage(message);
        }
    }

    public final BaseActivity getActivity() {
        return this.contextRef.get();
    }

}
