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
   /**
    * The sign-in platforms the account is bound to (BindChecker.hasBinds reads it; the saved-account
    * list does not carry it, so it stays null there and a click signs in with the account).
    */
   public String bindNames;
   /** The account's full name, sent with its sign-in request; the saved-account list does not carry it. */
   public String fullName;
}
