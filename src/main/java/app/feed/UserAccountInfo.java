package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped account entry. Field names follow the serialized keys, except for lastLoginTime.
 */
public final class UserAccountInfo extends AccountListItem implements Serializable {

   @SerializedName("lastActive")
   public String lastActive;
   @SerializedName("avatar")
   public String avatar;
   @SerializedName("secUid")
   public String secUid;
   @SerializedName("bindPhone")
   public String bindPhone;
   @SerializedName("email")
   public String email;
   @SerializedName("nickname")
   public String nickname;
   @SerializedName("logoutTime")
   public long logoutTime;
   @SerializedName("uid")
   public String uid;
   @SerializedName("dTicket")
   public String dTicket;
   /**
    * Read by the account list as seconds since the epoch.
    */
   @SerializedName("last_login_time")
   public long lastLoginTime;
   @SerializedName("platform")
   public String platform = "";
}
