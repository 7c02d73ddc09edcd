/*
 * Reads a file whose first four bytes hold width and height as little-endian unsigned 16-bit
 * values. readHeader reads only those two values. readTexture also loads the remaining bytes, from
 * offset 4, into a heap or direct buffer chosen by the velite_texture_manager_opt setting. Both
 * log and return null when an IOException occurs.
 */
package app.feed;

import com.ss.android.vesdklite.log.LELogcat;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

public final class RgbaLiteHeader {
    public int width;
    public int height;
    public ByteBuffer data;

    public static RgbaLiteHeader readHeader(String path) {
        int i = 0;
        try (FileInputStream inputStream = new FileInputStream(path)) {
            FileChannel channel = inputStream.getChannel();
            ByteBuffer header = ByteBuffer.allocate(2);
            ByteBuffer width = ByteBuffer.allocate(2);
            // Positional reads leave the channel position unchanged: the first buffer gets bytes
            // 0-1 and the second gets bytes 2-3.
            channel.read(header, 0);
            channel.read(width, 2);
            ByteBuffer[] buffers = new ByteBuffer[]{header, width};
            do {
                ByteBuffer buffer = buffers[i];
                if (buffer != null) {
                    // ByteBuffer defaults to big-endian, so the order is set here. Rewind moves
                    // the position back to 0 after the read left it at 2; without it, getShort
                    // would throw BufferUnderflowException.
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    ((Buffer) buffer).rewind();
                }
                i++;
            } while (i < 2);
            channel.close();
            RgbaLiteHeader lite = new RgbaLiteHeader();
            // Masking with 0xFFFF reads the short as unsigned: bytes FF FF give 65535 rather than
            // -1.
            lite.width = buffers[0].getShort() & 0xFFFF;
            lite.height = buffers[1].getShort() & 0xFFFF;
            return lite;
        } catch (IOException e) {
            LELogcat.Log(4, "VERgbaDecoder", "read rgba_lite failed!!!");
            e.printStackTrace();
            return null;
        }
    }

    public static RgbaLiteHeader readTexture(String path) {
        int i = 0;
        try (FileInputStream inputStream = new FileInputStream(path)) {
            FileChannel channel = inputStream.getChannel();
            ByteBuffer header = ByteBuffer.allocate(2);
            ByteBuffer width = ByteBuffer.allocate(2);
            // When true, the data buffer is allocated outside the Java heap with allocateDirect.
            boolean useDirect = SettingsStore.getInstance().getBoolean("velite_texture_manager_opt", false);
            // The data length is the file size minus the 4 header bytes, subtracted as 2 here and
            // 2 more in either branch; a 100-byte file gives a 96-byte buffer.
            int dataSize = (int) channel.size() - 2;
            ByteBuffer data;
            if (useDirect) {
                dataSize = dataSize - 2;
                data = ByteBuffer.allocateDirect(dataSize);
            } else {
                dataSize = dataSize - 2;
                data = ByteBuffer.allocate(dataSize);
            }

            channel.read(header, 0);
            channel.read(width, 2);
            // The data read starts at offset 4, right after the header.
            channel.read(data, 4);
            ByteBuffer[] buffers = new ByteBuffer[]{header, width, data};
            do {
                ByteBuffer buffer = buffers[i];
                if (buffer != null) {
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    ((Buffer) buffer).rewind();
                }
                i++;
            } while (i < 3);
            channel.close();
            RgbaLiteHeader lite = new RgbaLiteHeader();
            lite.width = buffers[0].getShort() & 0xFFFF;
            lite.height = buffers[1].getShort() & 0xFFFF;
            // Returned rewound: the position is 0 and the limit equals the capacity.
            lite.data = buffers[2];
            return lite;
        } catch (IOException e) {
            LELogcat.Log(4, "VERgbaDecoder", "read rgba_lite failed!!!");
            e.printStackTrace();
            return null;
        }
    }
}
