/*
 * Runs the capture proxy's messages on its looper. Message 0 initializes the recorder with
 * fallback formats, 1 starts it with retries, 2 stops it, and 3 releases it and opens the proxy's
 * ready gate. The proxy is held weakly, so a queued message does not keep it alive, and messages
 * that arrive after it is collected are dropped. Every branch returns false.
 */
package app.feed;

import android.os.Handler;
import android.os.Message;

import com.ss.android.vesdklite.log.LELogcat;

import java.lang.ref.WeakReference;

public final class CaptureMessageHandler implements Handler.Callback {
    public WeakReference<AudioCaptureProxy> ownerRef;

    public CaptureMessageHandler(AudioCaptureProxy owner) {
        ownerRef = new WeakReference<>(owner);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        int what = msg.what;
        Object obj = msg.obj;
        AudioCaptureProxy proxy = ownerRef.get();
        if (proxy == null) {
            LELogcat.Log(4, "LEAudioCaptureProxy", "audio capture is null");
            return false;
        } else if (what == 0) {
            // pendingInits starts at 3 after initRecorder, so the 1015 error notice below fires
            // only from the fourth failing init message since that reset.
            proxy.pendingInits--;
            AudioConfig config = (AudioConfig) obj;
            AudioRecorder recorder = proxy.recorder;
            recorder.params = config;
            int audioSource = config.audioSource;
            int sampleRate = config.sampleRate;
            int channels = config.channels;
            int bitsPerSample = config.bitsPerSample;
            LELogcat.Log(1, "LEAudioRecord", "audioSource:" + audioSource + ",sampleRate: " + sampleRate + ",channels:" + channels + ",bitsPerSample:" + bitsPerSample);
            int initRet = recorder.initRecorder(audioSource, sampleRate, channels, bitsPerSample);
            if (initRet != 0) {
                // The fallback keeps the requested source and bit depth and walks the rates 44100,
                // 8000, 11025, 16000 and 22050. Each rate is tried with stereo, mono and default
                // channels, stopping at the first success, so there are at most 15 more attempts.
                recorder.releaseRecorder();
                // retry with the fallback sample rates and channel counts
                fallback:
                for (int rate : AudioRecorder.SAMPLE_RATES) {
                    for (int channelCount : AudioRecorder.CHANNEL_MODES) {
                        initRet = recorder.initRecorder(audioSource, rate, channelCount, bitsPerSample);
                        if (initRet == 0) {
                            break fallback;
                        }
                        recorder.releaseRecorder();
                    }
                }
            }
            // Stores the final result, so 0 marks the recorder as started.
            recorder.state = initRet;
            if (recorder.listener != null && recorder.params != null) {
                AudioParamsHolder holder = new AudioParamsHolder(recorder.params);
                holder.config.sampleRate = recorder.sampleRate;
                holder.config.channels = recorder.channels;
                holder.config.bitsPerSample = recorder.bitsPerSample;
                // The event carries the final result and params even when every attempt failed.
                recorder.listener.onEvent(1012, initRet, 0.0d, recorder.params);
            }
            if (initRet != 0 && proxy.listener != null) {
                if (proxy.pendingInits < 0) {
                    proxy.listener.onNotify(1015, initRet, "init mic error");
                }
            }
            LELogcat.Log(2, "LEAudioCaptureProxy", "init mic:" + initRet);
            return false;
        } else if (what == 1) {
            long startTime = System.currentTimeMillis();
            int startRet;
            // A second start while running only repeats event 1013 with 0, and leaves the recorder
            // and stats alone.
            if (proxy.running) {
                LELogcat.Log(2, "LEAudioCaptureProxy", "mic already running");
                proxy.listener.onEvent(1013, 0, 0.0d, null);
                startRet = 0;
            } else {
                startRet = proxy.recorder.startRecording();
                // -2 means already recording and counts as a start.
                if (startRet == 0 || startRet == -2) {
                    proxy.running = true;
                    proxy.listener.onEvent(1013, startRet, 0.0d, null);
                } else if (proxy.retryCount > 0) {
                    LELogcat.Log(4, "LEAudioCaptureProxy", "retry start mic times : " + proxy.retryCount + " ret: " + startRet);
                    proxy.retryCount--;
                    proxy.postMessage(1, null, 30L);
                } else {
                    LELogcat.Log(4, "LEAudioCaptureProxy", "retry start mic error");
                    proxy.listener.onEvent(1013, startRet, 0.0d, null);
                }
                // The key suffix is the retry count left after any decrement. A first-try success
                // records micStartRet3, and the first failure records micStartRet2.
                int attempt = proxy.retryCount;
                long micStartCost = System.currentTimeMillis() - startTime;
                proxy.stats.put("micStartRet" + attempt, startRet);
                proxy.stats.put("micStartCost" + attempt, micStartCost);
            }
            LELogcat.Log(2, "LEAudioCaptureProxy", "start mic:" + startRet);
            return false;
        } else if (what == 2) {
            int stopRet = proxy.stopMic();
            LELogcat.Log(2, "LEAudioCaptureProxy", "stop mic:" + stopRet);
            return false;
        } else if (what == 3) {
            // Zeroing the counters stops a start retry from queuing again during release.
            proxy.initRetries = 0;
            proxy.retryCount = 0;
            if (proxy.running) {
                proxy.stopMic();
                proxy.running = false;
            }
            proxy.recorder.releaseRecorder();
            // released is cleared before ready opens, so the waiting release sees false and skips
            // its own recorder release.
            proxy.released = false;
            proxy.ready.open();
            LELogcat.Log(2, "LEAudioCaptureProxy", "release mic");
            return false;
        } else {
            LELogcat.Log(4, "LEAudioCaptureProxy", "mic msg error");
            return false;
        }
    }
}
