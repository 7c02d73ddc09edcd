/*
 * Writes encoded AAC frames to a raw file, putting a 7-byte ADTS header before each frame; the
 * header is built from the channel count and sample rate. initMuxer must run first: it deletes any
 * old file and opens a new one. createAudioStream records the stream parameters once, and
 * writeAudioPacket appends header plus payload for each packet. After release closes the file,
 * writes return -1.
 */
package app.feed;

import android.media.MediaFormat;

import com.ss.android.vesdklite.editor.encode.muxer.VEMuxer;
import com.ss.android.vesdklite.editor.frame.VEEncodeData;
import com.ss.android.vesdklite.log.LELogcat;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class AacMuxer extends VEMuxer {
    public RandomAccessFile file;
    public boolean fileOpened;
    /**
     * These defaults stay in use when createAudioStream never records a format.
     */
    public int channelCount = 2;
    public int sampleRate = 44100;

    public AacMuxer(EncodeParams param) {
        super(param);
        this.mMuxerType = MuxerType.AAC_MUXER;
    }

    @Override
    public synchronized int createAudioStream(MediaFormat format, byte[] config) {
        LELogcat.Log(2, "VEAACMuxer", "create Audio Stream... ");
        if (mIsAudioStreamReady) { //已经创建成功后再调用此接口，不再重复创建并直接返回成功
            return 0;
        } else {
            // A null format returns success without marking the stream ready, so later packets are
            // framed with 2 channels at 44100 Hz.
            if (format == null) {
                LELogcat.Log(4, "VEAACMuxer", "format is null");
                return 0;
            }
            this.channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            this.sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            this.mIsAudioStreamReady = true;
            return 0;
        }
    }

    @Override
    public synchronized int initMuxer(int bitRate) {
        LELogcat.Log(2, "VEAACMuxer", "init muxer... ");
        try {
            File outputFile = new File(mMuxerparam.path);
            // The old file is removed because opening with "rw" keeps existing bytes, so a shorter
            // new stream would leave stale bytes at its end.
            if(outputFile.exists() && outputFile.isFile()) {
                outputFile.delete();
            }

            LELogcat.Log(2, "VEAACMuxer", "initMuxer path: " + mMuxerparam.path);
            this.file = new RandomAccessFile(mMuxerparam.path, "rw");
        } catch (IOException e) {
            e.printStackTrace();
            LELogcat.Log(4, "VEAACMuxer", "init aac muxer failed! path: "+ mMuxerparam.path + ", e: "+ e.getMessage());
            return -1;
        }

        this.fileOpened = true;
        return 0;
    }

    @Override
    public synchronized int release() {
        LELogcat.Log(2, "VEAACMuxer", "release...");
        // Returns -1 if the file was never opened or a previous release already cleared it, so a
        // second release reports failure.
        if (file != null && fileOpened) {
            try {
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            file = null;
            return 0;
        }
        LELogcat.Log(4, "VEAACMuxer", "release aac muxer failed!!");
        return -1;
    }

    @Override
    public synchronized int writeAudioPacket(VEEncodeData packet) {
        int result = 0;
        if (this.file != null && fileOpened) {

            if (!mIsAudioStreamReady) {
                channelCount = 2;
                sampleRate = 44100;
                LELogcat.Log(4, "VEAACMuxer", "not createAudioStream!!!!");
            }

            // A packet with null data writes nothing and still reports 0.
            if (packet.data != null) {
                // ADTS header: 7 bytes, frame length includes the header
                int length = packet.data.length + 7;
                byte[] adtsHeader = new byte[7];
                int i = -1;
                byte freqIdx = 0;
                // The sample rate must equal one of these 12 entries; its position becomes the
                // index packed into byte 2. For 44100 Hz the scan ends with i = 4, and any other
                // rate returns -1 before anything is written.
                int[] buf = new int[]{96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000};
                int profile = this.channelCount;

                do {
                    if(buf[freqIdx] == this.sampleRate) {
                        i = freqIdx;
                    }

                    ++freqIdx;
                } while (freqIdx < 12);

                if (i == -1) {
                    adtsHeader = null;
                    LELogcat.Log(4, "VEAACMuxer", "unsupported sample rate: " + this.sampleRate);
                    return -1;
                } else {
                    adtsHeader[0] = (byte) -1;
                    adtsHeader[1] = (byte) -7;
                    // Bits 11 and up of length go into byte 3, bits 3 to 10 into byte 4, and the
                    // low 3 bits into the top of byte 5. Example: 44100 Hz, 2 channels and a
                    // 371-byte payload give length 378, so bytes 2 to 5 are 16, 128, 47 and 95.
                    adtsHeader[2] = (byte) ((i << 2) + (profile >> 2));
                    adtsHeader[3] = (byte) (((profile & 3) << 6) + (length >> 11));
                    adtsHeader[4] = (byte) (((length & 2047) >> 3));
                    adtsHeader[5] = (byte) (((length & 7) << 5) + 31);
                    adtsHeader[6] = -4;
                }

                try {
                    this.file.write(adtsHeader);
                    this.file.write(packet.data, 0, packet.data.length);
                } catch (IOException e) {
                    e.printStackTrace();
                    result = -1;
                }
            }

            return result;
        } else {
            return -1;
        }
    }
}
