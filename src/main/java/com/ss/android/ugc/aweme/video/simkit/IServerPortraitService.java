package com.ss.android.ugc.aweme.video.simkit;

import com.google.gson.JsonObject;

/**
 * The server's portrait of this device and user (network, device class, habits) as key/value
 * pairs of a JSON object, which the player settings carry along.
 */
public interface IServerPortraitService {
    JsonObject getPortraitMap();
}
