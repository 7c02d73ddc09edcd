/*
 * Takes a String, stores it on the share content as mimeType and shares through the current
 * activity. It then logs the share, runs onComplete and resets the shared flag, in that order.
 */
package app.feed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareCallback extends Lambda implements Function1 {
    public ShareContent model;
    public ShareIntent editor;
    public String source;
    public Function0 onComplete;

    public ShareCallback(ShareContent model, ShareIntent editor, String source, Function0 onComplete) {
        super(1);
        this.model = model;
        this.editor = editor;
        this.source = source;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object tag) {
        String tagText = (String) tag;
        // A null argument is stored as "", which selects the text path below.
        model.mimeType = tagText == null ? "" : tagText;
        Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
        // With no current activity nothing is shared, but logging, onComplete and the reset still
        // run.
        if (activity != null) {
            // A non-empty type shares as a link; an empty one shares as text.
            if (model.mimeType.length() > 0) {
                editor.shareLink(activity, model);
            } else {
                editor.shareText(activity, model);
            }
        }
        // Logged with 0 and empty strings whether or not a share happened.
        ShareResultEventLogger.logShare(source, 0, "", "");
        onComplete.invoke();
        SharedFlag.reset();
        return Unit.INSTANCE;
    }
}
