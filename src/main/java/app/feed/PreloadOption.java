package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * One video engine option from the settings: its key (below 40000 a global engine option, else
 * a player option), the type of its value, the scene it applies to, and the value.
 */
public class PreloadOption {
    @SerializedName("key")
    public int key;
    @SerializedName("type")
    public int type;
    @SerializedName("scene")
    public int scene;
    @SerializedName("value")
    public Object value;
}
