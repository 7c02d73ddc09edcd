package app.feed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A mic capture: the AudioCaptureProxy worker does the recording, and every callback it makes
 * (init 1012, start 1013, stop 1014, errors, sample data) goes to each registered listener.
 */
public final class AudioCapture {
    public final AudioCaptureProxy proxy = new AudioCaptureProxy();
    public final Listeners listeners = new Listeners();
    /** The same listener list, under the name the recorder removes its callback with. */
    public final Listeners dispatcher = listeners;
    /** Mic control over proxy, under the names the recorders use. */
    public final MicControl source = new MicControl();
    public final MicControl recorder = source;

    public AudioCapture() {
        this.proxy.listener = new BroadcastAudioListener(this);
    }

    public final void addListener(AudioCaptureListener listener) {
        this.listeners.list.addIfAbsent(listener);
    }

    /** Makes listener the only one. */
    public final void setListener(AudioCaptureListener listener) {
        this.listeners.list.clear();
        this.listeners.list.add(listener);
    }

    /** Sets the mic up with config; always 0, the result comes later as event 1012. */
    public final int start(AudioConfig config) {
        return this.proxy.initRecorder(config);
    }

    public final int open(AudioConfig config) {
        return start(config);
    }

    /** The listeners, called in the order they were added. */
    public static final class Listeners {
        public final CopyOnWriteArrayList<AudioCaptureListener> list = new CopyOnWriteArrayList<>();

        public final List<AudioCaptureListener> getListeners() {
            return this.list;
        }

        public final void removeCaptureListener(AudioCaptureListener listener) {
            this.list.remove(listener);
        }
    }

    public final class MicControl {
        /** Starts reading the mic; the result comes later as event 1013. */
        public final int startCapture() {
            return proxy.startCapture();
        }

        /** Stops reading the mic; the result comes later as event 1014. */
        public final int stopCapture() {
            return proxy.stopCapture();
        }

        public final int startRecording() {
            return startCapture();
        }

        public final int stopRecording() {
            return stopCapture();
        }

        /** Frees the mic; a later start sets it up again. */
        public final void close() {
            proxy.release();
        }

        /** Ends the worker thread. */
        public final void release() {
            proxy.destroy();
        }
    }
}
