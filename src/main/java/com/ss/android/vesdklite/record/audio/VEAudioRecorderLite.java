/*
 * Lifecycle observer that releases its BufferedAudioRecorder when the ON_DESTROY event reaches
 * destory.
 */
package com.ss.android.vesdklite.record.audio;

import androidx.lifecycle.LifecycleObserver;
import android.os.Build;

import app.feed.BufferedAudioRecorder;
import app.feed.LifecycleEvent;
import app.feed.OnEvent;

import com.ss.android.vesdklite.log.LELogcat;

public class VEAudioRecorderLite implements LifecycleObserver {
    public boolean recording;
    public String name;
    public long handle;
    public BufferedAudioRecorder recorderCore = new BufferedAudioRecorder();

    @OnEvent(value = LifecycleEvent.ON_DESTROY)
    public void destory() {
        // releaseAudioRecoder is true below API level 31 and appears in the log line, but the
        // release call below does not depend on it.
        boolean releaseAudioRecoder = Build.VERSION.SDK_INT < 31;
        LELogcat.Log(2, "VEAudioRecorderLite", "VEAudioRecorderLite destory in. mbRecording = "
                + recording + ", releaseAudioRecoder = " + releaseAudioRecoder);
        recorderCore.release();
    }
}
