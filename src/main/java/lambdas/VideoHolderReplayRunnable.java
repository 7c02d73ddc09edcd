package lambdas;

import app.feed.ExposeCallbackHandler;

import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;

/**
 * Follow-ups that a feed handler posts on a view, chosen by index. The owner is the posting
 * ExposeCallbackHandler.
 * 244 (ExposeCallbackHandler 313 with true, the counterpart of the holder's reset()): the video
 * holder the handler captured plays again (VideoViewHolder.play()).
 * Written with little to go on: nothing creates handler 313.
 */
public final class VideoHolderReplayRunnable implements Runnable {
    public final Object owner;
    public final int index;

    public VideoHolderReplayRunnable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 244:
                ((VideoViewHolder) ((ExposeCallbackHandler) owner).captured).play();
                break;
            default:
                break;
        }
    }
}
