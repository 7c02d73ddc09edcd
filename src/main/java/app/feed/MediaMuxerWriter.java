/*
 * Multiplexes encoded audio and video packets into an MP4 file through Android's MediaMuxer.
 * Packets are held in two queues and written interleaved by presentation time. initMuxer creates
 * the muxer. createAudioStream and createVideoStream each add one track and call startMuxer, which
 * starts only once every expected track is ready or marked absent by stopWriteAudio or
 * stopWriteVideo; until then writes only queue packets. Once started, each write runs one turn for
 * its own track, then alternates turns while both queues hold data. doFlush drains everything,
 * then stops and releases the muxer.
 */
package app.feed;

import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.ss.android.vesdklite.editor.encode.muxer.VEMuxer;
import com.ss.android.vesdklite.editor.frame.VEEncodeData;
import com.ss.android.vesdklite.log.LELogcat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Queue;

public final class MediaMuxerWriter extends VEMuxer {
    public MediaMuxer muxer;
    /**
     * Track indexes are -1 before a track is added, -2 once a stopWrite call marks the stream
     * absent, and otherwise the value from addTrack. writeSample writes only non-negative indexes.
     */
    public int videoTrackIndex;
    public int audioTrackIndex;
    public boolean muxerStarted;
    /**
     * doFlush sets this and nothing clears it. It lets a turn empty its own queue when the other
     * queue is empty, and it stops the video turn from waiting for audio.
     */
    public boolean flushRequested;
    /**
     * These start at Long.MIN_VALUE so the first packet of each track passes every pts comparison.
     */
    public long lastAudioPts;
    public long lastVideoPts;
    public Queue<VEEncodeData> videoQueue;
    public Queue<VEEncodeData> audioQueue;

    public MediaMuxerWriter(EncodeParams param) {
        super(param);
        this.videoTrackIndex = -1;
        this.audioTrackIndex = -1;
        this.lastAudioPts = -9223372036854775808L;
        this.lastVideoPts = -9223372036854775808L;
        this.videoQueue = new ArrayDeque<>();
        this.audioQueue = new ArrayDeque<>();
        this.mMuxerType = MuxerType.MEDIA_MUXER;
    }

    private int startMuxer() {
        // Returns 0 without starting while a track the base class expects is not ready yet, so
        // callers treat waiting as success. A return of -900 means no track was added, there is no
        // muxer, or start threw.
        if ((!this.hasAudio || this.mIsAudioStreamReady) && (!this.hasVideo || this.mIsVideoStreamReady)) {
            try {
                if ((this.videoTrackIndex != -1 || this.audioTrackIndex != -1) && this.muxer != null) {
                    this.muxer.start();
                    this.muxerStarted = true;
                    LELogcat.Log(3, "VEMediaMuxer", "muxer start");
                    return 0;
                } else {
                    return -900;
                }
            } catch (Exception e) {
                LELogcat.Log(4, "VEMediaMuxer", "startMuxer exception, e: " + e.getMessage());
                e.printStackTrace();
                return -900;
            }
        } else {
            return 0;
        }
    }

    private int writeSample(int trackIndex, VEEncodeData packet) {
        if (packet == null) {
            return -1;
        }

        // An audio packet whose pts does not pass the last written audio pts is dropped but
        // reported as success. This lets the interleaving loops consume stale packets.
        if (trackIndex == audioTrackIndex && packet.pts <= lastAudioPts) {
            LELogcat.Log(4, "VEMediaMuxer", "audio packet pts is error");
            return 0;
        }

        // Counters and the last pts also advance for a -2 index, where nothing is written, so an
        // absent track still moves interleaving forward. A failed write returns -904 and leaves
        // the pts unchanged.
        if (trackIndex == videoTrackIndex) {
            ++mVideoPacketCount;
        }

        if (trackIndex == audioTrackIndex) {
            ++mAudioPacketCount;
        }

        if (trackIndex >= 0) {
            try {
                LELogcat.Log(1, "VEMediaMuxer", "onSamplesWriting trackIndex: " + trackIndex + ", time: " + packet.info.presentationTimeUs);
                if (this.muxer != null) {
                    this.muxer.writeSampleData(trackIndex, ByteBuffer.wrap(packet.data), packet.info);
                }
            } catch (Exception e) {
                LELogcat.Log(4, "VEMediaMuxer", "MediaMuxer write sample data failed!! index:" + trackIndex + ", e: " + e.getMessage());
                return -904;
            }
        }

        if (trackIndex == videoTrackIndex) {
            lastVideoPts = packet.pts;
        } else {
            lastAudioPts = packet.pts;
        }
        return 0;
    }

