package com.ss.android.vesdklite.editor.frame;

import android.media.MediaCodec;

/**
 * One encoded packet: its bytes, presentation and decode times in microseconds (-1 when
 * unknown), the codec's flags and buffer info.
 */
public class VEEncodeData {
    public byte[] data;
    public long pts;
    public long dts;
    public int flag;
    public MediaCodec.BufferInfo info;

    public VEEncodeData() {
    }

    public VEEncodeData(byte[] data, long pts) {
        this.data = data;
        this.pts = pts;
        this.dts = pts;
    }
}
