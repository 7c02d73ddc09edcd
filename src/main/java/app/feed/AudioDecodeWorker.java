/*
 * Shared state that a PlaybackTask reads and updates, plus a dedicated "decode" HandlerThread
 * whose looper backs handler.
 */
package app.feed;

import android.os.Handler;
import android.os.HandlerThread;

import com.ss.android.vesdklite.editor.decode.IVEAudioReader;

public class AudioDecodeWorker {
    public IVEAudioReader audioReader;
    public DecodeCallback callback;
    public MediaClip player;
    public int state;
    public HandlerThread thread;
    public Handler handler;
    public boolean enabled = true;
    public int bufferSize = 4096;

    public AudioDecodeWorker() {
        this.thread = new HandlerThread("decode");
        this.thread.start();
        // start() comes first because getLooper needs a started thread.
        this.handler = new Handler(this.thread.getLooper());
    }
}
