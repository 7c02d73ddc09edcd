/*
 * Wraps one of two logging actions in a Callable chosen by kind, with untyped slots that the
 * chosen action casts. Kind 0 forwards a context, the index, a map and a JSON object to LogSender
 * with the last argument false. Kind 1 builds a trending_words_click event from a related-search
 * card holder, the shown item and the search word, using index as the word's position. Other kinds
 * return null.
 */
package callables;

import app.feed.AppLogEventTracker;
import app.feed.SearchSessionTracker;
import app.feed.LogSender;
import app.feed.RelatedSearchWord;

import android.content.Context;

import com.ss.android.ugc.aweme.discover.model.Word;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.ss.android.ugc.aweme.main.homepage.viewholder.RsCardViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONObject;

public class FeedReportCallable implements Callable {
   public final int kind;
   public Object first;
   public int index;
   public Object second;
   public Object third;

   public FeedReportCallable(Object first, int index, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.index = index;
      this.second = second;
      this.third = third;
   }

   public static final Object sendLog(FeedReportCallable callable) {
      LogSender.send((Context) callable.first, callable.index, (Map) callable.second, (JSONObject) callable.third, false);
      // Returns a new Object rather than Unit, unlike the other action.
      return new Object();
   }

   /**
    * A null search word omits words_content and group_id entirely; present ones fall back to an
    * empty string when content or the word's id is missing.
    */
   public static final Object logTrendingWordsClick(FeedReportCallable callable) {
      BaseViewHolder holder = (RsCardViewHolder) callable.first;
      Aweme aweme = (Aweme) callable.second;
      RelatedSearchWord searchWord = (RelatedSearchWord) callable.third;
      Number position = callable.index;
      Map<String, String> map = new LinkedHashMap<>();
      map.put("words_source", "related_search");
      String groupId = "";
      if (searchWord != null) {
         String content = searchWord.content;
         map.put("words_content", content == null ? "" : content);
      }
      // search_position is whatever the holder holds under enter_from.
      map.put("search_position", holder.getString("enter_from"));
      Aweme.ImprWrapper logPb;
      String imprId;
      // impr_id is empty if the item, its log payload or its impression id is null.
      if (aweme == null || (logPb = aweme.logPb) == null || (imprId = logPb.imprId) == null) {
         imprId = "";
      }
      map.put("impr_id", imprId);
      if (searchWord != null) {
         Word word = searchWord.word;
         if (word != null) {
            String id = word.id;
            if (id != null) {
               groupId = id;
            }
         }
         map.put("group_id", groupId);
      }
      if (position != null) {
         // Sent as decimal text, e.g. index 3 becomes "3".
         map.put("words_position", String.valueOf(position.intValue()));
      }
      // last_feed_group_id and latest_group_id come from the search session tracker rather than
      // from the arguments.
      map.put("last_feed_group_id", SearchSessionTracker.resolveFeedGroupId(null));
      map.put("latest_group_id", SearchSessionTracker.getSessionParam("latest_group_id"));
      AppLogEventTracker.logMap("trending_words_click", map);
      return Unit.INSTANCE;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0:
         return sendLog(this);
      case 1:
         return logTrendingWordsClick(this);
      default:
         return null;
      }
   }
}
