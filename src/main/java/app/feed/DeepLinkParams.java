package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

/** A deep link being handled: the activity it opened, its uri and intent, and the values gathered for it. */
public final class DeepLinkParams {
    public final Activity activity;
    public final Uri uri;
    public final Intent intent;
    public final HashMap<String, Object> params = new HashMap<>();

    public DeepLinkParams(Activity activity, Uri uri, Intent intent) {
        this.activity = activity;
        this.uri = uri;
        this.intent = intent;
    }
}
