package app.feed;

import android.content.Context;

/**
 * Task NoticeCountMode adds to the start-up chain for the notice-count part of the combined
 * settings request: it has the notice session fetch the inbox group counts itself.
 */
public final class NoticeCountRequest implements LegoTask {
    @Override
    public void run(Context context) {
        // Group 2 is the group a websocket notice refetches (WsNoticeMessageHandler).
        NoticeCountManagerHolder.getSession().fetchGroupCount(2);
    }

    @Override
    public TaskType type() {
        return TaskType.IDLE;
    }
}
