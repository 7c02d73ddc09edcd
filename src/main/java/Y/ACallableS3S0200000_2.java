package Y;

import app.feed.AudioConfig;
import app.feed.BufferedAudioRecorder;

import java.util.concurrent.Callable;

/**
 * Captured values l0 and l1 and the index of the body to run.
 * 0: audio recorder init, l0 the BufferedAudioRecorder and l1 its AudioConfig: opens the mic
 * capture with that config and returns its code.
 */
public class ACallableS3S0200000_2 implements Callable {
    public final Object l0;
    public final Object l1;
    public final int index;

    public ACallableS3S0200000_2(Object l0, Object l1, int index) {
        this.l0 = l0;
        this.l1 = l1;
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 0:
                return ((BufferedAudioRecorder) this.l0).capture.open((AudioConfig) this.l1);
            default:
                return null;
        }
    }
}
