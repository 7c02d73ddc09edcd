/*
 * Saves drafts as JSON rows in a local "draft" table, deletes them on the IO pool, counts local
 * plus server-only drafts, and collects the file names that drafts refer to. It also keeps a
 * listener list, seeded with a DraftLogListener, and notifies it on updates and deletes.
 * addListener ignores a listener that is already registered.
 */
package app.feed;

import Y.MiscTaskCallable;

import android.content.ContentValues;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

public final class DraftService implements DraftManager {
    public final List<DraftListener> listeners = ListFactory.newMutableList(new DraftListener[]{new DraftLogListener()});

    @Override
    public final TaskExecutor<DraftContext> deleteDraft(final String creationId, final boolean deleteFile) {
        CreativeToolLog.debug("DraftService", "delete, creationId: " + creationId + ", deleteFile: " + deleteFile);
        // A null or empty id returns TaskExecutor.EMPTY and schedules no work.
        if (creationId == null || creationId.length() == 0) {
            return (TaskExecutor<DraftContext>) TaskExecutor.EMPTY;
        }
        return TaskExecutor.call(new MiscTaskCallable(creationId, deleteFile, 0), ThreadPools.io(), null);
    }

    @Override
    public final DraftsDescInfo queryDraftDescInfo() {
        List<String> sessionIds = PublishSessionManager.getSessionIdsList();
        try {
            kotlin.Pair<DraftsDescInfo, List<String>> localInfo = DraftDbHelper.queryDraftsDescInfo(sessionIds);
            // Server drafts are queried excluding the active publish session ids, the same list
            // passed to the local query.
            kotlin.Pair<DraftsDescInfo, List<String>> serverInfo = DraftQuery.getInstance().queryNotIn(sessionIds);
            String coverUri = localInfo.getFirst().coverUri;
            // The local cover is used unless it is empty; a null cover throws here and lands in
            // the catch, giving the empty result.
            if (coverUri.length() == 0) {
                coverUri = serverInfo.getFirst().coverUri;
            }
            // The count is the local drafts plus the server ids absent locally: 3 local drafts
            // with ids a, b and c and server ids b and d give 3 + 1 = 4.
            int localCount = localInfo.getFirst().count;
            Iterable<String> iterable = serverInfo.getSecond();
            Collection collection = new ArrayList();
            for (Object id : iterable) {
                if (!localInfo.getSecond().contains(id)) collection.add(id);
            }
            return new DraftsDescInfo(coverUri, localCount + ((List) collection).size());
        } catch (Throwable th) {
            CreativeToolLog.error("queryDraftDescInfo, err: " + th.getMessage());
            CreativeToolLog.error(th);
            return new DraftsDescInfo("", 0);
        }
    }

    @Override
    public final void addListener(DraftListener callback) {
        if (listeners.contains(callback)) {
            return;
        }
        listeners.add(callback);
    }

    @Override
    public final void notifyDraftUpdate(DraftContext context) {
        for (DraftListener listener : listeners) {
            listener.onDraftUpdate(context);
        }
    }

    @Override
    public final void notifyDraftDelete(String creationId) {
        // Iterating backward by index means a listener that removes itself during onDraftDelete
        // does not make the loop skip the next one; deletes reach listeners newest first, while
        // updates reach them oldest first.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onDraftDelete(creationId);
        }
    }

    @Override
    public final TimestampHolder saveDraft(DraftContext w) {
        CreativeToolLog.debug("DraftService", "save, creationId: " + w.creativeInfo.creationId);
        // Stays -1 when serialization or the write throws, and SQLiteDatabase.replace also returns
        // -1 on failure, so callers see -1 in both cases.
        Long newRowId = -1L;
        String errorMsg = "";
        ContentValues values = new ContentValues();
        values.put("creation_id", w.creativeInfo.creationId);
        values.put("music_id", w.getMusicPath());
        values.put("time", System.currentTimeMillis());
        values.put("user_id", DraftDbHelper.currentUserId());
        try {
            values.put("draft_context", CreativeToolServices.defaultService.getGson().toJson(w));
            // replace removes a row that conflicts on a unique key before inserting, so saving
            // again overwrites that row instead of failing.
            newRowId = DraftDbHelper.writableDb.replace("draft", null, values);
        } catch (Exception ex) {
            String msg = ex.getMessage();
            if (msg == null) {
                msg = "";
            }
            errorMsg = msg;
            CreativeToolLog.error("NewDraftDBHelper, save err, msg: " + ex.getMessage());
            CreativeToolLog.error(ex);
        }
        kotlin.Pair<Long, String> result = new kotlin.Pair<>(newRowId.longValue(), errorMsg);
        // Appends this draft's file names to the cached list only when the cache exists and holds
        // a value; this runs whether or not the write succeeded.
        LazyValue cache = AppServices.cachedList;
        if (cache != null) {
            ArrayList<String> cachedIds = (ArrayList<String>)cache.getValue();
            if (cachedIds != null) {
                cachedIds.addAll(DraftFileNames.collectFileNames(w));
            }
        }
        return new TimestampHolder(result.getFirst().longValue());
    }

    @Override
    public final ArrayList<String> getDraftIds() {
        ArrayList<String> fileIds = new ArrayList<>();
        // Returns the file names collected from every draft that MergedDraftQuery yields, joined
        // into one list rather than one entry per draft.
        for (DraftContext context : MergedDraftQuery.queryAllDrafts()) {
            fileIds.addAll(DraftFileNames.collectFileNames(context));
        }
        return fileIds;
    }

    @Override
    public final void removeListener(DraftListener callback) {
        listeners.remove(callback);
    }
}
