package app.feed;

import com.google.gson.annotations.SerializedName;

/**
 * One zero-rating entrance (pop-up, pendant, in-app push, panel entry...) as the server sends it:
 * its id and type codes (EntranceId, EntranceType), what to show, where it leads and how the
 * client acts on it (EntranceAction code). A lower priority of zero or more orders it first.
 */
public class EntranceInfo {
    @SerializedName("entrance_id")
    public int entranceId;
    @SerializedName("entrance_type")
    public int entranceType;
    @SerializedName("entrance_name")
    public String entranceName;
    @SerializedName("priority")
    public int priority = -1;
    @SerializedName("description")
    public String description;
    @SerializedName("button_text")
    public String buttonText;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("link")
    public String link;
    @SerializedName("dispatch_action_type")
    public int dispatchActionType;
    @SerializedName("show_latency")
    public long showLatency;
    /** How the client got it (request or websocket); not part of the server's JSON. */
    public transient EntranceTransportType source;
    /** The scene the entrance is shown in; its panel's pause on the player is kept under this scene's key (PanelKeys). Not part of the server's JSON. */
    public transient String scene;
}
