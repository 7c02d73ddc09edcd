/*
 * Bridge method x.sendMessage: starts a SENDTO intent on an smsto: URI built from the "number"
 * param, with "message" as EXTRA_TEXT, from the current activity.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class SendMessageMethod extends BaseBridgeMethod2 {
  @Override
  @NotNull
  public final String getName() {
    return "x.sendMessage";
  }

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener, @NotNull BridgeRuntime scope) {
    // Success is sent before the intent is built, so the reply says nothing about whether a
    // messaging screen opened; with no current activity nothing opens at all.
    BaseBridgeMethod2.sendResult(listener, new LinkedHashMap(), "");
    String number = ParamUtils.getString(params, "number", "");
    Uri smsUri = Uri.parse("smsto:" + number);
    String message = ParamUtils.getString(params, "message", "");
    Intent intent = new Intent("android.intent.action.SENDTO");
    intent.setType("text/plain");
    intent.putExtra("android.intent.extra.TEXT", message);
    intent.setData(smsUri);
    Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
    if (activity != null) {
      activity.startActivity(intent);
    }
  }
}
