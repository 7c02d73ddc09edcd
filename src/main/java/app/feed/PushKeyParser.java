/*
 * Turns an "id@time" key back into a LocalPushEntry, returning null for null, empty or malformed
 * input.
 */
package app.feed;

import java.util.List;

/**
 * 推送键值解析器
 * 用于解析推送存储中的键值格式（格式：id@time）
 */
public final class PushKeyParser {

    /**
     * 解析推送键值字符串
     * 键值格式：id@time，例如 "123@169388888888"
     *
     * @param key 推送键值字符串
     * @return 解析后的推送条目，解析失败或输入无效则返回 null
     */
    public static LocalPushEntry parse(String key) {
        if (key != null && key.length() != 0) {
            List<String> parts = CharSequenceSearchUtils.split(key, new String[]{"@"});
            try {
                int id = Integer.parseInt(parts.get(0));
                long time = Long.parseLong(parts.get(1));
                return new LocalPushEntry(id, time, (byte) 0);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
