/*
 * Single-instance enum INS whose mutable fields hold the portrait config, portrait service, player
 * config deserializer and a name, shared across the process.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.simkit.IServerPortraitService;

public enum PlayerServiceHolder {
    INS;

    public ConditionSnapshot portraitConfig;
    public IServerPortraitService serverPortraitService;
    public ObjectDeserializer playerConfig;
    public String name;
}
