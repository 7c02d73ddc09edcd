/*
 * Debounces mention searches: each onToggle call drops any pending search message and posts a new
 * one 300 ms later, so only the last call within that window reaches MentionHandler on the main
 * looper. reset clears the last keyword, the shared static caches, the selection and the published
 * items, status and count, and drops every queued message. The panel listener is wired in the
 * constructor and calls back through onToggle.
 */
package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MentionSearchController implements CommentToggleListener {
   public final Context context;
   /**
    * Volatile, so a write on one thread is seen by readers on others; onToggle itself never writes
    * it.
    */
   public volatile String lastKeyword;
   public final MentionViewModel mentionRepository;
   public final MentionHandler mainHandler;
   public final MentionPanelView panelView;

   public MentionSearchController(MentionViewModel mentionRepository, MentionPanelView panelView) {
      this.mentionRepository = mentionRepository;
      this.panelView = panelView;
      this.context = panelView.getContext();
      panelView.setMentionPanelListener(new MentionPanelCallback(this));
      Looper mainLooper = Looper.getMainLooper();
      this.mainHandler = new MentionHandler(this, mainLooper);
   }

   public final void reset() {
      this.lastKeyword = null;
      MentionViewModel repository = this.mentionRepository;
      // The caches are static, so replacing them clears them for every controller, not just this
      // one.
      MentionSearchRepository.cache = new LinkedHashMap<>();
      MentionSearchRepository.totalCounts = new LinkedHashMap<>();
      repository.selectedIds.clear();
      repository.itemsSource.setValue(EmptyList.INSTANCE);
      repository.statusSource.setValue(MentionStatusIdle.instance);
      repository.countSource.setValue(2);
      // A null token removes every pending callback and message, including any queued search.
      this.mainHandler.removeCallbacksAndMessages(null);
   }

   @Override
   public void onToggle(String newText, boolean forceRefresh) {
      // Dropping the pending what=1 message first is what makes this a debounce: calls 100 ms
      // apart keep pushing the search back.
      this.mainHandler.removeMessages(1);
      Handler handler = this.mainHandler;
      Message message = new Message();
      message.what = 1;
      Map map = new LinkedHashMap<>();
      map.put("newText", newText);
      map.put("isResearch", forceRefresh);
      message.obj = map;
      handler.sendMessageDelayed(message, 300L);
   }
}
