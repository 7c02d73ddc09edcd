/*
 * Tracks whether init has run: init sets the public mIsInit flag and returns 0, and no method here
 * clears it.
 */
package com.ss.android.vesdklite.processor.audioprocessor;

public class AudioProcessor {
    public boolean mIsInit = false;

    public AudioProcessor() {
    }

    public int init() {
        mIsInit = true;
        return 0;
    }

    public int destory() {
        return 0;
    }

    public byte[] processAudio(byte[] in, VEAudioProcessParam param) {
        return null;
    }
}