    private int interleaveWritePacket(boolean writeVideo) {
        VEEncodeData temp;
        int result = 0;
        int trackIndex = writeVideo ? videoTrackIndex : audioTrackIndex;

        // On the audio turn during a flush with no video left, all queued audio is written,
        // returning on the first error.
        if (!writeVideo) {
            if (videoQueue.isEmpty() && flushRequested) {
                do {
                    temp = audioQueue.poll();
                    if (temp != null) {
                        result = writeSample(trackIndex, temp);
                        if (result != 0)
                            return result;
                    }
                } while (temp != null);
            }

            // If queued audio is already ahead of the last video pts, video is written instead.
            // Video packets are polled until one with pts beyond lastAudioPts is written, which
            // ends the turn; with no video queued the turn waits.
            temp = audioQueue.peek();
            if (temp != null && temp.pts > lastVideoPts) {
                if (videoQueue.size() <= 0)
                    return result;
                do {
                    temp = videoQueue.poll();
                    if (temp != null) {
                        if (temp.pts > lastAudioPts) {
                            return writeSample(videoTrackIndex, temp);
                        } else {
                            result = writeSample(videoTrackIndex, temp);
                        }
                    }
                } while (temp != null);
                return result;
            } else {
                // Otherwise one audio packet is written. The loop continues only while the next
                // pts does not exceed the one just written, and writeSample drops those packets.
                // Example: queue [1000, 1000, 2000] writes 1000, drops the second 1000 and stops
                // before 2000.
                do {
                    temp = audioQueue.poll();
                    if (temp != null) {
                        result = writeSample(trackIndex, temp);
                        temp = audioQueue.peek();
                        if (temp != null && temp.pts > lastAudioPts)
                            break;
                    }
                } while (temp != null);
            }
        } else {
            if (audioQueue.isEmpty() && flushRequested) {
                do {
                    temp = videoQueue.poll();
                    if (temp != null) {
                        result = writeSample(trackIndex, temp);
                        if (result != 0)
                            return result;
                    }
                } while (temp != null);
            }

            // When video leads, queued audio below lastVideoPts is written to catch up; the first
            // audio at or beyond it exits via break OUT, skipping the wait check. Example:
            // lastVideoPts 3000, lastAudioPts 1000 and audio [2000, 4000] write 2000 and stop at
            // 4000.
            OUT:
            if (lastVideoPts > lastAudioPts) {
                do {
                    temp = audioQueue.peek();
                    if (temp != null) {
                        if (temp.pts >= lastVideoPts) {
                            break OUT;
                        }

                        VEEncodeData audio = audioQueue.poll();
                        result = writeSample(audioTrackIndex, audio);
                    }
                } while (temp != null);
                // If audio ran out while video still leads, the turn waits for more audio outside
                // a flush instead of pushing video further ahead.
                if (lastVideoPts > lastAudioPts && !flushRequested) {
                    return result;
                }
            }

            // Video is then written until one packet passes lastAudioPts. In the example,
            // lastAudioPts is 2000 and audio remains queued, so video up to the first pts above
            // 2000 is written.
            if (lastVideoPts < lastAudioPts || audioQueue.size() > 0) {
                do {
                    temp = videoQueue.poll();
                    if (temp != null) {
                        if (temp.pts > lastAudioPts) {
                            result = writeSample(trackIndex, temp);
                            break;
                        }
                        result = writeSample(trackIndex, temp);
                    }
                } while (temp != null);
            }
        }

        LELogcat.Log(1, "VEMediaMuxer", "interleaveWritePacket videoSize=" + this.videoQueue.size() + ", audioSize=" + this.audioQueue.size());
        return result;
    }

    private int drainQueues() {
        int errorCode = 0;
        // Alternates turns only while both queues hold packets, stopping at the first nonzero
        // result.
        while (!this.audioQueue.isEmpty() && !this.videoQueue.isEmpty()) {
            errorCode = interleaveWritePacket(false);
            if (errorCode != 0) {
                LELogcat.Log(4, "VEMediaMuxer", "write audio tailor failed!!");
                return errorCode;
            }
            errorCode = interleaveWritePacket(true);
            if (errorCode != 0) {
                LELogcat.Log(4, "VEMediaMuxer", "write video tailor failed!!");
                break;
            }
        }
        return errorCode;
    }

    @Override
    public synchronized int createAudioStream(MediaFormat format, byte[] config) {
        // A track is added only on the first call with a non-null format after initMuxer. A repeat
        // call, a -2 index from stopWriteAudio, or a missing muxer returns 0 without adding a
        // track. An addTrack failure returns -903 and leaves the stream not ready.
        if (audioTrackIndex == -1 && format != null && this.muxer != null) {
            try {
                audioTrackIndex = this.muxer.addTrack(format);
                LELogcat.Log(3, "VEMediaMuxer", "add audio Track for muxer, trackIndex: " + audioTrackIndex + ", format: " + format);
                mIsAudioStreamReady = true;
                int result = startMuxer();
                if(result != 0)
                    return result;
                return 0;
            } catch (Exception e) {
                LELogcat.Log(4, "VEMediaMuxer", "createVideoStream exception, e: " + e.getMessage());
                e.printStackTrace();
                return -903;
            }
        } else {
            LELogcat.Log(4, "VEMediaMuxer", "re create audio stream failed, trackIndex: " + this.audioTrackIndex);
            return 0;
        }
    }

