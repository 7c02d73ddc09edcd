package app.tasks;

import app.feed.AudioRecorder;
import app.feed.ByteBufferSampleData;
import app.feed.AudioCaptureEvent;

import android.media.AudioRecord;
import android.os.Handler;

/**
 * Recorder work on the capture thread, chosen by index. 0 reads one buffer of microphone data
 * into the recorder's buffer, hands it to the listener, and posts itself again; it ends once the
 * recorder stops recording or the handler is cleared, so stop messages on the same thread still
 * get their turn between reads.
 */
public final class RecorderTask implements Runnable {
    public final Object target;
    public final int index;

    public RecorderTask(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 0) {
            readOnce((AudioRecorder) target);
        }
    }

    private void readOnce(AudioRecorder recorder) {
        AudioRecord record = recorder.audioRecord;
        Handler handler = recorder.handler;
        if (record == null || handler == null || recorder.buffer == null
                || record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            return;
        }
        recorder.buffer.clear();
        int read = record.read(recorder.buffer, recorder.bufferSize);
        // A negative count is an AudioRecord error code; nothing is delivered for it.
        if (read > 0 && recorder.listener != null) {
            recorder.listener.onData(new AudioCaptureEvent(new ByteBufferSampleData(recorder.buffer), read));
        }
        handler.post(this);
    }
}
