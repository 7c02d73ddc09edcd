/*
 * Comment push card that shows the raw comment from the message's bizExtra JSON as its content,
 * and otherwise falls back to NotificationCard's content binding.
 */
package app.feed;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CommentCardHolder extends NotificationCard {
  public CommentCardHolder(Context context, PushBannerView view, InnerPushMessage msg) {
    super(context, view, msg);
  }

  @Override
  public final void bindContent() {
    // Any failure lands in the catch and uses the default content, including unparsable JSON or a
    // raw_comment value that Gson cannot return as a string.
    try {
      JsonObject root = AppGsonConverter.parseObject(message.bizExtra);

      CharSequence rawComment = null;
      if (root != null) {
        JsonElement jsonComment = root.get("raw_comment");
        if (jsonComment != null) rawComment = jsonComment.getAsString();
      }

      boolean hasComment;
      if (rawComment != null && rawComment.length() != 0) {
        hasComment = true;
      } else {
        hasComment = false;
      }

      if (hasComment) {
        view.pushContentTV.setText(rawComment);
        return;
      }

      super.bindContent();
    } catch (Exception e) {
      super.bindContent();
    }
  }
}
