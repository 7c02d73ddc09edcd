/*
 * Turns a scanned short profile link into a user id and builds the page for sharing one's own
 * profile QR code. parseUidFromQr checks the host, then requests the link without following
 * redirects. It reads the Location header of a 3xx reply, logs a scan event and matches one of
 * three long-url shapes. shareProfileQr fills query parameters from the current user and opens the
 * result through AppRouter.
 */
package app.feed;

import android.net.Uri;

import com.ss.android.ugc.aweme.profile.model.GeneralPermission;
import com.ss.android.ugc.aweme.profile.model.User;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ProfileQrCodeHelper {
   // resolves a short QR link through its redirect and extracts the user id from the long url
   public static String parseUidFromQr(String shortQrUrl) throws Exception {
      String host = Uri.parse(shortQrUrl).getHost();
      // Only hosts with the expected domain suffix pass; any other host, or a link with no host,
      // throws before any request is made.
      if (host == null || !host.endsWith(".video.example")) {
         throw new Exception("");
      }

      FeedRequest request = new FeedRequest();
      // The status check below takes its target from the reply itself, so the request is
      // header-only with redirects left unfollowed.
      request.followRedirects = false;
      request.headOnly = true;
      ApiCallResponse response = QrCodeApiHolder.getQrCodeApi().fetchLongUrl(shortQrUrl, request).execute();
      int code = response.raw.code;
      String longUrl;
      if (300 <= code && 399 >= code) {
         // A redirect without a Location header leaves an empty string rather than null, so the
         // scan event below is still logged.
         longUrl = "";
         Iterator<HttpHeader> iterator = response.raw.headers.iterator();
         while (iterator.hasNext()) {
            HttpHeader header = iterator.next();
            if ("Location".equalsIgnoreCase(header.name)) {
               longUrl = header.value;
               break;
            }
         }
      } else {
         longUrl = null;
      }

      if (longUrl != null) {
         Uri uri = Uri.parse(longUrl);
         EventParams params = new EventParams();
         params.put("landing_page", "others_homepage");
         params.put("enter_method", "scan_cam");
         params.put("qr_code_type", "general");
         params.put("url_content", shortQrUrl);
         params.put("url_content_tolong", longUrl);
         // Logged before any path is checked, so a redirect that yields no id is reported too.
         EventTracker.logMap("qr_code_scanned", params.values);
         String path = uri.getPath();
         if (path != null && path.startsWith("/i18n/share/user")) {
            // Matches against the whole long url: a path such as /i18n/share/user/123/ gives
            // "123"; no match returns null without trying the other shapes.
            Matcher matcher = Pattern.compile("/user/(\\d+)/").matcher(longUrl);
            if (matcher.find()) {
               return matcher.group(1);
            }

            return null;
         }

         String otherPath = uri.getPath();
         if (otherPath != null && otherPath.startsWith("/h5/share/usr")) {
            // Needs digits followed by .html, so /h5/share/usr/456.html gives "456".
            Matcher matcher = Pattern.compile("/usr/(\\d+)\\.html").matcher(longUrl);
            if (matcher.find()) {
               return matcher.group(1);
            }

            return null;
         }

         if (longUrl.startsWith("https://www.video.example/@")) {
            // These profile-page links carry the id in the object_id query parameter, which gives
            // null when it is absent.
            return uri.getQueryParameter("object_id");
         }
      }

      return null;
   }

   public static void shareProfileQr() {
      Uri.Builder builder = Uri.parse(UrlConfig.INSTANCE.getUrl(UrlKey.PROFILE_QRCODE)).buildUpon();
      User user = ProfileServiceProxy.INSTANCE.getUser(true);
      // When getUser returns null, nothing is opened.
      if (user != null) {
         builder.appendQueryParameter("uid", user.getUid());
         builder.appendQueryParameter("nickname", user.nickname);
         builder.appendQueryParameter("avatar", UserHelper.getAvatarUrl(user));
         builder.appendQueryParameter("share_url", URLEncoder.encode(UserHelper.getShareUrl(user)));
         GeneralPermission permission = user.mGeneralPermission;
         String profileToast;
         // A missing permission block or toast sends an empty share_profile_toast rather than
         // omitting the parameter.
         if (permission == null || (profileToast = permission.mShareProfileToast) == null) {
            profileToast = "";
         }

         builder.appendQueryParameter("share_profile_toast", profileToast);
         AppRouter.INSTANCE.open(builder.build().toString());
      }

   }
}
