package com.ss.android.ugc.aweme.video.simkit;

import com.ss.android.ugc.playerkit.exp.PlayerSettingService;

/** The app's settings service for the player kit; SimKitConfigImpl hands it to the kit. */
public class PlayerSettingServiceImpl extends PlayerSettingService {
}
