/*
 * Decides whether an activity's launch intent should open the sharer. It returns true only when
 * the intent is not from a notification and allows exposing the sharer. It must also carry a
 * single id or a non-empty share URL, and the switch value must be true. A null activity or intent
 * gives false.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;

import kotlin.text.StringsKt;

public final class ShareIntentChecker {
  public static boolean isShareIntent(Activity activity) {
    boolean exposeSharer = true;
    boolean hasShareTarget = true;
    boolean fromNotification = true;
    if (activity != null) {
      Intent intent = activity.getIntent();
      if (intent != null) {
        // A missing from_notification extra counts as true, so intents without it never qualify.
        fromNotification = intent.getBooleanExtra("from_notification", true);
        intent = activity.getIntent();
        if (intent != null) {
          exposeSharer = intent.getBooleanExtra("share_expose_sharer", exposeSharer);
          intent = activity.getIntent();
          boolean hasSingleId;
          if (intent != null) {
            CharSequence id = intent.getStringExtra("id");
            if (id != null && id.length() > 0) {
              // An id list with a comma does not count as a single id; e.g. "12,34" fails and "12"
              // passes.
              hasSingleId = StringsKt.contains(id, ",", false) ^ true;
            } else {
              hasSingleId = false;
            }
          } else {
            hasSingleId = false;
          }

          intent = activity.getIntent();
          boolean hasShareUrl;
          if (intent != null) {
            CharSequence shareUrl = intent.getStringExtra("share_url");
            if (shareUrl != null && shareUrl.length() > 0) {
              hasShareUrl = true;
            } else {
              hasShareUrl = false;
            }
          } else {
            hasShareUrl = false;
          }

          if (!hasSingleId && !hasShareUrl) {
            hasShareTarget = false;
          }

          boolean enabled = ((Boolean) ShareIntentSwitchHolder.ids.getValue()).booleanValue();
          if (!fromNotification && exposeSharer && hasShareTarget && enabled) {
            return true;
          }
        }
      }
    }

    return false;
  }

}
