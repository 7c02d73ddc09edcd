/*
 * Returns the NoticeCountManager held by its lazy value, cast on each call.
 */
package app.feed;

public final class NoticeCountManagerHolder {
    public static NoticeCountManager getSession() {
        NoticeCountManager session = (NoticeCountManager) NoticeCountManager.popupTitleLazy.getValue();
        return session;
    }
}
