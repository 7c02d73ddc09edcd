/*
 * Relays picker status changes and result messages onto the activity's UI thread, passing the
 * WeakReference it is given on to PickerController.
 */
package app.feed;

import Y.ARunnableS0S0200000_1;
import Y.ARunnableS1S1101000_1;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityWeakCallback extends PickerController {
    /**
     * Not final, so it can be replaced after construction; both callbacks read it at the moment
     * the event arrives.
     */
    public Activity activity;
    public final ImagePickResultListener callback;

    public ActivityWeakCallback(Activity activity2, ImagePickResultListener callback2, WeakReference matcher) {
        super(matcher);
        this.activity = activity2;
        this.callback = callback2;
    }

    @Override
    public final void onStatusChanged(int i, String str) {
        this.activity.runOnUiThread(new ARunnableS1S1101000_1(this, i, str, 0));
    }

    @Override
    public final void onMessageReceived(MediaPickResultMessage message2) {
        this.activity.runOnUiThread(new ARunnableS0S0200000_1(message2, this, 8));
    }
}
