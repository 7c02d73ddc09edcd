/*
 * Bridge method x.makePhoneCall: builds a tel: URI from the caller's number, opens the dialer with
 * it from the current activity, and then reports success.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class MakePhoneCallMethod extends BaseBridgeMethod2 {
  @Override
  @NotNull
  public final String getName() {
    return "x.makePhoneCall";
  }

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener, @NotNull BridgeRuntime scope) {
    String number = ParamUtils.getString(params, "number", "");

    // "number" is used when it is non-empty, otherwise "phoneNumber"; either one is trimmed, e.g.
    // " 123 " becomes tel:123, and when both are empty the URI is a bare tel:.
    String uriString;
    if (!TextUtils.isEmpty(number)) {
      uriString = CharSequenceSearchUtils.trim(ParamUtils.getString(params, "number", "")).toString();
    } else {
      uriString = CharSequenceSearchUtils.trim(ParamUtils.getString(params, "phoneNumber", "")).toString();
    }
    uriString = "tel:" + uriString;
    Intent intent = new Intent("android.intent.action.DIAL");
    intent.setData(Uri.parse(uriString));
    // With no current activity the dialer does not open, yet success is still sent below.
    Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
    if (activity != null) {
      activity.startActivity(intent);
    }
    BaseBridgeMethod2.sendResult(listener, new LinkedHashMap(), "");
  }
}
