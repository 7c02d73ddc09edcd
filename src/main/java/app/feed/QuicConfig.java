/*
 * Holds a client callback and host; constructing one sets ContextHolder.appContext process-wide.
 */
package app.feed;

import android.content.Context;

public class QuicConfig {

    public ClientCallback callback;
    public String host = "";

    public QuicConfig(Context context) {
        ContextHolder.appContext = context;
    }

}
