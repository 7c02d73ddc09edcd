/*
 * Writes PCM audio into a WAV file through a RandomAccessFile, tracking its own write offset.
 * initMuxer opens the file and allocates the 44-byte header buffer. createAudioStream reads the
 * format and writes that buffer at offset 0 to reserve the header. writeAudioPacket writes at the
 * current offset, which seekMuxer can move. doFlush pads to whole frames and rewrites the header
 * with final sizes.
 */
package app.feed;

import android.media.MediaFormat;

import com.ss.android.vesdklite.editor.encode.muxer.VEMuxer;
import com.ss.android.vesdklite.editor.frame.VEEncodeData;
import com.ss.android.vesdklite.log.LELogcat;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class WavMuxer extends VEMuxer {
    public RandomAccessFile file;
    public byte[] header;
    /**
     * dataLength is the furthest byte written past the header; writePosition is an absolute file
     * offset that includes the header.
     */
    public long dataLength;
    public long writePosition;
    /**
     * This is set only when an existing file longer than 44 bytes was opened; doFlush never sizes
     * the header below it.
     */
    public long initialFileLength;
    public int channelCount = 2;
    public int sampleRate = 44100;
    public int bytesPerSample = 2;

    public WavMuxer(EncodeParams param) {
        super(param);
        this.mMuxerType = MuxerType.WAV_MUXER;
    }

    @Override
    public int createAudioStream(MediaFormat format, byte[] config) {
        LELogcat.Log(2, "VEWavMuxer", "create Audio Stream... ");
        if (mIsAudioStreamReady) { //已经创建成功后再调用此接口，不再重复创建并直接返回成功
            return 0;
        }

        // format must be non-null, and initMuxer must have run so that file and header exist.
        this.channelCount = format.getInteger("channel-count");
        this.sampleRate = format.getInteger("sample-rate");
        // This is 2 only when the integer under "mime" equals 2, otherwise 1.
        this.bytesPerSample = format.getInteger("mime") != 2 ? 1 : 2;

        try {
            this.file.seek(0L);
            this.file.write(this.header, 0, this.header.length);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }

        this.writePosition += (long)this.header.length;
        this.mIsAudioStreamReady = true;
        return 0;
    }

    @Override
    public synchronized int doFlush() {
        try {
            long fileLength = Math.max(this.initialFileLength, this.dataLength + 44L);
            LELogcat.Log(2, "VEWavMuxer", "do flush... fileLength: " + fileLength);
            // Pads the file to whole frames. Example: stereo 16-bit with fileLength 1001 gives
            // 1001 % 4 = 1, so 3 bytes are written; fileLength becomes 1004, dataSize 960 and the
            // RIFF size 996.
            int alignBlocks = (int)(fileLength % (long)(this.channelCount * this.bytesPerSample));
            if(alignBlocks != 0) {
                alignBlocks = this.channelCount * this.bytesPerSample - alignBlocks;
                this.file.write(new byte[alignBlocks], 0, alignBlocks);
            }

            fileLength += (long)alignBlocks;
            long dataSize = fileLength - 44L;
            long fileAndDataSize = fileLength - 8L;
            // Sizes, sampleRate and byteRate are stored low byte first; 44100 Hz stereo 16-bit
            // gives byteRate 176400.
            long byteRate = this.bytesPerSample * this.sampleRate * this.channelCount;
            // 44-byte RIFF/WAVE header
            this.header = new byte[]{82, 73, 70, 70, (byte)((int)(fileAndDataSize & 255L)), (byte)((int)(fileAndDataSize >> 8 & 255L)), (byte)((int)(fileAndDataSize >> 16 & 255L)), (byte)((int)(fileAndDataSize >> 24 & 255L)), 87, 65, 86, 69, 102, 109, 116, 32, 16, 0, 0, 0, 1, 0, (byte)this.channelCount, 0, (byte)((int)((long)this.sampleRate & 255L)), (byte)((int)((long)this.sampleRate >> 8 & 255L)), (byte)((int)((long)this.sampleRate >> 16 & 255L)), (byte)((int)((long)this.sampleRate >> 24 & 255L)), (byte)((int)(byteRate & 255L)), (byte)((int)(byteRate >> 8 & 255L)), (byte)((int)(byteRate >> 16 & 255L)), (byte)((int)(byteRate >> 24 & 255L)), (byte)(this.channelCount * 16 / 8), 0, 16, 0, 100, 97, 116, 97, (byte)((int)(dataSize & 255L)), (byte)((int)(dataSize >> 8 & 255L)), (byte)((int)(dataSize >> 16 & 255L)), (byte)((int)(dataSize >> 24 & 255L))};
            this.file.seek(0L);
            this.file.write(this.header, 0, this.header.length);
        } catch (IOException e) {
            // Only IOException is caught, so an I/O failure still returns 0.
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public long getCurrentTime() {
        int byteRate = this.channelCount * this.bytesPerSample * this.sampleRate;
        // Example: writePosition 176444 at 176400 bytes per second gives 1,000,000 us.
        this.mCurrentTimeUs = (long)((float)(this.writePosition - 44L) * 1000000.0F / (float)byteRate);
        return this.mCurrentTimeUs;
    }

    @Override
    public synchronized int initMuxer(int bitRate) {
        LELogcat.Log(2, "VEWavMuxer", "init muxer... ");
        try {
            File outputFile = new File(this.mMuxerparam.path);

            if(outputFile.exists() && outputFile.isFile() && outputFile.length() > 44L) {
                this.initialFileLength = outputFile.length();
            }

            // "rw" does not truncate, which is why the existing length is kept above.
            this.file = new RandomAccessFile(this.mMuxerparam.path, "rw");
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }

        this.header = new byte[44];
        return 0;
    }

    @Override
    public synchronized int release() {
        LELogcat.Log(2, "VEWavMuxer", "release...");
        try {
            if (this.file != null) {
                this.file.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.file = null;
        // Clearing the flag lets a later createAudioStream write the header region again.
        this.mIsAudioStreamReady = false;
        return 0;
    }

    @Override
    public synchronized int seekMuxer(int position) {
        this.writePosition = (long)position;
        LELogcat.Log(2, "VEWavMuxer", "seek muxer... current position: " + this.writePosition);
        return 0;
    }

    @Override
    public synchronized int writeAudioPacket(VEEncodeData trackData) {
        if (this.file == null) {
            return -1;
        }

        // Misalignment is only logged; the packet is still written.
        if (this.writePosition % (long)(this.channelCount * this.bytesPerSample) != 0L) {
            LELogcat.Log(4, "VEWavMuxer", "error buffer index");
        }

        try {
            this.file.seek(this.writePosition);
            this.file.write(trackData.data, 0, trackData.data.length);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }

        // dataLength only grows. Example: 4000 bytes written from offset 44 set it to 4000, and a
        // rewrite ending at 2044 leaves it at 4000.
        if (this.dataLength + 44L < this.writePosition + (long)trackData.data.length) {
            this.dataLength = this.writePosition + (long)trackData.data.length - 44L;
        }

        this.writePosition += (long)trackData.data.length;
        return 0;
    }

}
