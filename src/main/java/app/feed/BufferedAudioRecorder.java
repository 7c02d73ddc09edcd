/*
 * Records microphone audio into a file writer by driving an AudioCapture and turning its
 * asynchronous callbacks into blocking return codes. initCapture creates the capture, registers
 * this object as its listener, adds a WavWriter when no writer is set and runs an init callable.
 * startRecording and stopRecording run further callables. Each callable goes through
 * runWithTimeout, which waits until onEvent or onNotify opens the ready condition. Frames from
 * onData go to the writer, and stopping is reported as two state events.
 */
package app.feed;

import tasks.ZeroRatingCallable;
import Y.ACallableS5S0100000_2;

import android.media.MediaFormat;
import android.os.Build;
import android.os.ConditionVariable;

import com.ss.android.vesdklite.editor.frame.VEEncodeData;
import com.ss.android.vesdklite.log.LELogcat;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class BufferedAudioRecorder implements AudioCaptureListener {
        public AudioCapture capture;
        public EncoderBase muxer;
        public AudioConfig config;
        public int sampleRate;
        /**
         * Closed before each timed call and opened by every onEvent or onNotify callback.
         */
        public ConditionVariable ready;

        public BufferedAudioRecorder() {
            this.ready = new ConditionVariable();
            this.sampleRate = 44100;
        }

        /**
         * A non-zero result from the callable is returned as is. A zero result becomes 0 if a
         * callback opens ready within 2000 ms and -1 otherwise, and any exception gives -1.
         * Closing ready first keeps an earlier callback's open from ending this wait.
         */
        private int runWithTimeout(Callable<Integer> callable, String action) {
            this.ready.close();
            try {
                int i = callable.call();
                if (i == 0) {
                    i = (this.ready.block(2000L) ? 0 : -1);
                    if (i == -1) {
                        LELogcat.Log(4, "LEBufferedAudioRecorder", action + " timeout ! timeoutMs:" + 2000);
                    }
                }
                return i;
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }


        /**
         * Both state fields stay empty. A JSONException is printed, and the partly filled object
         * is still returned.
         */
        public static JSONObject buildStateEvent(String description, String startTime, String endTime) {
            JSONObject event = new JSONObject();

            try {
                event.put("oldState", "");
                event.put("newState", "");
                event.put("description", description);
                event.put("startTime", startTime);
                event.put("endTime", endTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return event;
        }

        /**
         * On Android S or later the capture is created here, or left as is if one exists, and an
         * init failure code is returned. On older versions initCapture must come first, or the
         * call returns -1. The writer gets startMs before the start callable runs.
         */
        public synchronized int startRecording(String path, int startMs) {
            int retVecValue = 0;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                retVecValue = this.initCapture(path, this.config);
                if (retVecValue != 0) {
                    return retVecValue;
                }
            }

            if (this.capture == null) {
                LELogcat.Log(2, "LEBufferedAudioRecorder", "call startRecording()  audioCpature is null");
                return -1;
            } else {

                this.muxer.onStart(startMs);
                retVecValue = this.runWithTimeout(new ACallableS5S0100000_2(this, 0), "startRecording()");
                LELogcat.Log(2, "LEBufferedAudioRecorder", "call startRecording  path:" + path + " startMs:" + startMs + " retValue:" + retVecValue);
                return retVecValue;
            }
        }

        /**
         * Returns 0 at once while a capture exists, so the first config and path are kept. On an
         * init failure the proxy is released and capture is cleared, so a later call starts over.
         * The writer is kept.
         */
        public synchronized int initCapture(String path, AudioConfig config) {
            if (this.capture != null) {
                return 0;
            } else {
                this.config = config;
                this.capture = new AudioCapture();
                this.capture.addListener(this);
                if (this.muxer == null) {
                    WavWriter writer = new WavWriter(path);
                    this.muxer = writer;
                    writer.getProgress();
                }

                int retValue = this.runWithTimeout(new ZeroRatingCallable(this, config, 0), "init()");
                LELogcat.Log(2, "LEBufferedAudioRecorder", "call init, sourceId:" + 1 + " retValue:" + retValue);
                if (retValue != 0) {
                    this.capture.proxy.release();
                    this.capture = null;
                }
                return retValue;
            }
        }

        @Override
        public final void onEvent(int n, int n2, double v, Object o) {
            // The log names 1012, 1013 and 1014 as capture init, start and stop. On start the
            // writer gets a format built from config with no data. On stop its output is closed.
            if (n == 1012) {
                LELogcat.Log(2, "LEBufferedAudioRecorder", "oninfo TE_INFO_RECORD_AUDIO_CAPTURE_INIT");
            } else if(n == 1013) {
                LELogcat.Log(2, "LEBufferedAudioRecorder", "oninfo TE_INFO_RECORD_AUDIO_CAPTURE_START");
                MediaFormat mediaFormat = new MediaFormat();
                mediaFormat.setInteger("sample-rate", this.config.sampleRate);
                mediaFormat.setInteger("channel-count", this.config.channelCount);
                mediaFormat.setInteger("mime", 2);
                this.muxer.writeVideoDataWithFormat((VEEncodeData) null, mediaFormat);
            } else {
                 if (n == 1014) {
                     LELogcat.Log(2, "LEBufferedAudioRecorder", "oninfo TE_INFO_RECORD_AUDIO_CAPTURE_STOP");
                     if (this.muxer != null) {
                         this.muxer.closeOutput();
                     }

                } else {
                    LELogcat.Log(2, "LEBufferedAudioRecorder", "oninfo other type : " + n);
                }
            }
            this.ready.open();
        }

        @Override
        public final void onNotify(int type, int ret, String msg) {
            LELogcat.Log(4, "LEBufferedAudioRecorder", "errorType:" + type + " ret:" + ret + " msg:" + msg);
            // An error also ends a pending wait, and runWithTimeout then returns 0, since only a
            // timeout yields -1.
            this.ready.open();
        }

        @Override
        public final void onData(AudioCaptureEvent frame) {
            // Frames are dropped while there is no writer.
            if (this.muxer == null || frame == null) {
                return;
            }
            byte[] bytes = null;
            if (frame.data instanceof ByteBufferSampleData) {
                // array() gives the whole backing array, not just the bytes between position and
                // limit.
                bytes = ((ByteBufferSampleData) frame.data).buffer.array();
            } else if (frame.data instanceof ByteArraySampleData) {
                bytes = ((ByteArraySampleData) frame.data).bytes;
            }
            LELogcat.Log(1, "LEBufferedAudioRecorder", "onInfo onReceive sample data! length: " + bytes.length);
            VEEncodeData data = new VEEncodeData();
            data.data = bytes;
            this.muxer.writeVideoDataWithFormat(data, null);
        }

        /**
         * Returns false with no events when there is no capture. On S or later the proxy is
         * stopped and released at once and capture is cleared, so the next start creates a new
         * one. On older versions the stop callable is waited on and capture is kept.
         */
        public synchronized boolean stopRecording() {
            if (this.capture == null) {
                LELogcat.Log(2, "LEBufferedAudioRecorder", "call stopRecording()  audioCpature is null");
                return false;
            } else {
                JSONObject stateEvent = BufferedAudioRecorder.buildStateEvent("editor stopRecording will stop mic", String.valueOf(System.currentTimeMillis()), "");
                LiteEditorEventReporter.report("velite_event_will_stop_mic", stateEvent, false);
                boolean finishRet = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    this.capture.proxy.stopCapture();
                    this.capture.proxy.release();
                    this.capture = null;
                } else {
                    if (this.runWithTimeout(new ACallableS5S0100000_2(this, 1), "stopRecording") != 0) {
                        finishRet = false;
                    }
                }

                JSONObject didStopEvent = BufferedAudioRecorder.buildStateEvent("editor stopRecording did stop mic", "", String.valueOf(System.currentTimeMillis()));
                LiteEditorEventReporter.report("velite_event_did_stop_mic", didStopEvent, false);
                LELogcat.Log(2, "LEBufferedAudioRecorder", "call stopRecording() retValue:" + finishRet);

                return finishRet;
            }
        }

        /**
         * Clears capture and writer so a later initCapture builds both anew. A second call only
         * logs.
         */
        public synchronized void release() {
            if (this.capture != null) {
                this.capture.proxy.release();
                this.capture = null;
            }

            if (this.muxer != null) {
                this.muxer.release();
                this.muxer = null;
            }

            LELogcat.Log(2, "LEBufferedAudioRecorder", "call unInit() finished!");
        }
    }
