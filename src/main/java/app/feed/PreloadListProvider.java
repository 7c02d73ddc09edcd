/*
 * Supplies preload ranges: the primary list comes from PreloadRangeUtilsKt.getFallbackRanges, the
 * secondary from PreloadRangeUtilsKt.$default$getSecondaryList applied to this provider.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.preload.api.PreloadRangeUtilsKt;

import java.util.List;

public final class PreloadListProvider implements ItemListProvider {

   @Override
   public List getPrimaryList() {
      List fallbackRanges = PreloadRangeUtilsKt.getFallbackRanges();
      return fallbackRanges;
   }

   @Override
   public List getSecondaryList() {
      return PreloadRangeUtilsKt.$default$getSecondaryList(this);
   }
}
