/*
 * Wraps an Android AudioRecord. initRecorder maps the caller's source, channel and bit-depth codes
 * to platform constants. It then builds the record with the minimum buffer size and derives the
 * buffer, the frame size and the frame duration. startRecording starts capture and posts a
 * RecorderTask on the shared handler. If init fails, the format fields return to 44100 Hz stereo
 * 16-bit. SAMPLE_RATES and CHANNEL_MODES form the fallback grid that CaptureMessageHandler walks.
 */
package app.feed;

import app.tasks.RecorderTask;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.ss.android.vesdklite.log.LELogcat;

import java.nio.ByteBuffer;

public final class AudioRecorder {
    public static final int SAMPLE_RATES[] =
            {44100, 8000, 11025, 16000, 22050};
    /**
     * Channel codes tried in this order. A code of 0 maps to the platform's default input channel
     * mask.
     */
    public static final int CHANNEL_MODES[] =
    {2, 1, 0};
    public int sampleRate = 44100;
    public int channels = 2;
    public int bitsPerSample = 16;
    public final AudioTimestampStrategy
            timestampStrategy =
            new AudioTimestampStrategy();
    public long startTime;
    /**
     * Holds -1 until the init message stores its result, and again after releaseRecorder. A value
     * of 0 makes isStarted true.
     */
    public int state = -1;
    public AudioConfig params;
    public int bufferSize;
    /**
     * Bytes per frame and nanoseconds per frame, both derived at the end of a successful init.
     */
    public int frameBytes;
    public double frameDurationNs;
    public ByteBuffer buffer;
    public Handler handler;
    public AudioCaptureListener listener;
    public AudioRecord audioRecord;

    /**
     * Does nothing when there is no record. Otherwise it frees the record and resets state to -1,
     * so isStarted turns false.
     */
    public void releaseRecorder() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
            state = -1;
        }
    }

    public boolean isStarted() {
        return state == 0;
    }

    /**
     * Returns 0 or -100. Source codes 1, 5 and 6 select the mic, camcorder and voice recognition
     * sources, and any other code selects the default. Bit depths other than 8 and 16 keep the
     * default encoding.
     */
    public int initRecorder(int audioSource,
                            int sampleRate,
                            int channels,
                            int bitsPerSample) {
        int channelConfig;
        switch (audioSource) {
            case 1:
                audioSource =
                        MediaRecorder
                                .AudioSource.MIC; break;
            case 5:
                audioSource =
                        MediaRecorder
                                .AudioSource.CAMCORDER; break;
            case 6:
                audioSource =
                        MediaRecorder
                                .AudioSource.VOICE_RECOGNITION; break;
            default:
                audioSource =
                        MediaRecorder.AudioSource.DEFAULT;
        }
        int byteAlign = AudioFormat.ENCODING_DEFAULT;

        switch (channels) {
            case 1:
                channelConfig =
                        AudioFormat.CHANNEL_IN_MONO; break;
            case 2:
                channelConfig =
                        AudioFormat.CHANNEL_IN_STEREO; break;
            default:
                channelConfig =
                        AudioFormat.CHANNEL_IN_DEFAULT;
        }
        switch (bitsPerSample) {
            case 8:
                byteAlign =
                        AudioFormat.ENCODING_PCM_8BIT;
                break;
            case 16:
                byteAlign =
                        AudioFormat.ENCODING_PCM_16BIT;
                break;
        }
        int bufferSizeInBytes =
                AudioRecord.getMinBufferSize(sampleRate,
                        channelConfig, byteAlign);
        LELogcat.Log(2, "LEAudioRecord","bufferSizeInBytes = " + bufferSizeInBytes);
        try {
            audioRecord =
                    new AudioRecord(audioSource, sampleRate,
                            channelConfig, byteAlign, bufferSizeInBytes);
            // State 1 is STATE_INITIALIZED. Any other state goes to the same catch as a thrown
            // error.
            if (audioRecord.getState() != 1) {
                throw new Exception("");
            } else {
                boolean use_builtin_mic =
                        (params != null) &&
                                (params.preferBuiltinMic);
                // setPreferredDevice needs API 23. It is used only when the params ask for the
                // built-in mic while Bluetooth is the preferred route.
                if (Build.VERSION.SDK_INT >= 23 &&
                        use_builtin_mic &&
                        AudioRouteUtils.getPreferredAudioDevice() ==
                                AudioDeviceType.BLUETOOTH) {
                    LELogcat.Log(2, "LEAudioRecord",
                            "use builtin mic when using bluetooth");
                    audioRecord.setPreferredDevice(
                            AudioRouteUtils.findBuiltinMic());
                }
            }
        } catch (Throwable e) {
            LELogcat.Log(4, "LEAudioRecord",
                    Log.getStackTraceString(e));
            // The partial record is freed and the format fields fall back to their defaults, so
            // they never describe a failed attempt.
            releaseRecorder();
            this.sampleRate = 44100;
            this.channels = 2;
            this.bitsPerSample = 16;
            return -100;
        }
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        LELogcat.Log(2, "LEAudioRecord",
                "Init audio recorder succeed, apply " +
                        "audio record sample rate " +
                        this.sampleRate + " channels " +
                        this.channels + " buffer " +
                        bufferSize + " state " + audioRecord.getState());
        this.bufferSize =
                bufferSizeInBytes;
        this.buffer =
                ByteBuffer.allocateDirect(bufferSize);
        // At 44100 Hz this gives about 22675.7 ns per frame.
        this.frameDurationNs = 1.0E9D / (double) this.sampleRate;
        // Stereo 16-bit gives 2 * 16 / 8 = 4 bytes, and mono 8-bit gives 1.
        this.frameBytes = (this.channels * this.bitsPerSample / 8);
        return 0;
    }

    /**
     * Returns -108 with no record and -105 when the record is not initialized. It returns -2 when
     * already recording, which the handler counts as success. It returns -603 when starting
     * throws, after freeing the record. startTime is set even on the early returns.
     */
    public int startRecording() {
        startTime = System.currentTimeMillis();
        if (audioRecord == null) return -108;
        if (audioRecord.getState() != 1) return -105;
        if (audioRecord.
                getRecordingState() ==
                AudioRecord.RECORDSTATE_RECORDING)
            return -2;

        try {
            audioRecord.startRecording();
            timestampStrategy.
                    startPosition = 0;
            Context context = EngineHolder.INSTANCE.engine.context;
            if (context == null) {
                LELogcat.Log(4, "LEAudioRecordTimestampStrategy", "context null");
            } else {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    LELogcat.Log(4, "LEAudioRecordTimestampStrategy", "pm null");
                } else {
                    packageManager.hasSystemFeature("android.hardware.audio.pro");
                }
            }
            // The handler is read once into a local, so if it is nulled between the check and the
            // post there is no null dereference.
            Handler postHandler = handler;
            if (postHandler != null) {
                postHandler.post(new RecorderTask(this, 0));
            }
        } catch (Exception e) {
            LELogcat.Log(4, "LEAudioRecord",
                    Log.getStackTraceString(e));
            releaseRecorder();
            return -603;
        }
        return 0;
    }
}
