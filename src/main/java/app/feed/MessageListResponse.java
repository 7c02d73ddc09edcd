/*
 * Gson-mapped response holding the pushed messages and the expiry settings; a field whose key is
 * absent stays null.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

public final class MessageListResponse extends BaseResponse {
  @SerializedName("messages")
  public final List<InnerPushMessage> messages = null;

  @SerializedName("setting_messages")
  public final List<PushExpireInfo> settingMessages = null;
}
