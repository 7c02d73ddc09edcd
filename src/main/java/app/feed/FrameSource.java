/*
 * Produces a stream of mixed audio frames on its own event thread and feeds them to the session's
 * audio frame queue. onPrepare opens a reader per clip and records the playback range. onPlay then
 * loops: it decodes one buffer from every clip active at currentTime, mixes them by volume, passes
 * the mix through two limiters and pushes a timestamped frame, advancing currentTime by
 * frameDuration on each pass. Seek and release commands arrive through the event queue, and any
 * pending event makes onPlay and pushFrame return so the command can run. seekTimestamp and
 * seekOptions cache the range start and end, and onPlay checks them against the source table to
 * detect range changes.
 */
package app.feed;

import com.ss.android.vesdklite.editor.decode.IVEAudioReader;
import com.ss.android.vesdklite.log.LELogcat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class FrameSource extends EventThread {
    public EncodeSession engineResource;

    /**
     * Readers are keyed by clip path, so clips sharing a path share one reader. They are created
     * in onPrepare or lazily in onPlay, and releaseReaders empties the map.
     */
    public HashMap<String, IVEAudioReader> audioReaders;

    /**
     * Playback position in the same units as the source table's range times; it stays -1 until
     * onPrepare sets it to the range start.
     */
    public long currentTime = -1;
    /**
     * startTimeOffset is subtracted from currentTime to form frame timestamps and stays 0 outside
     * compile mode. frameDuration is the step added to currentTime after each pushed frame.
     */
    public long startTimeOffset, frameDuration = 23219;

    /**
     * Set when a reader reports its end, when playback passes the last audio clip, or by
     * pushEndFrame. It is copied onto every frame, and only pushEndFrame(false, ...) clears it.
     */
    public boolean eosReached;

    /**
     * The two limiters are applied one after the other to each mix. They are created together on
     * the first mixed frame and kept, so their state carries across frames.
     */
    public AudioLimiter filterFirst, filterSecond;

    public FrameSource() {
        this.tag = "VEAudioInput";
    }

    @Override
    public final void setDecodeMode(DecodeType mode) {
        this.decodeMode = mode;
    }

    /**
     * Blocks while the thread is STARTED and no command is waiting, retrying the offer every 100
     * ms until the queue accepts the frame. If a command arrives or the state changes, the frame
     * is dropped so the command is handled promptly. An interrupt restores the flag and returns,
     * so onPlay's Thread.interrupted check can end the loop.
     */
    private void pushFrame(AudioFrame frame) {
        while (isState(MediaEngineState.STARTED) && eventQueue.queue.size() == 0) {
            try {
                if (engineResource.audioFrameQueue.offer(frame, 100, TimeUnit.MILLISECONDS)) {
                    break;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Sends an end-marked frame that carries no sample data. onPlay passes eos true at the range
     * end, which also fires the play-end callback. onSeekTask passes false and time -1 to reset
     * eosReached and flush the previous end state downstream.
     */
    private void pushEndFrame(boolean eos, long time) {
        this.eosReached = eos;
        AudioFrame endFrame = new AudioFrame(44100);
        endFrame.isEndOfStream = true;
        endFrame.timestamp = time;
        pushFrame(endFrame);
        if (eos) {
            engineResource.eventCallback.onEvent(4098, -1001, 0.0f,
                    "audio play end");
        }
    }

    @Override
    public final void onPrepare() {
        // Readers are opened for the clips at time 0, but each starts playback at the range start;
        // clips met later are opened lazily in onPlay.
        ArrayList<MediaClip> audioClipList = engineResource.sourceTable.getClipsAtTime(0);
        audioReaders = new HashMap<>();
        for (MediaClip clip : audioClipList) {
            IVEAudioReader p = AudioReaderFactory.createAudioReader(clip);
            if (p.prepareDecoder() != 0) {
                // 解码器初始化失败时改用备用解码器
                p.releaseAudioDecoder();
                p = new MediaAudioDecoder(clip);
                p.prepareDecoder();
            }
            p.startPlayBack(clip, engineResource.sourceTable.rangeStartTime);
            audioReaders.put(clip.path, p);
        }
        // The cached range bounds are compared with the source table on every onPlay pass to
        // notice a new range.
        this.currentTime = engineResource.sourceTable.rangeStartTime;
        this.seekTimestamp = engineResource.sourceTable.rangeStartTime;
        this.seekOptions = engineResource.sourceTable.rangeEndTime;

        if (DecodeType.VE_DECODE_COMPILE == decodeMode) {
            // 减去起始时间，保证生成的音频从0开始
            startTimeOffset = seekTimestamp;
        }
    }

    @Override
    public final void onPlay() {
        while (isState(MediaEngineState.STARTED)) {
            if (Thread.interrupted()) {
                break;
            }

            if (eventQueue.queue.size() != 0) {
                break;
            }

            // When the range has changed, the cached bounds are refreshed and currentTime moves to
            // the new start only if it lies outside the new range. All readers are then released
            // so they reopen at currentTime. Example: with currentTime 3,000,000, a new range 0 to
            // 5,000,000 keeps 3,000,000, while a new range 4,000,000 to 5,000,000 restarts at
            // 4,000,000.
            if (seekTimestamp != engineResource.sourceTable.rangeStartTime || seekOptions != engineResource.sourceTable.rangeEndTime) {
                if (DecodeType.VE_DECODE_COMPILE == decodeMode) {
                    startTimeOffset = engineResource.sourceTable.rangeStartTime;
                }
                this.seekTimestamp = engineResource.sourceTable.rangeStartTime;
                this.seekOptions = engineResource.sourceTable.rangeEndTime;
                if ((currentTime < seekTimestamp) || (currentTime > seekOptions)) {
                    this.currentTime = engineResource.sourceTable.rangeStartTime;
                    LELogcat.Log(2, tag,
                            "set new audio Start time: " + seekTimestamp + ", end time: " + seekOptions +
                                    ", current time: " + currentTime);
                }
                releaseReaders();
            }
            // 时间超出时间段
            if (currentTime >= seekOptions) {
                // Example: in compile mode with range start 2,000,000 and currentTime 7,000,000,
                // the end frame is timestamped 5,000,000; the max keeps it from going below 0.
                pushEndFrame(true, Math.max((currentTime - startTimeOffset), 0));
                LELogcat.Log(3, tag,
                        "send eos frame because of current time(" + currentTime + ") > end time(" + seekOptions + ")");
                break;
            }

            ArrayList<MediaClip> audios = engineResource.sourceTable.getClipsAtTime(currentTime);
            long time = System.currentTimeMillis();
            // The start time stored here is read back after mixing, and decodes slower than
            // TimeCostWatcher.MIN_DELAY_MS are logged.
            TimeCostWatcher.durations.put("startAudioDecode", time);

            // There is one slot per active clip. A clip with no samples gets a zeroed 4096-byte
            // buffer and weight 0, so it adds nothing to the mix but keeps the indices aligned.
            byte[][] samplesBytes = new byte[audios.size()][];
            float[] empiricalWeights = new float[audios.size()];
            byte[] dstSamples = null;
            // The do-while(false) block lets each break jump straight to the silence fallback with
            // dstSamples still null.
            do {
                if (!audios.isEmpty()) {
                    for (int i = 0; i < audios.size(); i++) {
                        MediaClip clip = audios.get(i);
                        // A reader missing from the map, because the clip is new or readers were
                        // released after a range change, is created here and started at
                        // currentTime. In compile mode, a failed fallback prepare sends a message
                        // to the time source.
                        IVEAudioReader p = audioReaders.get(clip.path);
                        if (p == null) {
                            p = AudioReaderFactory.createAudioReader(clip);
                            if (p.prepareDecoder() != 0) {
                                // 解码器初始化失败时改用备用解码器
                                p.releaseAudioDecoder();
                                p = new MediaAudioDecoder(clip);
                                if (p.prepareDecoder() != 0 && decodeMode == DecodeType.VE_DECODE_COMPILE) {
                                    engineResource.timeSource.sendMessage(8198, 0,
                                            "getVideoDecoderByTime faild");
                                }
                            }
                            p.startPlayBack(clip, currentTime);
                            audioReaders.put(clip.path, p);
                        }

                        // 剪辑信息有更新时重新开始播放
                        if (!p.equalClip(clip)) {
                            p.startPlayBack(clip, currentTime);
                        }
                        // A single reader's end flag sets eosReached for the whole mix, even if
                        // other clips still have data.
                        IVEAudioReader.SamplesDes temp = p.getNextAudioSamples();
                        if (temp != null) {
                            if (temp.isEnd) {
                                eosReached = true;
                            }
                            if (temp.buffer == null) {
                                samplesBytes[i] = new byte[4096];
                                empiricalWeights[i] = 0;
                                continue;
                            }
                            samplesBytes[i] = temp.buffer;
                            empiricalWeights[i] = temp.volume;
                        } else {
                            samplesBytes[i] = new byte[4096];
                            empiricalWeights[i] = 0;
                        }
                    }

                    if (samplesBytes.length == 0) {
                        break;
                    }

                    int count = samplesBytes.length;
                    // The mix length comes from the first clip's buffer as bytes / 2; for example,
                    // 4096 bytes give 2048 samples. Every other clip is read up to that same
                    // index.
                    int samplesLen = samplesBytes[0].length / 2;
                    if (filterFirst == null || filterSecond == null) {
                        filterFirst = new AudioLimiter();
                        filterSecond = new AudioLimiter();
                    }

                    // 按音量混合各路音频
                    float[][] samplesFloats = new float[count][];
                    for (int i = 0; i < count; i++) {
                        samplesFloats[i] = PcmConverter.bytesToFloats(samplesBytes[i]);
                    }
                    float[] mixSampleFloats = new float[samplesLen];
                    for (int index = 0; index < samplesLen; index++) {
                        for (int i = 0; i < count; i++) {
                            // Each clip is scaled by its volume and summed; the sum is not divided
                            // by the clip count before the limiters.
                            mixSampleFloats[index] += samplesFloats[i][index] * empiricalWeights[i];
                        }
                    }
                    // Both limiters work in place on the mix, and the converted bytes become the
                    // frame data.
                    filterFirst.process(mixSampleFloats, mixSampleFloats, samplesLen, 0);
                    filterSecond.process(mixSampleFloats, mixSampleFloats, samplesLen, 1);
                    dstSamples = PcmConverter.floatsToBytes(mixSampleFloats);
                }
            } while (false);

            // 没有音频或混音失败时填充静音
            if (dstSamples == null) {
                dstSamples = new byte[4096];

                // In compile mode silence is simply emitted. During playback, the end is flagged
                // once currentTime passes the largest pts among all audio clips, so trailing
                // silence does not run to the range end.
                if (decodeMode != DecodeType.VE_DECODE_COMPILE) {
                    // 播放/预览的时候即使dstSamples是null 我们依然要读完所有音频.
                    List<MediaClip> clipList = engineResource.sourceTable.getAudioClips();
                    long audioEndTime = -1;
                    for (MediaClip clip : clipList) {
                        if (clip.pts > audioEndTime) {
                            audioEndTime = clip.pts;
                        }
                    }
                    // With no audio clips at all nothing is flagged, and silent frames continue
                    // until the range end.
                    if (!clipList.isEmpty()) {
                        if (currentTime > audioEndTime) {
                            eosReached = true;
                        }
                    }
                }
            }

            long time1 = System.currentTimeMillis();
            if (TimeCostWatcher.durations.containsKey("startAudioDecode")) {
                long delayOrRenderTime = time1 - TimeCostWatcher.durations.get("startAudioDecode");
                if (delayOrRenderTime > TimeCostWatcher.MIN_DELAY_MS) {
                    LELogcat.Log(1, "VETimeCostWatcher", "audio decode time: " + delayOrRenderTime);
                }
            }

            AudioFrame frame = new AudioFrame(44100);
            frame.data = dstSamples;
            frame.size = dstSamples.length;
            // Timestamps are relative to startTimeOffset and clamped at 0. Because currentTime
            // then advances by frameDuration, frames starting at an offset of 0 are stamped 0,
            // 23219, 46438 and so on.
            frame.timestamp = Math.max((currentTime - startTimeOffset), 0);
            frame.isEndOfStream = eosReached;
            pushFrame(frame);
            // The event fires for every frame pushed while eosReached is true; the loop itself
            // keeps running until the range end or a command.
            if (eosReached) {
                engineResource.eventCallback.onEvent(4098, -1001, 0.0f, "audio play end");
            }
            currentTime += frameDuration;
        }
    }

    @Override
    public final void onSeekTask(VideoCommand event) {
        // The command's timestamp is multiplied by 1000 before becoming currentTime; for example,
        // 1500 becomes 1,500,000.
        long pts = event.params.timestamp * 1000L;
        int mode = event.params.intArg;
        LELogcat.Log(1, tag, "seek audio time: " + pts + ", mode: " + mode);

        // Frames queued before the seek are discarded so the consumer does not get stale audio.
        engineResource.audioFrameQueue.clear();
        // 设置播放开始时间
        currentTime = pts;
        // 需要将上一个EOF状态刷出
        pushEndFrame(false, -1);
        if (audioReaders == null) {
            LELogcat.Log(4, tag, "null mAudioDecoder object when seek");
            return;
        }
        // Existing readers seek in place and the map is not rebuilt, so clips without a reader are
        // opened lazily in onPlay at the new currentTime.
        for (IVEAudioReader audioDecoder : audioReaders.values()) {
            audioDecoder.seekInternal(currentTime, mode);
        }
    }

    @Override
    public final void onRelease(VideoCommand event) {
        // The lock comes from the release command. notify runs only after the readers and both
        // queues are cleared, so a caller waiting on the lock resumes with nothing left to
        // consume.
        Object frameLock = event.params.lock;
        synchronized (frameLock) {
            releaseReaders();
            engineResource.audioFrameQueue.clear();
            eventQueue.queue.clear();
            frameLock.notify();
        }
    }

    /**
     * Releases every reader and empties the map but leaves it non-null, so onPlay can repopulate
     * it lazily.
     */
    private void releaseReaders() {
        if (audioReaders == null) {
            return;
        }
        for (IVEAudioReader reader : audioReaders.values()) {
            reader.releaseAudioDecoder();
        }
        audioReaders.clear();
    }
}
