/*
 * Handler whose sendUniqueDelayed keeps at most one pending message for each what code.
 */
package app.feed;

import android.os.Handler;
import android.os.Message;

public class UniqueHandler extends Handler {
    public UniqueHandler() {
    }

    public UniqueHandler(Handler.Callback callback) {
        super(callback);
    }

    public final void sendUniqueDelayed(int i, long j) {
        Message m = this.obtainMessage();
        m.what = i;
        m.obj = null;
        // Earlier messages with this code are removed first, so a repeated call restarts the
        // delay. For example, sending 1205 with 15000 ms and again 10 s later delivers it once, 25
        // s after the first call.
        this.removeMessages(i);
        this.sendMessageDelayed(m, j);
    }
}
