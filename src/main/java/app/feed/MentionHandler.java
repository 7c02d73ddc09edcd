package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Runs the debounced mention search of a controller. Message 1 carries a map with "newText" (the
 * keyword) and "isResearch" (search again even when results for it are cached). The search runs
 * on the io pool; its rows and paging state are posted to the controller's view model, unless a
 * newer keyword was asked for meanwhile.
 */
public final class MentionHandler extends Handler {
    public final MentionSearchController controller;

    public MentionHandler(MentionSearchController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != 1 || !(message.obj instanceof Map)) {
            return;
        }
        Map<?, ?> args = (Map<?, ?>) message.obj;
        String keyword = (String) args.get("newText");
        boolean research = Boolean.TRUE.equals(args.get("isResearch"));
        controller.lastKeyword = keyword;
        MentionViewModel model = controller.mentionRepository;
        model.searchKeyword = keyword;
        if (research && keyword != null) {
            synchronized (MentionSearchRepository.cache) {
                MentionSearchRepository.cache.remove(keyword);
            }
        }
        ThreadPools.io().execute(() -> {
            Pair<List<CommentMentionItem>, BaseTag> result;
            try {
                result = model.repository.searchMentions(keyword, false, 0L);
            } catch (InterruptedException e) {
                return;
            }
            post(() -> {
                String latest = controller.lastKeyword;
                if (latest == null ? keyword != null : !latest.equals(keyword)) {
                    return;
                }
                model.userItems = new ArrayList<>(result.getFirst());
                model.itemsSource.setValue(new ArrayList<ItemComparable>(result.getFirst()));
                model.statusSource.setValue(result.getSecond());
            });
        });
    }
}
