package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A handler of the given looper that hands each message to its owner.
 */
public class TokenMessageHandler extends Handler {
    public final TokenHandler owner;

    public TokenMessageHandler(Looper looper, TokenHandler owner) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.handleMessage(msg);
    }
}
