// Stand-in for the lite video editor's VEResampler: its native part (libvelite) is not in this build, so
// its native calls do nothing and hand back empty values (no handle, no data).
package com.ss.android.vesdklite.processor.audioprocessor;

import app.feed.PcmConverter;

/**
 * Resamples 16-bit PCM through a native float resampler, then expands mono output to interleaved
 * stereo.
 */
public class VEResampler {
    public int channels;
    public int srcSampleRate;
    public int dstSampleRate;
    public long handle;
    public float[] floatSamples;

    /**
     * 构造函数
     * @param channels      声道数
     * @param srcSampleRate 输入sample_rate
     * @param dstSampleRate 输出sample_rate
     */
    public VEResampler(int channels, int srcSampleRate, int dstSampleRate) {
        this.channels = channels;
        this.srcSampleRate = srcSampleRate;
        this.dstSampleRate = dstSampleRate;
        handle = nativeCreateSampler(channels);
    }

    /**
     * 重采样并改变声道数量
     * @param in  PCM 输入数据，16bit signed int
     * @param inLen 输入数据中有效数据长度
     * @return 输出数据
     */
    public final byte[] resample(byte[] in, int inLen) {
        // When the rates match, the whole input array passes through, including any bytes past
        // inLen.
        byte[] out = in;
        if (srcSampleRate != dstSampleRate) {
            // 转为 float 进行重采样，并转回 16bit int
            floatSamples = PcmConverter.bytesToFloats(in);
            out = PcmConverter.floatsToBytes(nativeResampleInterleaved(handle, floatSamples,
                    inLen / 2, srcSampleRate, dstSampleRate));
        }
        if (2 != this.channels) {
            // For mono the factor is 2; for more than two channels integer division gives 0, so an
            // empty array is returned.
            int channels = 2 / this.channels;
            byte[] outPerChannels = new byte[out.length * channels];
            if (channels == 2) {
                int size = outPerChannels.length - 3;
                // Each step writes one 4-byte stereo frame from the 2-byte mono sample at i / 2,
                // e.g. mono a0 a1 b0 b1 -> a0 a1 a0 a1 b0 b1 b0 b1.
                for (int i = 0; i <= size; i += 4) {
                    outPerChannels[i] = out[i / channels];
                    outPerChannels[i + 1] = out[i / channels + 1];
                    outPerChannels[i + 2] = out[i / channels];
                    outPerChannels[i + 3] = out[i / channels + 1];
                }
            }
            return outPerChannels;
        } else {
            return out;
        }
    }

    public static long nativeCreateSampler(int channels) {
        return 0;
    }

    public static int nativeReleaseResampler(long handle) {
        return 0;
    }

    public static float[] nativeResampleInterleaved(long handle, float[] samplesIn,
                                                           int lengthInSamples, int inputSampleRate,
                                                           int outputSampleRate) {
        return null;
    }
}
