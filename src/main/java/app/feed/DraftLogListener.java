/*
 * Logs each draft update, with its creation id or null when no context is given, and each draft
 * delete, then refreshes CreativeToolHelper's tool state in both cases; DraftService registers one
 * of these when it is constructed.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;

/**
 * 草稿回调监听器，用于监听草稿的保存、删除事件，并记录日志。
 */
public final class DraftLogListener implements DraftListener {

    @Override
    public final void onDraftUpdate(DraftContext w) {
        CreativeToolLog.debug("DraftService", "onDraftUpdate, creationId: " + (w != null ? w.creativeInfo.creationId : null));
        CreativeToolHelper.refreshToolState();
    }

    @Override
    public final void onDraftDelete(String creationId) {
        CreativeToolLog.debug("DraftService", "onDraftDelete, creationId: " + creationId);
        CreativeToolHelper.refreshToolState();
    }
}
