/*
 * Builds QR images and share short links, and records the latest share URL. createQrCodeDataUri
 * encodes text with ZXing into a size×size bitmap and returns it as a base64 PNG data URI.
 * createShortLink adds scan-code tracking parameters to a URL and blocks until the short-link
 * request finishes. storeShareUrl writes the URL, the current time and the uid to a key-value
 * repository that is opened once in a static field.
 */
package app.feed;

import android.graphics.Bitmap;
import android.util.Base64;

import com.bytedance.keva.Keva;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.utils.ShortUrlResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;

public final class QrCodeHelper {
   public static final Keva cache = KevaImpl.getRepo("qr_code_cache", 0);
   /**
    * Both durations are the holder's value scaled by 1000, to match the millisecond timestamp that
    * storeShareUrl saves. A holder value of 300 gives 300000.
    */
   public static final long qrCacheDuration = ((Number)QrCodeCacheDurationHolder.lazy.getValue()).longValue() * 1000L;
   public static final long shortLinkCacheDuration = ((Number)ShortLinkCacheDurationHolder.lazy.getValue()).longValue() * 1000L;
   public static final String uidKey = "uid";
   public static final String shareUrlKey = "shareUrl";
   public static final String lastTimeStampKey = "lastTimeStamp";

   public static String createQrCodeDataUri(String content, int size) throws WriterException, IOException {
      System.currentTimeMillis();
      Map hints = new LinkedHashMap<>();
      // A zero margin means no quiet zone, so the code fills the bitmap from edge to edge.
      hints.put(EncodeHintType.MARGIN, 0);
      BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
      Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);

      // Copies each module to one pixel: set modules become opaque black and clear ones opaque
      // white. RGB_565 has no alpha channel, which a two-colour image does not need.
      for(int x = 0; x < size; ++x) {
         for(int y = 0; y < size; ++y) {
            bitmap.setPixel(x, y, matrix.get(x, y) ? -16777216 : -1);
         }
      }

      System.currentTimeMillis();
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // PNG is lossless, so the quality argument of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      String encoded = Base64.encodeToString(stream.toByteArray(), 0);
      stream.close();
      return "data:image/png;base64," + encoded;
   }

   public static String createShortLink(String objectId, String url) throws InterruptedException {
      // share_link_id is a new random UUID on each call, so two links made for the same object
      // differ.
      String query = CollectionReadUtils.joinToString(MutableListUtils.toMap(new Pair[]{new Pair("utm_campaign", "client_scan_code"), new Pair("share_link_id", UUID.randomUUID()), new Pair("share_app_id", 1340), new Pair("page_open_method", "scan_code"), new Pair("tt_from", "scan_code"), new Pair("schema_type", 4), new Pair("ugbiz_name", "Social"), new Pair("utm_medium", 2), new Pair("utm_source", "scan_code"), new Pair("object_id", objectId)}), "&", null, null, 0, null, LambdaDispatch.getCached(3), 30);
      // -1 means the URL has no '?'. "page" becomes "page?" plus the query, and "page?a=1" becomes
      // "page?a=1&" plus the query.
      Number questionMarkIndex = StringSearchKt.indexOfString(url, "?", 0, false, 6);
      String fullUrl;
      // start the query with '?' unless the url already has one
      if (questionMarkIndex.intValue() == -1) {
         fullUrl = url + "?" + query;
      } else {
         fullUrl = url + "&" + query;
      }

      TaskExecutor<ShortUrlResponse> request = QrCodeApiHolder.getQrCodeApi().getShortLinkRequest(fullUrl, "scan_code", 1.0D);
      // Blocks the calling thread until the request finishes. A missing response makes the method
      // return null rather than throw.
      request.await();
      ShortUrlResponse response = request.getResult();
      return response != null ? response.shortUrl : null;
   }

   public static void storeShareUrl(String uid, String shareUrl) {
      cache.storeString(shareUrlKey, shareUrl);
      // The three entries are written one after another, with no check against the values already
      // stored.
      cache.storeLong(lastTimeStampKey, System.currentTimeMillis());
      cache.storeString(uidKey, uid);
   }
}
