/*
 * Static helpers for profile screens: user checks against the signed-in account, avatar and share
 * url lookups, and small UI actions. A null user or missing nested field gives false or null
 * rather than an exception. showPanel and copyToClipboard do nothing when ActivityTracker has no
 * current activity.
 */
package app.feed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class UserHelper {
   public static boolean isActiveStatus(int status) {
      // Only 0 and 4 count as inactive; every other value, negatives included, is active.
      return status != 0 && status != 4;
   }

   public static boolean isBlocked(User user) {
      return user != null && user.isBlock;
   }

   public static boolean isLockedForViewer(User user, boolean ignoreSecret) {
      // True only when ignoreSecret is false, the follow status is neither 1 nor 2, and the
      // account is secret.
      return user != null && !ignoreSecret && user.getFollowStatus() != 1 && user.getFollowStatus() != 2 && user.isSecret();
   }

   public static boolean isSelf(String userId) {
      return userId == null ? false : TextUtils.equals(AccountManager.getInstance().getUid(), userId);
   }

   public static boolean openInWebView(String url, Context context) {
      if (context != null) {
         Uri.Builder builder = Uri.parse("aweme://webview").buildUpon();
         builder.appendQueryParameter("url", url + "&lang=" + LocaleProvider.getLanguage());
         AppRouter.INSTANCE.open(builder.build().toString());
      }

      // Returns false whether or not the web view was opened, so the result cannot signal success.
      return false;
   }

   public static void showPanel(int messageId) {
      Activity activity = ActivityTracker.instance.getCurrentActivity();
      if (activity != null) {
         ToastBuilder builder = new ToastBuilder(activity);
         builder.setTextRes(messageId);
         builder.show();
      }

   }

   public static void copyToClipboard(String text) {
      try {
         Activity activity = ActivityTracker.instance.getCurrentActivity();
         if (activity != null) {
            Object service = activity.getSystemService("clipboard");
            // The text serves as both the clip label and its content.
            if (service != null) {
               ((ClipboardManager)service).setPrimaryClip(ClipData.newPlainText(text, text));
               return;
            }

            // Thrown only to land in the catch below, so a missing clipboard service, like any
            // other failure, is silently ignored.
            throw new NullPointerException("");
         }
      } catch (Exception e) {
      }

   }

   /**
    * Whether the viewer may open the user's follower and following lists whatever their privacy:
    * one's own lists always (written with little to go on; isLockedForViewer gives the rule for
    * other users).
    */
   public static boolean canViewRelations(User user) {
      // Delegates to isSelfUser, so it is true only for the signed-in account's own user.
      return isSelfUser(user);
   }

   public static boolean isSelfUser(User user) {
      // TextUtils.equals treats two nulls as equal, so a user without a uid matches when the
      // account uid is also null.
      return user == null ? false : TextUtils.equals(AccountManager.getInstance().getUid(), user.getUid());
   }

   public static String getAvatarUrl(User user) {
      if (user != null) {
         UrlModel avatar = user.avatarMedium;
         if (avatar != null) {
            List<String> urls = avatar.urlList;
            // Takes the first url of the medium avatar; an empty or missing list gives null.
            if (urls != null && !urls.isEmpty()) {
               return urls.get(0);
            }
         }
      }

      return null;
   }

   public static String getShareUrl(User user) {
      if (user != null) {
         ShareInfo shareInfo = user.shareInfo;
         if (shareInfo != null) {
            return shareInfo.shareUrl;
         }
      }

      return null;
   }
}