    @Override
    public synchronized int createVideoStream(MediaFormat format, byte[] config) {
        if (this.videoTrackIndex == -1 && format != null && this.muxer != null) {
            try {
                this.videoTrackIndex = this.muxer.addTrack(format);
                LELogcat.Log(3, "VEMediaMuxer", "add video Track for muxer, trackIndex: " + this.videoTrackIndex + ", format: " + format);
                this.mIsVideoStreamReady = true;
                int result = this.startMuxer();
                if (result != 0) {
                    return result;
                }

                return 0;
            } catch (Exception e) {
                LELogcat.Log(4, "VEMediaMuxer", "createVideoStream exception, e: " + e.getMessage());
                e.printStackTrace();
                return -903;
            }
        } else {
            LELogcat.Log(1, "VEMediaMuxer", "re create video stream failed, VideoTrackIndex: " + this.videoTrackIndex);
            return 0;
        }
    }

    @Override
    public synchronized int doFlush() {
        flushRequested = true;
        // Only a started muxer is drained and stopped. An unstarted one is just released, and its
        // queued packets are never written.
        if (muxerStarted && muxer != null) {
            LELogcat.Log(3, "VEMediaMuxer", "writeTailorPacket videoSize=" + videoQueue.size() + ", audioSize=" + audioQueue.size());

            // Runs turns until both queues are empty, returning the first error without stopping
            // the muxer.
            while (!audioQueue.isEmpty() || !videoQueue.isEmpty()) {
                int result = interleaveWritePacket(false);
                if (result != 0) {
                    LELogcat.Log(4, "VEMediaMuxer", "write audio tailor failed!!");
                    return result;
                }
                result = interleaveWritePacket(true);
                if (result != 0) {
                    LELogcat.Log(4, "VEMediaMuxer", "write video tailor failed!!");
                    return result;
                }
            }

            try {
                LELogcat.Log(2, "VEMediaMuxer", "mMediaMuxer stop...");
                muxer.stop();
                muxer.release();
            } catch (Exception e) {
                LELogcat.Log(4, "VEMediaMuxer", "release mMediaMuxer: " + e.getMessage() + ", when playForObject");
                muxer.release();
                muxer = null;
                return -901;
            }
        } else if (muxer != null) {
            muxer.release();
        }
        LELogcat.Log(2, "VEMediaMuxer", "media muxer doFlush... video_packet_count=" + mVideoPacketCount + ", audio_packet_count=" + mAudioPacketCount);
        // Clearing the muxer makes a later doFlush or release only log.
        muxer = null;
        return 0;
    }

    @Override
    public synchronized int initMuxer(int mode) {
        LELogcat.Log(3, "VEMediaMuxer", "init media muxer...");

        int errorCode = 0;
        try {
            this.muxer = new MediaMuxer(this.mMuxerparam.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            e.printStackTrace();
            LELogcat.Log(4, "VEMediaMuxer", "MediaMuxer is not support, file: "+ this.mMuxerparam.path);
            errorCode = -200;
        }
        return errorCode;
    }

    @Override
    public synchronized int release() {
        return doFlush();
    }

    @Override
    public synchronized int stopWriteAudio() {
        // Acts only before start. If no audio track exists, the index becomes -2 and the stream
        // counts as ready, so the muxer can start with video alone; -2 also blocks a later
        // createAudioStream.
        if (!muxerStarted) {
            if (audioTrackIndex >= 0) {
                LELogcat.Log(4, "VEMediaMuxer", "video stream is not ready! need pass through!");
            } else {
                LELogcat.Log(4, "VEMediaMuxer", "audio stream create failed! try to start muxer");
                audioTrackIndex = -2;
                mIsAudioStreamReady = true;
                startMuxer();
            }
        }
        return 0;
    }

    @Override
    public synchronized int stopWriteVideo() {
        // A missing video track is marked -2 in the same way, so the muxer can start with audio
        // only.
        if (!muxerStarted) {
            if (videoTrackIndex >= 0) {
                LELogcat.Log(4, "VEMediaMuxer", "audio stream is not ready! need pass through!");
            } else {
                LELogcat.Log(4, "VEMediaMuxer", "video stream create failed! try to start muxer");
                videoTrackIndex = -2;
                mIsVideoStreamReady = true;
                startMuxer();
            }
        }

        return 0;
    }

    @Override
    public synchronized int writeAudioPacket(VEEncodeData trackData) {
        int result;
        // Before start the packet is only queued. Queued packets are written by later writes once
        // started, or by doFlush if the muxer started.
        if (muxerStarted && muxer != null) {
            audioQueue.offer(trackData);
            result = interleaveWritePacket(false);
            if(result != 0)
                return result;

            result = drainQueues();
        } else {
            audioQueue.offer(trackData);
            result = 0;
        }
        return result;
    }

    @Override
    public synchronized int writeVideoPacket(VEEncodeData trackData) {
        int result;
        if (muxerStarted && muxer != null) {
            videoQueue.offer(trackData);
            result = interleaveWritePacket(true);
            if(result != 0)
                return result;

            result = drainQueues();
        } else {
            videoQueue.offer(trackData);
            result = 0;
        }
        return result;
    }
}
