/*
 * Gson holder whose JSON keys differ from field names: "vendorKey" fills vender,
 * "javaScriptResource" fills javascriptResource.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class VerificationResource implements Serializable, Cloneable {

    @SerializedName("javaScriptResource")
    public String javascriptResource;

    @SerializedName("vendorKey")
    public String vender;

    @SerializedName("verificationParameters")
    public String verificationParameters;

}
