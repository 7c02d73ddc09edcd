/*
 * Groups a portrait condition snapshot with a server portrait service in mutable fields.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.simkit.IServerPortraitService;

public final class PlayerServiceBundle {
    public ConditionSnapshot portraitConfig;
    public IServerPortraitService serverPortraitService;
}
