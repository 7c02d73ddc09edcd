package app.feed;

import android.os.Message;

/** Handles the messages a main-thread handler receives for it. */
public interface TokenHandler {
    void handleMessage(Message msg);
}
