package com.ss.android.vesdklite.editor.decode;

import app.feed.MediaClip;

public interface IVEAudioReader {

    /**
     * One batch of decoded audio handed out by getNextAudioSamples, with its timestamp, volume
     * factor and an end flag.
     */
    public static class SamplesDes {
        public byte[] buffer;
        public long pts;
        /** the volume scale factor. */
        public float volume;
        public boolean isEnd;
    }

    /**
     * prepare audio decoder
     */
    int prepareDecoder();

    /**
     * release audio decoder resources
     */
    void releaseAudioDecoder();

    /**
     * seek to the new position
     * @param time new seek time
     */
    int seekInternal(long time, int streamingIndex);

    /**
     * set the sample rate
     */
    void setSampleRate(int sampleRate);

    /**
     * get next data of audio
     */
    SamplesDes getNextAudioSamples();

    void startPlayBack(MediaClip clip, long startTime);

    /**
     * Compares against the clip this reader is currently playing.
     */
    boolean equalClip(MediaClip mMediaClip);
}
