package app.feed;

import android.net.Uri;

/**
 * Where a deep link was shared from, as its "enter_from" query value ("chat" for a link opened
 * from a chat message); empty when the link does not say. ChatLinkChecker keeps chat links out of
 * the feed redirect.
 */
public final class LinkTypeResolver {
    private LinkTypeResolver() {
    }

    public static String getLinkType(Uri uri, String host, boolean fromNotification) {
        if (uri == null) {
            return "";
        }
        String enterFrom = uri.getQueryParameter("enter_from");
        return enterFrom == null ? "" : enterFrom;
    }
}
