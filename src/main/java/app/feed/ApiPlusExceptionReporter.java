/*
 * Reports exceptions as api_plus_exception monitor events, and reads an input stream whole into a
 * growing byte array, tolerating some read failures once data has arrived.
 */
package app.feed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiPlusExceptionReporter {

    /**
     * 报告异常事件
     */
    public static void reportException(Exception e, String type) {
        JSONObject json = new JSONObject();
        try {
            StringBuilder trace = new StringBuilder();
            StackTraceElement[] elements = e.getStackTrace();
            int limit = 0;
            for (StackTraceElement element : elements) {
                trace.append(element.toString());
                // Stops after the eleventh frame, and frames are joined with no separator.
                if (++limit > 10) break;
            }
            json.put("type", type);
            json.put("exception", e.getClass().getSimpleName());
            // The message field holds the cause's string form, or "null" when there is no cause.
            json.put("message", String.valueOf(e.getCause()));
            json.put("trace", trace.toString());
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // Logged even if a put failed, with whatever fields were already set.
        AsyncMonitor.logEvent("api_plus_exception", json, null, null);
    }

    public static byte[] readStreamFully(InputStream stream, int[] outSize) throws IOException {
        byte[] buffer = new byte[32768];
        int totalRead = 0;

        while (true) {
            try {
                // 检查是否需要扩容
                if (totalRead + 2048 > buffer.length) {
                    // Doubles whenever fewer than 2048 bytes are free. For example, at 30800 bytes
                    // read, 30800 + 2048 exceeds 32768, so the buffer grows to 65536.
                    byte[] newBuffer = new byte[buffer.length * 2];
                    System.arraycopy(buffer, 0, newBuffer, 0, totalRead);
                    buffer = newBuffer;
                }

                int bytesRead = stream.read(buffer, totalRead, buffer.length - totalRead);
                if (bytesRead > 0) {
                    totalRead += bytesRead;
                    continue;
                }
                break; // 流结束或错误

            } catch (EOFException e) {
                // 如果已读取部分数据，忽略异常
                if (totalRead > 0) break;
                throw e;

            } catch (IOException e) {
                String msg = e.getMessage();
                // 忽略常见校验错误（当有部分数据时）
                if (totalRead > 0 && ("CRC mismatch".equals(msg) || "Size mismatch".equals(msg))) {
                    break;
                }
                throw e;

            } catch (OutOfMemoryError e) {
                // 内存不足时返回 null
                return null;
            }
        }

        // 读取到数据则返回，否则返回 null
        if (totalRead > 0) {
            // The returned array is usually longer than the data, so callers must use outSize[0]
            // as the length. When null is returned, outSize is left untouched.
            outSize[0] = totalRead;
            return buffer;
        }
        return null;
    }
}
