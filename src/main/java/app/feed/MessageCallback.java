/*
 * A WeakHandler callback that ignores every message it receives.
 */
package app.feed;

import android.os.Message;

import com.bytedance.common.utility.collection.WeakHandler;

public final class MessageCallback implements WeakHandler.IHandler {
    @Override
    public final void handleMsg(Message message) {
    }
}
