/*
 * Gson holder for the "common_data" value, kept as an untyped Object.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonDataWrapper implements Serializable {
    @SerializedName("common_data")
    public Object commonData;
}
