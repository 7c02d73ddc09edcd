package com.ss.ttm.player;

/** A trait handed to the engine's player by key, such as the sink its audio is written to. */
public abstract class TraitObject {
}
