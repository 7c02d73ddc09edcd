/*
 * Background task that logs a touch_point_lynx_dialog_load event with the dialog's type, dialog
 * type, URI, message and duration. It returns Kotlin's Unit through an unchecked cast to V.
 */
package app.feed;

import android.net.Uri;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LynxDialogLoadEvent<V> implements Callable<V> {
    public String type;
    public String dialogType;
    public Uri uri;
    public String message;
    public long duration;

    public LynxDialogLoadEvent(String str, String str2, Uri uri, String str3, long j) {
        this.type = str;
        this.dialogType = str2;
        this.uri = uri;
        this.message = str3;
        this.duration = j;
    }

    @Override // java.util.concurrent.Callable
    public final V call() {
        EventParams eventParams = new EventParams();
        eventParams.put("type", this.type);
        eventParams.put("dialog_type", this.dialogType);
        // The URI must be non-null by the time the task runs, because toString is called on it
        // here.
        eventParams.put("uri", this.uri.toString());
        eventParams.put("message", this.message);
        eventParams.put("duration", this.duration);
        AppLogEventTracker.logEventV3("touch_point_lynx_dialog_load", eventParams.json);
        return (V) Unit.INSTANCE;
    }
}
