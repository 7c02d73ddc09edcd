package feed;

import android.os.Handler;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

/** The tip that tells the viewer about clear mode; once shown it goes away by itself after 3 s. */
public class ClearModeTipPresenter extends HolderPresenter {
    public boolean showing;
    private Handler handler;
    private final Runnable dismissTask = this::dismiss;

    public ClearModeTipPresenter(PhotoModeViewHolder holder) {
        super(holder);
    }

    @Override
    public void bind(Aweme aweme) {
        super.bind(aweme);
        dismiss();
    }

    public void show(Handler handler) {
        if (showing) {
            return;
        }
        showing = true;
        this.handler = handler;
        handler.postDelayed(dismissTask, 3000L);
    }

    public void dismiss() {
        showing = false;
        if (handler != null) {
            handler.removeCallbacks(dismissTask);
            handler = null;
        }
    }
}
