/*
 * Input to Lego.init, which needs getContext to return an Application.
 */
package app.feed;

import android.content.Context;

public interface LegoConfig {
    Context getContext();
    ProcessInfo getProcessInfo();
}
