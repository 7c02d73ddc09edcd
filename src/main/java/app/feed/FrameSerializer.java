/*
 * Converts a VideoFrameData to bytes and back for FrameDiskCache entries.
 */
package app.feed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 帧序列化器接口
 */
public interface FrameSerializer<T> {

    void writeFrame(OutputStream os, VideoFrameData<T> frame);

    VideoFrameData<T> readFrame(InputStream is);
}
