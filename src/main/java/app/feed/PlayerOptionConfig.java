/*
 * Player options mapped by Gson through the serialized names. Fields missing from the JSON keep
 * their initial values: 1 for notifyBufferingDirectly, 0 for the others.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class PlayerOptionConfig {
    @SerializedName("player_option_notify_buffering_directly")
    public int notifyBufferingDirectly = 1;

    @SerializedName("player_option_qcom_vpp_enabled")
    public int qcomVppEnabled;

    @SerializedName("player_option_hw_decoder_skip_nonref")
    public int hwDecoderSkipNonRef;

    @SerializedName("player_option_qcom_vpp_level")
    public int qcomVppLevel;
}
