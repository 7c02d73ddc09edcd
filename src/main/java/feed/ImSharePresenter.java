package feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

import java.util.ArrayList;
import java.util.List;

/** Keeps the direct messages the bound item was sent in, since it was bound. */
public class ImSharePresenter extends HolderPresenter {
    public final List<ImShareMessage> messages = new ArrayList<>();

    public ImSharePresenter(PhotoModeViewHolder holder) {
        super(holder);
    }

    @Override
    public void bind(Aweme aweme) {
        super.bind(aweme);
        messages.clear();
    }

    /** A message about another item is ignored. */
    public void onMessageShared(ImShareMessage message) {
        if (aweme != null && aweme.aid != null && aweme.aid.equals(message.awemeId)) {
            messages.add(message);
        }
    }

    public void clear() {
        messages.clear();
    }

    @Override
    public void release() {
        super.release();
        clear();
    }
}
