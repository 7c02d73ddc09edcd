/*
 * Singleton Callable that serializes the current group attribute map with Gson and stores the JSON
 * under keva_name_notice_attr, the key NoticeCacheLoader reads back. Failures are printed, and it
 * still returns Unit.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class NoticeCacheSaver<V> implements Callable {
    public static final NoticeCacheSaver INSTANCE = new NoticeCacheSaver<>();

    @Override
    public final Object call() {
        try {
            String json = AppGsonConverter.getInstance().gson.toJson(NoticeManager.groupAttrs, new NoticeGroupMapTokenA().getType());
            NoticeManager.noticeRepo.storeString("keva_name_notice_attr", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
