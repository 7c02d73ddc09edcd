/*
 * Gson model for the recover_account_url value, which stays null when the key is absent.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class RecoverAccountConfig {
    @SerializedName("recover_account_url")
    public String recoverAccountUrl;

}
