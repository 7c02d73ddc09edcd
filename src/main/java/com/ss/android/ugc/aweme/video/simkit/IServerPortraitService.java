package com.ss.android.ugc.aweme.video.simkit;

import java.util.Map;

/**
 * The server's portrait of this device and user (network, device class, habits) as key/value
 * pairs, which the player settings carry along.
 */
public interface IServerPortraitService {
    Map<String, Object> getPortraitMap();
}
