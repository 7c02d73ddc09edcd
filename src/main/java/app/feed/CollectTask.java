package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.music.model.Music;

import java.util.concurrent.Callable;

/**
 * Sends a music's new collect state (collect or uncollect) to the server, off the main thread.
 */
public final class CollectTask implements Callable<BaseResponse> {
    public final MusicListener listener;
    public final boolean collect;
    public final Object item;

    public CollectTask(MusicListener listener, boolean collect, Object item) {
        this.listener = listener;
        this.collect = collect;
        this.item = item;
    }

    @Override
    public final BaseResponse call() throws Exception {
        Music music = (Music) item;
        TaskExecutor<BaseResponse> request = MusicApiProvider.getMusicApi().collectMusic(music.id_str, collect ? 1 : 0);
        request.await();
        return request.getResult();
    }
}
