/*
 * Declares one operation per kind of content. ShareUtils.getShareIntent picks the implementation,
 * and each call receives the host activity and a ShareContent.
 */
package app.feed;

import android.app.Activity;

public interface ShareIntent {
    void shareLink(final Activity p0, final ShareContent p1);

    void shareFile(final Activity p0, final ShareContent p1);

    void shareImage(final Activity p0, final ShareContent p1);

    void shareVideo(final Activity p0, final ShareContent p1);

    void shareText(final Activity p0, final ShareContent p1);
}
