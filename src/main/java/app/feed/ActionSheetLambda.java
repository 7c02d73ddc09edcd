/*
 * Completes a share once a MIME type is known. The invoked value is stored on the share content,
 * link or text sharing is chosen from it, and the outcome is logged.
 */
package app.feed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionSheetLambda extends LambdaBase implements Function1 {
    public ShareContent shareContent;
    public ShareIntent shareHandler;
    public Activity activity;
    public String route;
    public String shareId;

    public ActionSheetLambda(ShareContent shareContent, ShareIntent sharePlatformHandler, Activity activity, String str, String str2) {
        super(1);
        this.shareContent = shareContent;
        this.shareHandler = sharePlatformHandler;
        this.activity = activity;
        this.route = str;
        this.shareId = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        String mimeType = (String) obj;
        // A null type becomes "", so the length check below never sees null and text sharing is
        // chosen.
        this.shareContent.mimeType = mimeType != null ? mimeType : "";
        if (this.shareContent.mimeType.length() > 0) {
            this.shareHandler.shareLink(this.activity, this.shareContent);
        } else {
            this.shareHandler.shareText(this.activity, this.shareContent);
        }
        // Runs after either branch with fixed 0 and "", so both share paths log the same way.
        ShareResultEventLogger.logShareResult(this.route, 0, "", this.shareId);
        return Unit.INSTANCE;
    }
}
