/*
 * Plain holder of session fields; the constructor only checks the context, throwing
 * RuntimeException on null, and keeps nothing.
 */
package app.feed;

import android.content.Context;

public final class BwdlSession {

    public int status;
    public AdvPacket advPacket;
    public String name;
    public ControlLinkListenerBase peer;

    public BwdlSession(Context context) {
        if (context == null) {
            throw new RuntimeException("");
        }
    }
}
