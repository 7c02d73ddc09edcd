package com.bytedance.ies.xelement.audiott.bean;

/**
 * The play model of an audio source, filled by Gson from the source's "play_model" JSON object;
 * the player takes it instead of a plain play URL.
 */
public final class PlayModel {
}
