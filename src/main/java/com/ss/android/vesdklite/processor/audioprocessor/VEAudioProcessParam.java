package com.ss.android.vesdklite.processor.audioprocessor;

/** The input and output PCM format of one processAudio call, and the speed (gain) to apply. */
public class VEAudioProcessParam {
    public int inChannelCount;
    public int inSampleRate;
    /** 1 is 16-bit signed PCM. */
    public int inSampleForamt;
    public int outChannelCount;
    public int outSampleRate;
    public int outSampleForamt;
    public float speed = 1.0f;
}
