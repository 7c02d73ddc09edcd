/*
 * Holds one media frame passed through the lite editor, in a shape chosen by the constructor used:
 * a GPU texture handle with size, a sized frame with rotation, timestamp and pixel format, or a
 * compressed packet with its byte array, offset, flags and media format. Pixel data from a bitmap
 * can instead be attached as a ByteBufferFrame in mInternalFrame. All fields are public and
 * mutable, so callers read them directly or through the getters. copy() and generateEOFFrame()
 * build new frames from these same fields.
 */
package com.ss.android.vesdklite.editor.frame;

import app.feed.BufferAllocator;
import app.feed.FrameSync;
import app.feed.MediaClip;
import app.feed.PixelFormat;

import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.vesdklite.utils.VEResolution;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class VEFrameLite {
    public MediaFormat mMediaFormat;

    public boolean reportRenderDone;

    /**
     * Defaults to -1 until setSeeking stores another value; copy() carries it over.
     */
    public int isSeeking = -1;

    public int mType;

    public long mDts;

    public long mPts;

    public int mOffset;

    public int mFlags;

    public byte[] mPacketData;

    public boolean isEndOfStream;
    /**
     * Stays TEPixFmt_Count unless the five-argument constructor or createByteBufferFrame sets a
     * format.
     */
    public PixelFormat format = PixelFormat.TEPixFmt_Count;
    public int mTexture;
    public long timeStamp;
    public int width;
    public int height;
    public int rotation;

    public MediaClip clip;
    public FrameSync mSyncObject;

    public VEFrameLite(int mTexture, int width, int height) {
        this.mTexture = mTexture;
        this.width = width;
        this.height = height;
    }

    public VEFrameLite(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public VEFrameLite(int width, int height, int rotation, long timeStamp, PixelFormat format) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timeStamp = timeStamp;
        this.format = format;
    }

    /**
     * Packet constructor: width, height and texture remain 0, so a packet frame has no image size
     * until setRes is called.
     */
    public VEFrameLite(int type, byte[] b, int offset, int flags, MediaFormat mediaFormat) {
        this.mType = type;
        this.mPacketData = b;
        this.mOffset = offset;
        this.mFlags = flags;
        this.mMediaFormat = mediaFormat;
    }

    /**
     * Builds a new frame through the texture constructor, then copies fields one by one.
     * References such as the packet array, media format, clip and sync object are shared with the
     * original, not duplicated, so changing the array contents affects both frames.
     */
    public VEFrameLite copy() {
        VEFrameLite frameLite = new VEFrameLite(this.mTexture, this.width, this.height);
        frameLite.mPts = this.mPts;
        frameLite.mOffset = this.mOffset;
        frameLite.isSeeking = this.isSeeking;
        frameLite.reportRenderDone = this.reportRenderDone;
        frameLite.isEndOfStream = this.isEndOfStream;
        frameLite.mType = this.mType;
        frameLite.mPacketData = this.mPacketData;
        frameLite.mFlags = this.mFlags;
        frameLite.mMediaFormat = this.mMediaFormat;
        frameLite.clip = this.clip;
        frameLite.mSyncObject = this.mSyncObject;
        return frameLite;
    }

    public void setSeeking(int isSeeking) {
        this.isSeeking = isSeeking;
    }

    public int isSeeking() {
        return isSeeking;
    }

    public MediaFormat getMediaFormat() {
        return mMediaFormat;
    }

    public int getType() {
        return mType;
    }

    public int getOffset() {
        return mOffset;
    }

    public byte[] getPacketData() {
        return mPacketData;
    }

    public int getFlags() {
        return mFlags;
    }

    public long getDts() {
        return mDts;
    }


    public long getPts() {
        return mPts;
    }

    public void setPts(long pts) {
        mPts = pts;
    }

    public void setDts(long dts) {
        this.mDts = dts;
    }

    /**
     * Holds CPU-side pixel data; createByteBufferFrame sets it to a ByteBufferFrame wrapping the
     * bitmap copy.
     */
    public FrameBase mInternalFrame;


    public int getHandle() {
        return mTexture;
    }

    public void setHandle(int mTexture) {
        this.mTexture = mTexture;
    }


    /**
     * Returns null for a null or recycled bitmap. Otherwise it allocates a direct little-endian
     * buffer of exactly getByteCount bytes, copies the pixels in, and tags the frame RGBA8 with
     * rotation 0. For example, a 2x2 ARGB_8888 bitmap gives a 16-byte buffer.
     */
    public static VEFrameLite createByteBufferFrame(Bitmap bitmap, long timestamp) {
        if (bitmap != null && !bitmap.isRecycled()) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(bitmap.getByteCount()).order(ByteOrder.LITTLE_ENDIAN);
            bitmap.copyPixelsToBuffer(buffer);
            VEFrameLite frameLite = new VEFrameLite(bitmap.getWidth(), bitmap.getHeight(), 0, timestamp, PixelFormat.TEPixFmt_RGBA8);
            frameLite.mInternalFrame = new ByteBufferFrame(buffer);
            return frameLite;
        }
        return null;
    }

    public VEResolution getRes() {
        return new VEResolution(this.width, this.height);
    }

    /**
     * Copies height and width from the given resolution; a null argument throws
     * NullPointerException.
     */
    public void setRes(VEResolution demension) {
        this.height = demension.mHeight;
        this.width = demension.mWidth;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
    /**
     * End-of-stream marker: texture, width, height and pts are all -1, so consumers can recognise
     * it by those values.
     */
    public static VEFrameLite generateEOFFrame() {
        VEFrameLite frame = new VEFrameLite(-1, -1, -1);
        frame.setPts(-1);
        return frame;
    }

    /**
     * Parcelable base that writes nothing to the parcel and reads nothing back, so a round trip
     * yields an empty FrameBase; recycle does nothing here.
     */
    public static class FrameBase implements Parcelable{
        public FrameBase() {
        }

        public FrameBase(Parcel in) {
        }

        public void recycle() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public static final Creator<FrameBase> CREATOR = new Creator<FrameBase>() {
            @Override
            public FrameBase createFromParcel(Parcel in) {
                return new FrameBase(in);
            }

            @Override
            public FrameBase[] newArray(int size) {
                return new FrameBase[size];
            }
        };
    }

    /**
     * Wraps a pixel buffer and an optional allocator; the allocator is only stored, and recycle
     * releases nothing.
     */
    public static class ByteBufferFrame extends FrameBase {
        public ByteBuffer byteBuffer;
        public BufferAllocator allocator;

        public ByteBufferFrame(ByteBuffer buffer) {
            this.byteBuffer = buffer;
        }

        public ByteBufferFrame(ByteBuffer buffer, BufferAllocator allocator) {
            this(buffer);
            this.allocator = allocator;
        }

        public ByteBuffer getByteBuffer() {
            return byteBuffer;
        }

        @Override
        public void recycle() {
        }
    }
}
