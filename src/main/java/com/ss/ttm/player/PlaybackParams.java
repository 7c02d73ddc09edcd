package com.ss.ttm.player;

/** Playback parameters for the engine's player: the speed, -1 for "leave as it is". */
public class PlaybackParams {
    public float mSpeed = -1.0f;
}
