package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class CombineHandler extends Handler {

    public CombineHandler(CombineLoop combineLoop, Looper looper) {
        super(looper);
        owner = combineLoop;
    }

    public CombineLoop owner;

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int requestType = message.arg1;
        // Only arg1 == 3 marks a loop tick; any other message is ignored.
        if (requestType != 3) {
            return;
        }
        System.currentTimeMillis();
        // With no items there is no callback and no reschedule, so the cycle ends here and a later
        // schedule can start it again.
        if (owner.items == null || owner.items.isEmpty()) {
            owner.running.set(false);
            return;
        }
        if (owner.callback != null) {
            owner.callback.onResult(owner.items);
        }
        owner.sendDelayed();
    }
}
