/*
 * Bridge method "x.getEmojiList" takes one preview string per entry from getEmojis(2), drops null
 * or empty strings, and returns the rest under "data".
 */
package app.feed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import kotlin.Pair;

public final class GetEmojiListMethod extends BaseBridgeMethod2 {
   public final String name = "x.getEmojiList";

   @Override
   public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
      Iterable emojis = SystemEmojiManager.INSTANCE.getEmojis(2);
      // The list is presized to the source's size when that can be determined, and to 10
      // otherwise.
      Collection list = new ArrayList(CollectionUtils.collectionSizeOrDefault(emojis, 10));

      for (Object o : emojis) {
         list.add(((EmojiInfo)o).getPreviewOrFirstEmoji());
      }

      // keep only non-empty entries
      Collection nonEmpty = new ArrayList();
      for (Object element : list) {
         CharSequence text = (String) element;
         if (text != null && text.length() != 0) {
            nonEmpty.add(element);
         }
      }

      if (!nonEmpty.isEmpty() && nonEmpty != null) {
         BaseBridgeMethod2.sendResult(callback, MapUtils.mapOf(new Pair("data", nonEmpty)), "");
         return;
      }

      // An empty result, including when no entries come back at all, is reported as code -1 with
      // "get data fail".
      BaseBridgeMethod2.sendResponse(callback, -1, "get data fail", new LinkedHashMap());
   }

   @Override
   public String getName() {
      return this.name;
   }
}
