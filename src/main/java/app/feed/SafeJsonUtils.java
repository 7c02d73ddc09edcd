package app.feed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * 小工具，不依赖框架
 * 对json反序列化
 *
 */
public final class SafeJsonUtils {
    /**
     * Gson instances are thread-safe, so one shared instance serves every call.
     */
    public static final Gson gson = new Gson();

    /**
     * 从Json反序列化为对象，失败时返回 null
     *
     * @param json json元素
     * @param typeOfT 对象类型
     * @param <T> T
     * @return 对象
     */
    public static <T> T fromJson(JsonElement json, Type typeOfT) {
        try {
            // A null json gives null. Every Throwable, Errors included, also becomes null.
            return gson.fromJson(json, typeOfT);
        } catch (Throwable e) {
        }
        return null;

    }

}
