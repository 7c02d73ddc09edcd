package com.ss.android.vesdklite.processor.audioprocessor;

/**
 * The audio processor type a processing implementation is loaded as (by name, through
 * reflection); it behaves as AudioProcessor unless the implementation overrides it.
 */
public class a extends AudioProcessor {
}
