/*
 * Gson-mapped player type and per-codec decode types, with a static reader for the player_type_v2
 * object.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public class PlayerTypeConfig {
    @SerializedName("player_type")
    public int playerType;

    @SerializedName("h264_decode_type")
    public int h264DecodeType;

    @SerializedName("bytevc1_decode_type")
    public int bytevc1DecodeType;

    /** The configured player type ("player_type_v2"), 0 when none is set. */
    public static int get() {
        PlayerTypeConfig config = (PlayerTypeConfig) LayeredConfigManager.getObject(true, "player_type_v2", PlayerTypeConfig.class);
        // A missing config gives 0, the same as a config whose player_type is not set.
        return config != null ? config.playerType : 0;
    }
}
