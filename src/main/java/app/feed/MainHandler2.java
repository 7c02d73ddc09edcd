package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A handler of the given looper that hands each message to its owner.
 */
public class MainHandler2 extends Handler {
    public final TokenHandler owner;

    public MainHandler2(Looper looper, TokenHandler owner) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.handleMessage(msg);
    }
}
