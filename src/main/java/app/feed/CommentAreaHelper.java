/*
 * Finds the raw ad on the current home-page Aweme and wraps its comment area in an AdCommentItem.
 * It returns null when there is no current item, no raw ad, no comment area, or when the ad type
 * is "message".
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.commercialize.model.CommentStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class CommentAreaHelper {
   public static AdCommentItem getCommentArea() {
      AwemeRawAd rawAd = getAwemeRawAd();
      String type;
      if (rawAd != null) {
         type = rawAd.type;
      } else {
         type = null;
      }

      // Message ads have no comment area
      if (TextUtils.equals((CharSequence) type, "message")) {
         return null;
      }

      rawAd = getAwemeRawAd();
      if (rawAd != null) {
         CommentStruct commentArea = rawAd.commentArea;
         if (commentArea != null) {
            return new AdCommentItem(commentArea);
         }
      }

      return null;
   }

   public static AwemeRawAd getAwemeRawAd() {
      Aweme aweme = HomePageAwemeHelper.getCurrentAweme();
      return aweme != null ? aweme.awemeRawAd : null;
   }
}
