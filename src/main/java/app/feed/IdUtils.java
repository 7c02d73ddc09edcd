/*
 * Static helpers for link ids and byte conversions; ControlLink uses hashToShort and DataLink uses
 * findP2pRole.
 */
package app.feed;

import android.content.Context;
import android.provider.Settings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

// 公共逻辑提取类
public final class IdUtils {
    /**
     * Random for each process, so hashToInt's fallback value differs on every run.
     */
    public static final int SEED = UUID.randomUUID().hashCode();

    public static TransportType findP2pRole(TransportType[] transportTypes) {
        for (TransportType transportType : transportTypes) {
            if (transportType == TransportType.P2P) {
                return TransportType.P2P;
            }
        }
        // Returns null when the array holds no P2P entry.
        return null;
    }

    public static String getAndroidId(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null && !androidId.isEmpty()) {
                return androidId;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static short hashToShort(String source) {
        try {
            // Appending the current time means equal sources hashed in different milliseconds give
            // different results.
            String sourceWithTime = source + System.currentTimeMillis();
            MessageDigest md = MessageDigest.getInstance("SHA-256");

            byte[] hashBytes = md.digest(sourceWithTime.getBytes(StandardCharsets.UTF_8));

            // The first two digest bytes form the value little-endian: byte 0 is the low byte and
            // byte 1 the high byte.
            return (short) (((hashBytes[1] & 0xFF) << 8) |
                    (hashBytes[0] & 0xFF));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("SHA-256 algorithm not found", e);
        }
    }

    public static short bytesToShort(byte[] payload) {
        // Reads the first two bytes little-endian, the inverse of shortToBytes; for example {0x34,
        // 0x12} gives 0x1234. Sign bits from payload[1] fall outside the 16 bits kept, so only
        // byte 0 needs the mask. The array must hold at least two bytes.
        return (short) ((payload[1] << 8) | (payload[0] & 0xFF));
    }

    /**
     * Big-endian: 0x01020304 becomes {1, 2, 3, 4}.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{
                (byte) (value >>> 24),
                (byte) (value >>> 16),
                (byte) (value >>> 8),
                (byte) value
        };
    }

    public static byte[] shortToBytes(short value) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(value);
        return buffer.array();
    }

    public static int hashToInt(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] hash = md.digest(input.getBytes(StandardCharsets.UTF_8));
            int result = 0;
            for (byte b : hash) {
                // Each shift pushes older bytes out of the int, so the result is the last four
                // digest bytes read big-endian.
                result = (result << 8) + (b & 0xFF);
            }
            return result;
        } catch (Exception e) {
            // 哈希失败时返回种子
            return SEED;
        }
    }
}
