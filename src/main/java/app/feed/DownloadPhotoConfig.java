/*
 * Download settings holding the share object; isWatermarkFree is always false, since the only
 * constructor sets it so.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.ACLCommonShare;

public final class DownloadPhotoConfig {

   public final ACLCommonShare share;
   public final boolean isWatermarkFree;

   public DownloadPhotoConfig(ACLCommonShare share) {
      this.share = share;
      this.isWatermarkFree = false;
   }
}
